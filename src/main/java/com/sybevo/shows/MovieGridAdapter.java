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

    @Override
    String title(MovieItem movie) {
        return movie.getTitle();
    }

    @Override
    String genre(MovieItem movie) {
        return movie.getGenre();
    }

    @Override
    String cover(MovieItem movie) {
        return movie.getCover();
    }
}
