package com.sybevo.shows;

import org.json.JSONObject;

/**
 * One title of the content lists. A video1 of "3" marks a series: video3 then carries the
 * episodes and video2 the season.
 */
public class MovieItem {
    private final String title, genre, year, info, video1, video2, video3, cover;

    public MovieItem(JSONObject item) {
        title = item.optString("title");
        genre = item.optString("genre");
        year = item.optString("year");
        info = item.optString("info");
        video1 = item.optString("video1");
        video2 = item.optString("video2");
        video3 = item.optString("video3");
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

    public String getVideo1() {
        return video1;
    }

    public String getVideo2() {
        return video2;
    }

    public String getVideo3() {
        return video3;
    }

    public String getCover() {
        return cover;
    }
}
