/*
 * Forwards each click on its view to MovieInfoActivity.play, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class PlayMovieClickListener implements View.OnClickListener {
    private final MovieInfoActivity activity;

    PlayMovieClickListener(MovieInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.play(view);
    }
}
