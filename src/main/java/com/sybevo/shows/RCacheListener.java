/*
 * Volley success callback that hands the response body string to MainActivityNew.onLatestLoaded.
 */
package com.sybevo.shows;

import com.android.volley.Response;

class RCacheListener implements Response.Listener<String> {
    private final MainActivityNew activity;

    RCacheListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.onLatestLoaded(response);
    }
}
