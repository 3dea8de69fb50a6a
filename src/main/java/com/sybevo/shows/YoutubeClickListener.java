/*
 * Forwards every click to MainActivityNew.openYoutube, passing first the logo image fixed at
 * construction and then the clicked view.
 */
package com.sybevo.shows;

import android.view.View;
import android.widget.ImageView;

class YoutubeClickListener implements View.OnClickListener {
    private final MainActivityNew activity;
    private final ImageView logo;

    YoutubeClickListener(MainActivityNew activity, ImageView logo) {
        this.activity = activity;
        this.logo = logo;
    }

    @Override
    public void onClick(View view) {
        activity.openYoutube(logo, view);
    }
}
