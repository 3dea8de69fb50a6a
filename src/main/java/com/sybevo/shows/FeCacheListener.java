/*
 * Volley success callback that hands the response body string to MainActivityNew.onFeaturedLoaded.
 */
package com.sybevo.shows;

import com.android.volley.Response;

class FeCacheListener implements Response.Listener<String> {
    private final MainActivityNew activity;

    FeCacheListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.onFeaturedLoaded(response);
    }
}
