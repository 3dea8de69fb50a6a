/*
 * Forwards each click on its view to Request.joinGroup, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class JoinGroupClickListener implements View.OnClickListener {
    private final Request activity;

    JoinGroupClickListener(Request activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.joinGroup(view);
    }
}
