/*
 * Dialog button callback that hands the dialog and the pressed button's which value to
 * MainActivityNew.showOldVersionMessage.
 */
package com.sybevo.shows;

import android.content.DialogInterface;

class LaterListener implements DialogInterface.OnClickListener {
    private final MainActivityNew activity;

    LaterListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showOldVersionMessage(dialog, which);
    }
}
