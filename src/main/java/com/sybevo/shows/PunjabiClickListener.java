/*
 * Forwards each click on its view to Search.onPunjabiClick, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class PunjabiClickListener implements View.OnClickListener {
    private final Search activity;

    PunjabiClickListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPunjabiClick(view);
    }
}
