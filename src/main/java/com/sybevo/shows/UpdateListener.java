/*
 * Forwards every dialog button click to MainActivityNew.openUpdateLink, passing the dialog and the
 * button value.
 */
package com.sybevo.shows;

import android.content.DialogInterface;

class UpdateListener implements DialogInterface.OnClickListener {
    private final MainActivityNew activity;

    UpdateListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openUpdateLink(dialog, which);
    }
}
