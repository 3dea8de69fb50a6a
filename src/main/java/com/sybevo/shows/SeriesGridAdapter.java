package com.sybevo.shows;

import android.content.Context;

import java.util.ArrayList;

/**
 * The series grid of SeriesActivity and SearchSeries.
 */
public class SeriesGridAdapter extends CoverGridAdapter<SeriesItem> {
    public SeriesGridAdapter(Context context, ArrayList<SeriesItem> series) {
        super(context, series);
    }
}
