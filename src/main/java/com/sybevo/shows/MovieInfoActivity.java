package com.sybevo.shows;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one movie's details and cover; its play button opens the player.
 */
public class MovieInfoActivity extends AppCompatActivity {
    private String title;
    private String video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_info);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        video = intent.getStringExtra("video2");
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.genre)).setText(intent.getStringExtra("genre"));
        ((TextView) findViewById(R.id.year)).setText(intent.getStringExtra("year"));
        ((TextView) findViewById(R.id.info)).setText(intent.getStringExtra("info"));
        ImageView cover = findViewById(R.id.cover);
        Glide.with(this).load(intent.getStringExtra("cover")).into(cover);
        findViewById(R.id.play).setOnClickListener(new PlayMovieClickListener(this));
    }

    public void play(View view) {
        // ExoPlayer reads the cast title from this key.
        new AppInitializer(this).putString("title", title);
        Intent player = new Intent(this, ExoPlayer.class);
        player.putExtra("video2", video);
        player.putExtra("title", title);
        startActivity(player);
    }
}
