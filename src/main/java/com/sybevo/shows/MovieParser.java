/*
 * Parses a response into movies; each parse() replaces the static list, which is empty until the
 * first call.
 */
package com.sybevo.shows;

import java.util.ArrayList;

public class MovieParser extends ContentList {
    static ArrayList<MovieItem> movies = new ArrayList<>();

    public MovieParser(String response) {
        super(response);
    }

    public void parse() {
        movies = movies();
    }
}
