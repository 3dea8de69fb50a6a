/*
 * Passes every item tap in an adapter view to SearchSeries.onSeriesItemClick, with parent, view,
 * position and id all unchanged.
 */
package com.sybevo.shows;

import android.view.View;
import android.widget.AdapterView;

class SeriesItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchSeries activity;

    SeriesItemClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onSeriesItemClick(parent, view, position, id);
    }
}
