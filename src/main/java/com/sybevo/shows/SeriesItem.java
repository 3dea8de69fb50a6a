package com.sybevo.shows;

import org.json.JSONObject;

/**
 * One series of the series list. The episodes are the stream URLs joined by commas.
 */
public class SeriesItem {
    private final String title, genre, year, info, imdbId, episodes, season, coverUrl;

    public SeriesItem(JSONObject item) {
        title = item.optString("title");
        genre = item.optString("genre");
        year = item.optString("year");
        info = item.optString("info");
        imdbId = item.optString("imdb");
        episodes = item.optString("episodes");
        season = item.optString("season");
        coverUrl = item.optString("cover");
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

    public String getImdbId() {
        return imdbId;
    }

    public String getEpisodes() {
        return episodes;
    }

    public String getSeason() {
        return season;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
