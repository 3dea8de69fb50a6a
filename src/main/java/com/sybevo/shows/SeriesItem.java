package com.sybevo.shows;

import org.json.JSONObject;

/**
 * One series of the series list. The episodes are the stream URLs joined by commas.
 */
public class SeriesItem extends ContentItem {
    private final String imdbId, episodes, season;

    public SeriesItem(JSONObject item) {
        super(item);
        imdbId = item.optString("imdb");
        episodes = item.optString("episodes");
        season = item.optString("season");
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
        return cover;
    }
}
