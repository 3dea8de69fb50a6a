/*
 * Holds one activity and launches view intents from it.
 */
package com.sybevo.shows;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in the browser.
 */
class LinkOpener {
    private final Activity activity;

    LinkOpener(Activity activity) {
        this.activity = activity;
    }

    void open(String link) {
        // Any app that handles ACTION_VIEW for the parsed URI may open it; if none does,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
