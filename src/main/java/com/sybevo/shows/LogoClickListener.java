/*
 * Click callback bound to one logo image at construction; each click passes that logo and the
 * clicked view to MainActivityNew.openMovieLink.
 */
package com.sybevo.shows;

import android.view.View;
import android.widget.ImageView;

class LogoClickListener implements View.OnClickListener {
    private final MainActivityNew activity;
    private final ImageView logo;

    LogoClickListener(MainActivityNew activity, ImageView logo) {
        this.activity = activity;
        this.logo = logo;
    }

    @Override
    public void onClick(View view) {
        activity.openMovieLink(logo, view);
    }
}
