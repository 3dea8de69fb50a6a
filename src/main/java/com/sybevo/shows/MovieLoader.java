/*
 * Parses a response into movies; load() replaces the static items list, which is empty until then.
 */
package com.sybevo.shows;

import java.util.ArrayList;

public class MovieLoader extends ContentList {
    static ArrayList<MovieItem> items = new ArrayList<>();

    public MovieLoader(String response) {
        super(response);
    }

    public void load() {
        items = movies();
    }
}
