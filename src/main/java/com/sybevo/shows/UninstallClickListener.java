/*
 * Forwards every dialog button click to MainActivityNew.uninstallOldApp, with the dialog and the
 * button value unchanged.
 */
package com.sybevo.shows;

import android.content.DialogInterface;

class UninstallClickListener implements DialogInterface.OnClickListener {
    private final MainActivityNew activity;

    UninstallClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.uninstallOldApp(dialog, which);
    }
}
