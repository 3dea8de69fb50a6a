/*
 * Reads remote-config values right after setting the XML defaults, with no fetch, so they come
 * from those defaults or from values activated earlier. Two flags go into static fields for later
 * screens, and the api and promotion strings travel on as extras.
 */
package com.sybevo.shows;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The launcher: reads the config and opens the home screen with the API base and promotion text.
 */
public class SplashScreen extends AppCompatActivity {
    static boolean promotionEnabled, playerEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaults(R.xml.default_config);
        promotionEnabled = config.getBoolean("promotion_enabled");
        playerEnabled = config.getBoolean("player_enabled");
        Intent main = new Intent(this, MainActivityNew.class);
        main.putExtra("api", config.getString("api"));
        main.putExtra("promotion", config.getString("promotion"));
        startActivity(main);
        // Closing the splash keeps Back from returning to it.
        finish();
    }
}
