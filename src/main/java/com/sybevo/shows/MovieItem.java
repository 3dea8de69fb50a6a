package com.sybevo.shows;

import org.json.JSONObject;

/**
 * One title of the movie lists. A video1 of "3" marks a series: video3 then carries the
 * episodes and video2 the season.
 */
public class MovieItem extends ContentItem {
    private final String video1, video2, video3;

    public MovieItem(JSONObject item) {
        super(item);
        video1 = item.optString("video1");
        video2 = item.optString("video2");
        video3 = item.optString("video3");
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
