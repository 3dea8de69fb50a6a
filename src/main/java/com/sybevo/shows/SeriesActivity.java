/*
 * Fetches the series list once in onCreate. showSeries, the response callback, refreshes the
 * shared SeriesLoader.items and builds the grid from that list. A grid tap hands the tapped
 * SeriesItem to openEpisodes, which copies its fields into extras for EpisodeActivity.
 */
package com.sybevo.shows;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * The web series grid: the series list from the api's s_caches; a tap opens the series'
 * episodes, the search button the series search.
 */
public class SeriesActivity extends AppCompatActivity {
    private GridView gridView;
    // Created in onCreate and stopped in onDestroy.
    private RequestQueue requestQueue;

    private void showSeries(String response) {
        // load() must run first, because the adapter is given the static list that load() has just
        // replaced; that way the grid shows this response and not an earlier one.
        new SeriesLoader(response).load();
        gridView.setAdapter(new SeriesGridAdapter(getApplicationContext(), SeriesLoader.items));
    }

    private void openEpisodes(SeriesItem series) {
        Intent intent = new Intent(this, EpisodeActivity.class);
        intent.putExtra("title", series.getTitle());
        intent.putExtra("genre", series.getGenre());
        intent.putExtra("year", series.getYear());
        intent.putExtra("info", series.getInfo());
        intent.putExtra("imdb", series.getImdbId());
        // The episodes extra carries the comma-joined stream URLs as one string;
        // MainActivityNewTest checks the same episodes and season keys for EpisodeActivity.
        intent.putExtra("episodes", series.getEpisodes());
        intent.putExtra("season", series.getSeason());
        intent.putExtra("cover", series.getCoverUrl());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        gridView = findViewById(R.id.gridView);
        // The cast relies on the adapter's items being SeriesItem objects.
        gridView.setOnItemClickListener((parent, view, position, id) ->
                openEpisodes((SeriesItem) parent.getItemAtPosition(position)));
        findViewById(R.id.searchBtn).setOnClickListener(view ->
                startActivity(new Intent(this, SearchSeries.class)));
        String url = getIntent().getStringExtra("api") + "s_caches";
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new StringRequest(url, this::showSeries, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps it from dispatching further requests for a destroyed activity.
        requestQueue.stop();
    }
}
