/*
 * Dialog button callback that hands the dialog and the pressed button's which value on to
 * MainActivityNew.showUpdateRequired.
 */
package com.sybevo.shows;

import android.content.DialogInterface;

class LaterUpdateListener implements DialogInterface.OnClickListener {
    private final MainActivityNew activity;

    LaterUpdateListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showUpdateRequired(dialog, which);
    }
}
