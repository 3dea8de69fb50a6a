/*
 * Routes every click on the view it is attached to into the SearchSeries screen's
 * onAnimationClick, passing that view.
 */
package com.sybevo.shows;

import android.view.View;

class AnimationClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    AnimationClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAnimationClick(view);
    }
}
