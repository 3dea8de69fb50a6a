package com.sybevo.shows;

import org.json.JSONObject;

/**
 * What every title of the content lists has: title, genre, year, info and cover.
 */
public class ContentItem {
    private final String title, genre, year, info;
    final String cover;

    ContentItem(JSONObject item) {
        title = item.optString("title");
        genre = item.optString("genre");
        year = item.optString("year");
        info = item.optString("info");
        cover = item.optString("cover");
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }

    public String getYear() {
        return year;
    }

    public String getInfo() {
        return info;
    }
}
