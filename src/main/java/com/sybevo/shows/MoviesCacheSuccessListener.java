/*
 * Volley success callback that hands the response body string to Search.showMovies.
 */
package com.sybevo.shows;

import com.android.volley.Response;

class MoviesCacheSuccessListener implements Response.Listener<String> {
    private final Search activity;

    MoviesCacheSuccessListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.showMovies(response);
    }
}
