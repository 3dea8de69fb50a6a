/*
 * Volley error callback that passes each failed request's VolleyError, unchanged, to
 * MainActivityNew.onLatestError.
 */
package com.sybevo.shows;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RCacheErrorListener implements Response.ErrorListener {
    private final MainActivityNew activity;

    RCacheErrorListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onLatestError(error);
    }
}
