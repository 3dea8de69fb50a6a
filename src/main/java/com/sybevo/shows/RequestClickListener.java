/*
 * Forwards every click to the given Search's onRequestClick, passing the clicked view unchanged.
 */
package com.sybevo.shows;

import android.view.View;

class RequestClickListener implements View.OnClickListener {
    private final Search activity;

    RequestClickListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRequestClick(view);
    }
}
