/*
 * Volley error callback that passes each failed request's VolleyError, unchanged, to
 * Search.onFetchError.
 */
package com.sybevo.shows;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoviesCacheErrorListener implements Response.ErrorListener {
    private final Search activity;

    MoviesCacheErrorListener(Search activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onFetchError(error);
    }
}
