/*
 * Forwards each click on its view to Search.onHintClick, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class MovieSearchFieldClickListener implements View.OnClickListener {
    private final Search activity;

    MovieSearchFieldClickListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onHintClick(view);
    }
}
