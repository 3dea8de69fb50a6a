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
        title = getIntent().getStringExtra("title");
        video = getIntent().getStringExtra("video2");
        showDetails(this);
        findViewById(R.id.play).setOnClickListener(new PlayMovieClickListener(this));
    }

    /**
     * Shows the title, genre, year, info and cover extras in the views of those ids (this screen's
     * and the episodes screen's).
     */
    static void showDetails(AppCompatActivity screen) {
        Intent intent = screen.getIntent();
        ((TextView) screen.findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) screen.findViewById(R.id.genre)).setText(intent.getStringExtra("genre"));
        ((TextView) screen.findViewById(R.id.year)).setText(intent.getStringExtra("year"));
        ((TextView) screen.findViewById(R.id.info)).setText(intent.getStringExtra("info"));
        ImageView cover = screen.findViewById(R.id.cover);
        Glide.with(screen).load(intent.getStringExtra("cover")).into(cover);
    }

    public void play(View view) {
        startActivity(ExoPlayer.playIntent(this, video, title));
    }
}
