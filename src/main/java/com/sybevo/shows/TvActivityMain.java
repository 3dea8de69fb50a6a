/*
 * Requests the channel list once in onCreate. When the response arrives, the raw channel objects
 * are kept in channels and only their titles are shown, in the same order. Because list positions
 * match indexes in channels, playChannel can read the tapped channel by its position.
 */
package com.sybevo.shows;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the live TV channels from the content API; a tapped channel plays with its own user agent.
 */
public class TvActivityMain extends AppCompatActivity {
    private ListView channelList;
    private ArrayList<JSONObject> channels;
    // Created in onCreate and stopped in onDestroy.
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_main);
        channelList = findViewById(R.id.channels);
        channelList.setOnItemClickListener(new ChannelClickListener(this));
        String api = getIntent().getStringExtra("api");
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new StringRequest(api + "tv_caches", new ChannelsListener(this), null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    public void onChannelsLoaded(String response) {
        // The identity mapper keeps each parsed JSON object whole, so url and useragent are still
        // there when the channel is played.
        channels = ContentList.parse(response, item -> item);
        ArrayList<String> titles = new ArrayList<>();
        for (JSONObject channel : channels) {
            // A channel without a title shows an empty row, because optString returns an empty
            // string for a missing key.
            titles.add(channel.optString("title"));
        }
        channelList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    public void playChannel(int position) {
        JSONObject channel = channels.get(position);
        String title = channel.optString("title");
        Intent player = ExoPlayer.playIntent(this, channel.optString("url"), title);
        // The live flag and the channel's own agent go along; ExoPlayerTest shows that such an
        // agent begins the request user agent unless a stored override applies.
        player.putExtra("live", 1);
        player.putExtra("useragent", channel.optString("useragent"));
        startActivity(player);
    }
}
