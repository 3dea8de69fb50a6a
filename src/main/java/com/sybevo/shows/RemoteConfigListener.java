/*
 * Runs once the config fetch task completes and copies its values into MainActivityNew's fields,
 * views and settings store. It reads remoteConfig, flashText, liveTvCard and settings from the
 * activity, so these must be set before the task completes.
 */
package com.sybevo.shows;

import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Applies the config (fetched, or its defaults after a failed fetch) to the home screen and stores the links other screens read.
 */
class RemoteConfigListener implements OnCompleteListener<Void> {
    private final MainActivityNew activity;

    RemoteConfigListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // There is no return after reporting the failure, so the reads below run in both cases.
        if (!task.isSuccessful()) {
            activity.onRemoteConfigFailed(task);
        }
        FirebaseRemoteConfig config = activity.remoteConfig;
        // The config value is a long and is cast to int to match the type of versionCode.
        activity.latestVersion = (int) config.getLong("latest_version");
        try {
            // This build's own integer version code, read from the app's own package info.
            activity.currentVersion = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
        activity.movieLink = config.getString("movie_link");
        activity.liveTvLink = config.getString("live_tv_link");
        activity.dialogLink = config.getString("dialog_link");
        activity.telegramLink = config.getString("telegram_link");
        activity.isLiveTvOnline = config.getBoolean("live_tv_online");
        activity.flashText.setText(config.getString("flash_text"));
        // GONE, not INVISIBLE, so a hidden live TV card takes no layout space.
        activity.liveTvCard.setVisibility(activity.isLiveTvOnline ? View.VISIBLE : View.GONE);
        // Stored under the keys tel, appLink and hot; readers of AppInitializer must ask for these
        // exact keys, or they get the empty string.
        activity.settings.putString("tel", activity.telegramLink);
        activity.settings.putString("appLink", config.getString("app_link"));
        activity.settings.putString("hot", config.getString("hot"));
    }
}
