/*
 * Forwards every click to the held MainActivityNew's openTelegram, passing the clicked view; it
 * keeps no other state.
 */
package com.sybevo.shows;

import android.view.View;

class TeleClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    TeleClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openTelegram(view);
    }
}
