/*
 * Activity that only inflates the readme layout; it reads no extras and sets no listeners.
 */
package com.sybevo.shows;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's help text.
 */
public class Readme extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readme);
    }
}
