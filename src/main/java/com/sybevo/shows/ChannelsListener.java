/*
 * Volley success callback that hands the response body, as one string, to
 * TvActivityMain.onChannelsLoaded.
 */
package com.sybevo.shows;

import com.android.volley.Response;

class ChannelsListener implements Response.Listener<String> {
    private final TvActivityMain activity;

    ChannelsListener(TvActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.onChannelsLoaded(response);
    }
}
