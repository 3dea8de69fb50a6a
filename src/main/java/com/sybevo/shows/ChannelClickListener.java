/*
 * Turns a tap on a row of the channel list into TvActivityMain.playChannel with that row's
 * position; the view and row id are not passed on.
 */
package com.sybevo.shows;

import android.view.View;
import android.widget.AdapterView;

class ChannelClickListener implements AdapterView.OnItemClickListener {
    private final TvActivityMain activity;

    ChannelClickListener(TvActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.playChannel(position);
    }
}
