/*
 * Volley error callback that passes each failed request's VolleyError, unchanged, to
 * MainActivityNew.onFetchError.
 */
package com.sybevo.shows;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FeCacheErrorListener implements Response.ErrorListener {
    private final MainActivityNew activity;

    FeCacheErrorListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onFetchError(error);
    }
}
