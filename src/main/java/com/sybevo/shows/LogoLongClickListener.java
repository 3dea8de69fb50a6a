/*
 * Long-click callback bound to one logo image; it returns rotateLogo's result, so that method
 * decides whether the long press is consumed.
 */
package com.sybevo.shows;

import android.view.View;
import android.widget.ImageView;

class LogoLongClickListener implements View.OnLongClickListener {
    private final MainActivityNew activity;
    private final ImageView logo;

    LogoLongClickListener(MainActivityNew activity, ImageView logo) {
        this.activity = activity;
        this.logo = logo;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.rotateLogo(logo, view);
    }
}
