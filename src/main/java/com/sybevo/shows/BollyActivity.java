package com.sybevo.shows;

import android.os.Bundle;

/**
 * The Bollywood grid: HollyActivity's screen over the b_caches list (pick 2).
 */
public class BollyActivity extends HollyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("pick", 2);
        super.onCreate(savedInstanceState);
    }
}
