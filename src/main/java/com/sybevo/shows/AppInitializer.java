/*
 * Wraps a single private SharedPreferences file named settings behind typed getters and putters,
 * so callers name only a key and a value; reads of a missing key fall back to a fixed default.
 */
package com.sybevo.shows;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: links from the config, the player's resume point and the banner flag.
 */
public class AppInitializer {
    private final SharedPreferences prefs;

    public AppInitializer(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A key that was never stored reads as the empty string.
        return prefs.getString(key, "");
    }

    /**
     * Same lookup as getString, so a missing link also comes back as the empty string.
     */
    public String getLink(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A key that was never stored reads as 0.
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
