/*
 * Inflates the promotion layout and fills its text view from the promotion extra; without that
 * extra the view shows no text.
 */
package com.sybevo.shows;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the promotion text it is given.
 */
public class Promotion extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ((TextView) findViewById(R.id.promotion_text)).setText(getIntent().getStringExtra("promotion"));
    }
}
