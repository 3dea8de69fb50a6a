/*
 * Reads a series' title, season and episode URLs from the launching intent, shows the details with
 * MovieInfoActivity.showDetails, and lists one numbered row per URL. The row index chosen by a tap
 * is the same index play uses into the episodes array, so rows and URLs must stay in the same
 * order.
 */
package com.sybevo.shows;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * One series and its episodes (the episodes extra: stream URLs joined by commas); a tap plays
 * the episode in the player.
 */
public class EpisodeActivity extends AppCompatActivity {
    private String title;
    private String season;
    private String[] episodes;

    private void play(int position) {
        // Episode numbers shown are 1-based: with title "Foo", season "2" and position 4 the name
        // is "Foo S2 E5".
        String name = title + " S" + season + " E" + (position + 1);
        startActivity(ExoPlayer.playIntent(this, episodes[position], name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        season = intent.getStringExtra("season");
        // The episodes extra must be present; splitting on commas yields one stream URL per
        // episode, in list order.
        episodes = intent.getStringExtra("episodes").split(",");
        MovieInfoActivity.showDetails(this);
        ArrayList<String> rows = new ArrayList<>();
        // Rows are numbered from 1 so that row i sits at index i-1, the same index play reads from
        // episodes.
        for (int i = 1; i <= episodes.length; i++) {
            rows.add(getString(R.string.movies_episode, i));
        }
        ListView list = findViewById(R.id.episodes);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> play(position));
    }
}
