/*
 * Inflates the install screen and wires its button to openStore, which sends the user to the
 * player package's store listing. It tries the market scheme first, which only a store app
 * handles.
 */
package com.sybevo.shows;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Says the player app is needed and opens its store page.
 */
public class Install extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        findViewById(R.id.install).setOnClickListener(new InstallClickListener(this));
    }

    public void openStore(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.sybevo.exoplayer")));
        } catch (ActivityNotFoundException e) {
            // When no app handles market links, ActivityNotFoundException is caught and the same
            // listing opens as an https page instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.sybevo.exoplayer")));
        }
    }
}
