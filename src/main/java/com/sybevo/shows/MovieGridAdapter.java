package com.sybevo.shows;

import android.content.Context;

import java.util.ArrayList;

/**
 * The movie grid of HollyActivity and Search. The int argument is not read.
 */
public class MovieGridAdapter extends CoverGridAdapter<MovieItem> {
    public MovieGridAdapter(Context context, ArrayList<MovieItem> movies, int kind) {
        super(context, movies);
    }
}
