/*
 * load() stores ContentList's series() result in the static items list, replacing whatever an
 * earlier loader stored; before any load the list is empty.
 */
package com.sybevo.shows;

import java.util.ArrayList;

public class SeriesLoader extends ContentList {
    static ArrayList<SeriesItem> items = new ArrayList<>();

    public SeriesLoader(String response) {
        super(response);
    }

    public void load() {
        items = series();
    }
}
