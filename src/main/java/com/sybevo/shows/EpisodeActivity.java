package com.sybevo.shows;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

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
        String name = title + " S" + season + " E" + (position + 1);
        new AppInitializer(this).putString("title", name);
        Intent player = new Intent(this, ExoPlayer.class);
        player.putExtra("video2", episodes[position]);
        player.putExtra("title", name);
        startActivity(player);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        season = intent.getStringExtra("season");
        episodes = intent.getStringExtra("episodes").split(",");
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.genre)).setText(intent.getStringExtra("genre"));
        ((TextView) findViewById(R.id.year)).setText(intent.getStringExtra("year"));
        ((TextView) findViewById(R.id.info)).setText(intent.getStringExtra("info"));
        Glide.with(this).load(intent.getStringExtra("cover")).into((ImageView) findViewById(R.id.cover));
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 1; i <= episodes.length; i++) {
            rows.add(getString(R.string.movies_episode, i));
        }
        ListView list = findViewById(R.id.episodes);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> play(position));
    }
}
