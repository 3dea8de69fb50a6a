/*
 * Grid tap callback that forwards all four arguments, parent, view, position and id, to
 * Search.onMovieItemClick.
 */
package com.sybevo.shows;

import android.view.View;
import android.widget.AdapterView;

class MovieItemClickListener implements AdapterView.OnItemClickListener {
    private final Search activity;

    MovieItemClickListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onMovieItemClick(parent, view, position, id);
    }
}
