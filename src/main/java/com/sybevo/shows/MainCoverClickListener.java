/*
 * Forwards each click on its view to MainActivityNew.openSelectedItem, passing the clicked view
 * along.
 */
package com.sybevo.shows;

import android.view.View;

class MainCoverClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    MainCoverClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSelectedItem(view);
    }
}
