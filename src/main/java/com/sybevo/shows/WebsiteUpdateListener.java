/*
 * Forwards every dialog button click to MainActivityNew.openMovieLinkAfterUpdate, with the dialog
 * and the button value unchanged.
 */
package com.sybevo.shows;

import android.content.DialogInterface;

class WebsiteUpdateListener implements DialogInterface.OnClickListener {
    private final MainActivityNew activity;

    WebsiteUpdateListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openMovieLinkAfterUpdate(dialog, which);
    }
}
