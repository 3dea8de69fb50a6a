package com.sybevo.shows;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The one parsing routine of the content server's lists: a JSON array with one object a title.
 * The loaders hand it the response and read its items as movies or as series.
 */
public class ContentList {
    interface ItemMaker<T> {
        T make(JSONObject item);
    }

    private final String response;

    public ContentList(String response) {
        this.response = response;
    }

    static <T> ArrayList<T> parse(String response, ItemMaker<T> maker) {
        ArrayList<T> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                items.add(maker.make(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Log.e("ContentList", "Unreadable list", e);
        }
        return items;
    }

    ArrayList<MovieItem> movies() {
        return parse(response, MovieItem::new);
    }

    ArrayList<SeriesItem> series() {
        return parse(response, SeriesItem::new);
    }
}
