/*
 * Forwards each click on its view to MainActivityNew.openTvActivity, passing the clicked view
 * along.
 */
package com.sybevo.shows;

import android.view.View;

class LiveTvClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    LiveTvClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openTvActivity(view);
    }
}
