/*
 * Forwards each click on its view to Install.openStore, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class InstallClickListener implements View.OnClickListener {
    private final Install activity;

    InstallClickListener(Install activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openStore(view);
    }
}
