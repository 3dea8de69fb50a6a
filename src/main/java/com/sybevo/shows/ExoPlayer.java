package com.sybevo.shows;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.MediaInfo;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Full-screen player for the URL in the "video2" extra. It handles ad banners, casting, a picked
 * subtitle file, locking and a resume prompt. The resume point lives in prefs under "last_time",
 * and the title it belongs to under "last_name".
 */
public class ExoPlayer extends androidx.appcompat.app.d_2 {
    boolean locked;
    private boolean fullscreen;
    private long resumePosition;
    private int resumeWindow;
    private int resizeMode;
    private String title;
    private String videoUrl;
    private c.d.b.b.j1.s dataSourceFactory;
    private c.d.b.b.g1.w mediaSource;
    private c.d.b.b.w0 player;
    private com.google.android.exoplayer2.ui.f_2 playerView;
    public androidx.mediarouter.app.a_2 mediaRouteButton;
    SubtitleView subtitleView;
    ImageButton playButton;
    TextView durationView;
    AppInitializer prefs;
    private ImageButton visibleSubButton;
    private ImageButton lockButton;
    private ImageButton unlockButton;
    private ImageButton scaleButton;
    RelativeLayout controlLayout;
    private LinearLayout adLayout;
    long lastPosition;
    private com.google.android.gms.cast.framework.e_2 castSession;
    private final com.google.android.gms.cast.framework.s<com.google.android.gms.cast.framework.e_2> sessionManagerListener;
    Uri subtitleUri;

    public ExoPlayer() {
        this.sessionManagerListener = new CastSessionListener();
        this.locked = false;
        this.fullscreen = false;
        // toggleScale only recognises 1 and 3, so the starting value has to be one of them.
        this.resizeMode = 1;
        this.subtitleUri = null;
    }

    /**
     * Every callback that reaches setCastSession reloads the media on the cast device. The
     * callbacks with an empty body are deliberate no-ops.
     */
    private class CastSessionListener implements com.google.android.gms.cast.framework.s<com.google.android.gms.cast.framework.e_2> {
        /**
         * This session callback closes the player activity.
         */
        @Override
        public void b(com.google.android.gms.cast.framework.e_2 session, int i) {
            ExoPlayer.this.finish();
        }

        @Override
        public void d(com.google.android.gms.cast.framework.e_2 session, int i) {
        }

        @Override
        public void b(com.google.android.gms.cast.framework.e_2 session, String str) {
            ExoPlayer.this.setCastSession(session);
        }

        @Override
        public void c(com.google.android.gms.cast.framework.e_2 session, int i) {
        }

        @Override
        public void a(com.google.android.gms.cast.framework.e_2 session, int i) {
        }

        @Override
        public void a(com.google.android.gms.cast.framework.e_2 session, String str) {
        }

        @Override
        public void b(com.google.android.gms.cast.framework.e_2 session) {
        }

        @Override
        public void a(com.google.android.gms.cast.framework.e_2 session) {
        }

        /**
         * Like the String overload of b above, this hands the session on, which starts a cast
         * load.
         */
        @Override
        public void a(com.google.android.gms.cast.framework.e_2 session, boolean z) {
            ExoPlayer.this.setCastSession(session);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window flags and system UI visibility are set before the layout is inflated.
        Window window = getWindow();
        window.addFlags(1024);
        window.getDecorView().setSystemUiVisibility(2);
        window.addFlags(512);
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(134217728);
        }
        setContentView(com.sybevo.shows.R.layout.activity_exo_player);
        // These keys must stay identical to the ones written in onSaveInstanceState.
        if (bundle != null) {
            this.resumeWindow = bundle.getInt("resumeWindow");
            this.resumePosition = bundle.getLong("resumePosition");
            this.fullscreen = bundle.getBoolean("playerFullscreen");
        }
        this.playerView = findViewById(com.sybevo.shows.R.id.player);
        this.subtitleView = findViewById(com.sybevo.shows.R.id.exo_subtitles);
        this.playButton = findViewById(com.sybevo.shows.R.id.exo_play);
        this.durationView = findViewById(com.sybevo.shows.R.id.exo_duration);
        ImageButton subtitlesButton = findViewById(com.sybevo.shows.R.id.subtitles);
        this.visibleSubButton = findViewById(com.sybevo.shows.R.id.visible_sub);
        this.lockButton = findViewById(com.sybevo.shows.R.id.lock);
        this.unlockButton = findViewById(com.sybevo.shows.R.id.unlock);
        this.scaleButton = findViewById(com.sybevo.shows.R.id.scale);
        this.adLayout = findViewById(com.sybevo.shows.R.id.ad);
        this.controlLayout = findViewById(com.sybevo.shows.R.id.control);
        // Callers must pass both extras. videoUrl and title are dereferenced later without null
        // checks.
        this.videoUrl = getIntent().getStringExtra("video2");
        this.title = getIntent().getStringExtra("title");
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        // player is only assigned further down in onCreate, so this watcher relies on the duration
        // text not changing before then.
        this.durationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (ExoPlayer.this.player.w() < -4) {
                    ExoPlayer.this.player.a(0L);
                }
            }
        });
        com.google.android.gms.ads.i.a(this, new com.google.android.gms.ads.s.c_2() {
            @Override
            public void a(com.google.android.gms.ads.s.b_2 initializationStatus) {
            }
        });
        AdView adView = findViewById(com.sybevo.shows.R.id.adView1);
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().a();
        AdView adView2 = findViewById(com.sybevo.shows.R.id.adView2);
        com.google.android.gms.ads.d_2 adRequest2 = new com.google.android.gms.ads.d_2.a_2().a();
        AdView adView3 = findViewById(com.sybevo.shows.R.id.adView3);
        com.google.android.gms.ads.d_2 adRequest3 = new com.google.android.gms.ads.d_2.a_2().a();
        AdView adView4 = findViewById(com.sybevo.shows.R.id.adView4);
        com.google.android.gms.ads.d_2 adRequest4 = new com.google.android.gms.ads.d_2.a_2().a();
        // The third and fourth banners always load. The first two depend on the flag check below.
        adView3.a(adRequest3);
        adView4.a(adRequest4);
        this.prefs = new AppInitializer(this);
        // The first two banners load only while prefs "Flag" is exactly 1. Otherwise their
        // container is hidden straight away.
        if (!MainActivityNew.sDefaultFlag && this.prefs.getInt("Flag") == 1) {
            adView.a(adRequest);
            adView2.a(adRequest2);
        } else {
            this.adLayout.setVisibility(8);
        }
        // The c() and e() callbacks store Flag = 2, so later launches of this screen skip these
        // two banners. a(int) only hides the container and leaves Flag alone, so the next launch
        // tries again.
        adView.setAdListener(new com.google.android.gms.ads.b_2() {
            @Override
            public void c() {
                ExoPlayer.this.adLayout.setVisibility(8);
                ExoPlayer.this.prefs.putInt("Flag", 2);
            }

            @Override 
            public void a(int i) {
                ExoPlayer.this.adLayout.setVisibility(8);
            }

            @Override 
            public void e() {
                ExoPlayer.this.adLayout.setVisibility(8);
                ExoPlayer.this.prefs.putInt("Flag", 2);
            }

            @Override 
            public void d() {
            }
        });
        // Same handling as the first banner, so either banner can switch Flag to 2.
        adView2.setAdListener(new com.google.android.gms.ads.b_2() {
            @Override
            public void c() {
                ExoPlayer.this.adLayout.setVisibility(8);
                ExoPlayer.this.prefs.putInt("Flag", 2);
            }

            @Override
            public void a(int i) {
                ExoPlayer.this.adLayout.setVisibility(8);
            }

            @Override 
            public void e() {
                ExoPlayer.this.adLayout.setVisibility(8);
                ExoPlayer.this.prefs.putInt("Flag", 2);
            }

            @Override 
            public void d() {
            }
        });
        this.playButton.setOnClickListener(this::togglePlayback);
        // The route button is created in code and added to the cast_container layout, not declared
        // in XML.
        this.mediaRouteButton = new androidx.mediarouter.app.a_2(this);
        ((LinearLayout) findViewById(com.sybevo.shows.R.id.cast_container)).addView(this.mediaRouteButton);
        com.google.android.gms.cast.framework.b_2.a(getApplicationContext(), this.mediaRouteButton);
        com.google.android.gms.cast.framework.c_2.a(this).c().a(this.sessionManagerListener, com.google.android.gms.cast.framework.e_2.class);
        this.visibleSubButton.setOnClickListener(this::toggleSubtitles);
        this.visibleSubButton.setOnLongClickListener(this::onSubtitleLongClick);
        ImageButton trackButton = findViewById(com.sybevo.shows.R.id.track);
        this.prefs = new AppInitializer(this);
        this.playerView.setControllerVisibilityListener(this::onControllerVisibilityChanged);
        c.d.b.b.j1.q.b_2 constraints = new c.d.b.b.j1.q.b_2(this);
        constraints.a(-2147483648L);
        c.d.b.b.j1.q bandwidthMeter = constraints.a();
        c.d.b.b.i1.b_2.d_2 trackSelectionFactory = new c.d.b.b.i1.b_2.d_2(bandwidthMeter);
        c.d.b.b.i1.d_2 defaultTrackSelector = new c.d.b.b.i1.d_2(trackSelectionFactory);
        defaultTrackSelector.a(defaultTrackSelector.d().a());
        c.d.b.b.w0 createUnsafe = c.d.b.b.y.a(this, defaultTrackSelector);
        this.player = createUnsafe;
        subtitlesButton.setOnClickListener(this::chooseSubtitleFile);
        // The lambda captures the same selector the player is built with, so choices made in the
        // dialog apply to this player.
        trackButton.setOnClickListener(view -> showTrackDialog(defaultTrackSelector, view));
        preparePlayer();
        LinearLayout loading = findViewById(com.sybevo.shows.R.id.progress);
        this.player.a(new c.d.b.b.n0.b_2() {
            @Override
            public void a(c.d.b.b.w error) {
                // Only errors accepted by isNetworkError get a(0L). Every other error is ignored
                // here.
                if (ExoPlayer.this.isNetworkError(error)) {
                    ExoPlayer.this.player.a(0L);
                }
            }

            @Override
            public void a(boolean z, int i) {
                // Show the loading indicator only while buffering
                if (i == 2) {
                    loading.setVisibility(0);
                } else {
                    loading.setVisibility(4);
                }
            }
        });
        findViewById(com.sybevo.shows.R.id.exit).setOnClickListener(this::closePlayer);
        ((TextView) findViewById(com.sybevo.shows.R.id.title)).setText(this.title);
        // The resume prompt appears only when this title matches the last saved one. It makes the
        // same calls as pausePlayer() first.
        if (this.title.equals(this.prefs.getString("last_name"))) {
            this.player.c(false);
            this.player.d();
            showResumeDialog();
        }
        this.lockButton.setOnClickListener(this::lockScreen);
        this.unlockButton.setOnClickListener(this::unlockScreen);
        this.scaleButton.setOnClickListener(this::toggleScale);
    }

    /**
     * The session is stored before loading, because loadCastMedia reads it from the field.
     */
    private void setCastSession(com.google.android.gms.cast.framework.e_2 session) {
        this.castSession = session;
        loadCastMedia(0, true);
    }

    /**
     * i is always 0 from setCastSession. The method returns silently without a session or when g()
     * yields null.
     */
    private void loadCastMedia(int i, final boolean z) {
        final com.google.android.gms.cast.framework.media.i thisGMedia;
        if (this.castSession == null || (thisGMedia = this.castSession.g()) == null) {
            return;
        }
        thisGMedia.a(new com.google.android.gms.cast.framework.media.i.b_2() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
            }

            @Override
            public void e() {
            }

            @Override
            public void f() {
            }

            // The listener opens the expanded controls with request code 200. It then unregisters
            // itself, so it fires at most once per load.
            @Override
            public void d() {
                Intent intent = new Intent(ExoPlayer.this, ExpandedControlsActivity.class);
                ExoPlayer.this.startActivityForResult(intent, 200);
                thisGMedia.b(this);
            }
        });
        // The cast load always uses buildMediaInfo(), whatever source type preparePlayer chose
        // locally.
        thisGMedia.a(buildMediaInfo(), true, i);
    }

    private MediaInfo buildMediaInfo() {
        com.google.android.gms.cast.l metadata = new com.google.android.gms.cast.l(1);
        // The cast title comes from prefs "title", not from the title extra shown on screen.
        String string = this.prefs.getString("title");
        metadata.a("com.google.android.gms.cast.metadata.TITLE", string);
        MediaInfo.a_2 builder = new MediaInfo.a_2(this.videoUrl);
        builder.a(1);
        // "hls" is declared for every URL, including those played locally as DASH or progressive.
        builder.a("hls");
        builder.a(metadata);
        return builder.a();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This check runs after onCreate has already built the player and requested ads.
        if (AccessGate.isBlocked(this)) {
            finish();
        }
    }


    /**
     * Rebuilds the data source factory and media source every time it is called. togglePlayback
     * calls it again after the first run.
     */
    private void preparePlayer() {
        this.playerView.setPlayer(this.player);
        String customUA2;
        // The "useragent" extra is read only when "live" is 1. Any other value, or a missing
        // extra, uses the fixed browser string.
        int customUAInt2 = getIntent().getIntExtra("live", 0);
        if (customUAInt2 == 1) {
            customUA2 = getIntent().getStringExtra("useragent");
        } else {
            customUA2 = "Mozilla/5.0 (Linux; Android 5.0.1; HTC One_M8) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/72.0.3626.76 Mobile Safari/537.36";
        }
        String userAgent2;
        // URLs containing this keyword take the agent stored in prefs "hot", overriding both
        // choices above.
        if (this.videoUrl.contains("hotstar")) {
            userAgent2 = c.d.b.b.k1.i0.a(this, prefs.getString("hot"));
        } else {
            userAgent2 = c.d.b.b.k1.i0.a(this, customUA2);
        }
        c.d.b.b.j1.u factory2 = new c.d.b.b.j1.u(userAgent2, null, 8000, 8000, true);
        // Kept in a field because onActivityResult builds the subtitle source from the same
        // factory.
        this.dataSourceFactory = new c.d.b.b.j1.s(this, null, factory2);
        // This is a substring match checked in order. A URL containing both "m3u8" and ".mpd" is
        // treated as HLS, and anything unmatched falls to the generic factory.
        if (this.videoUrl.contains("m3u8") || this.videoUrl.contains("/hls/")) {
            this.mediaSource = new HlsMediaSource.Factory(this.dataSourceFactory).createMediaSource(Uri.parse(this.videoUrl));
            this.player.a(this.mediaSource);
        } else if (this.videoUrl.contains(".mpd") || this.videoUrl.contains("/dash/")) {
            this.mediaSource = new DashMediaSource.Factory(this.dataSourceFactory).createMediaSource(Uri.parse(this.videoUrl));
            this.player.a(this.mediaSource);
        } else {
            this.mediaSource = new c.d.b.b.g1.b0.a_2(this.dataSourceFactory).a(Uri.parse(this.videoUrl));
            this.player.a(this.mediaSource);
        }
        this.player.c(true);
    }

    private void pausePlayer() {
        this.player.c(false);
        this.player.d();
    }

    private void showResumeDialog() {

        // A stored position of 0 means nothing to resume, so no dialog is shown.
        if (this.prefs.getLong("last_time", 0L) != 0) {
            androidx.appcompat.app.c_2.a_2 builder = new androidx.appcompat.app.c_2.a_2(this, com.sybevo.shows.R.style.TrackSelectionDialogThemeOverlay);
            builder.a("Do you wish to resume from where you stopped ?");
            builder.b("RESUME", this::resumePlayback);
            builder.a("START OVER", this::restartPlayback);
            builder.c();
        }
    }

    public void resumePlayback(DialogInterface dialog, int which) {
        this.player.a(this.prefs.getLong("last_time", 0L));
        this.player.c(true);
    }

    /**
     * A position of 0 is never stored, so the previous entry survives. Entries are keyed only by
     * title, so two videos with the same title share one.
     */
    private void saveResumePosition() {
        long position = this.player.w();
        if (position != 0) {
            this.prefs.putLong("last_time", position);
            this.prefs.putString("last_name", this.title);
        }
    }

    /**
     * In the idle state the source is rebuilt. Otherwise only c(true) is called.
     */
    public void togglePlayback(View view) {
        if (isIdle()) {
            // With a negative value only a(0L) runs, and the player is not prepared again.
            if (this.player.w() < 0) {
                this.player.a(0L);
                return;
            }

            // The value is read before preparePlayer() replaces the source, then passed back
            // afterwards.
            long position = this.player.w();
            preparePlayer();
            this.player.a(position);
            return;
        }
        this.player.c(true);
    }

    public void showTrackDialog(c.d.b.b.i1.d_2 defaultTrackSelector, View view) {
        // Nothing happens when hasTracks reports false.
        if (TrackSelectionDialog.hasTracks(defaultTrackSelector)) {
            final AtomicBoolean isDisabled = new AtomicBoolean(true);
            TrackSelectionDialog.create(defaultTrackSelector, dialog -> isDisabled.set(false)).a(g(), (String) null);
        }
    }

    public boolean isNetworkError(c.d.b.b.w e) {
        // Only errors whose field a is 0 can count.
        if (e.a != 0) {
            return false;
        }
        // The whole cause chain is walked, so an instance of c.d.b.b.g1.n at any depth counts. A
        // chain ending in null returns false.
        for (Throwable cause = e.a(); cause != null; cause = cause.getCause()) {
            if (cause instanceof c.d.b.b.g1.n) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike resumePlayback, this also cancels the dialog explicitly.
     */
    public void restartPlayback(DialogInterface dialog, int which) {
        this.player.a(0L);
        this.player.c(true);
        dialog.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
        // Opening the subtitle picker pauses this activity, so lastPosition holds the point at
        // which the picker was opened. onActivityResult seeks back to it.
        this.lastPosition = player.w();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        this.player.c(true);
        this.player.d();
        super.onResume();
    }

    /**
     * The resume fields are only ever set in onCreate from a saved bundle. Here they are written
     * back under the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("resumeWindow", this.resumeWindow);
        savedInstanceState.putLong("resumePosition", this.resumePosition);
        savedInstanceState.putBoolean("playerFullscreen", this.fullscreen);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This must run before the player is released and nulled, because it reads from the
        // player.
        saveResumePosition();
        this.player.y();
        this.player.z();
        this.player = null;
        this.mediaSource = null;
    }

    public void toggleSubtitles(View view) {
        if (subtitleView.getVisibility() == View.VISIBLE) {
            visibleSubButton.setImageResource(R.drawable.no_visibility);
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            visibleSubButton.setImageResource(R.drawable.visibility);
        }
    }

    /**
     * Alternates between modes 1 and 3. Any other value changes nothing, but the system UI is
     * still hidden.
     */
    public void toggleScale(View v) {
        if (resizeMode == 1) {
            applyScaleMode(3, R.drawable.ic_fit, 4);
        } else if (resizeMode == 3) {
            applyScaleMode(1, R.drawable.ic_zoom_out, 0);
        }
        hideSystemUi();
    }

    /**
     * The system UI is hidden again whenever the controller disappears.
     */
    public void onControllerVisibilityChanged(int visibility) {
        if (visibility == View.GONE) {
            hideSystemUi();
        }
    }

    public boolean onSubtitleLongClick(View view) {
        Toast.makeText(ExoPlayer.this, "Subtitle Visibility", Toast.LENGTH_LONG).show();
        // Returning false leaves the long press unconsumed, so releasing it also runs
        // toggleSubtitles.
        return false;
    }

    public void chooseSubtitleFile(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // Any MIME type can be picked. onActivityResult always treats the file as English SubRip.
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 101);
        Toast.makeText(ExoPlayer.this, "Choose Subtitle File", Toast.LENGTH_LONG).show();
    }

    public void closePlayer(View view) {
        finish();
    }

    /**
     * While locked, onBackPressed is blocked as well as the controls being hidden.
     */
    public void lockScreen(View view) {
        locked = true;
        controlLayout.setVisibility(View.GONE);
        unlockButton.setVisibility(View.VISIBLE);
    }

    public void unlockScreen(View view) {
        locked = false;
        controlLayout.setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.GONE);
    }

    public void hideSystemUi() {
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(8);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    // True while the player is in the idle state (nothing prepared)
    public boolean isIdle() {
        return this.player.d() == 1;
    }

    /**
     * The request code is not checked. Any RESULT_OK, including one from request 200, is handled
     * as a subtitle pick.
     */
    @Override
    public void onActivityResult(int req, int response, Intent data) {
        super.onActivityResult(req, response, data);
        if (response == RESULT_OK) {
            Uri url = data.getData();
            subtitleUri = url;
            c.d.b.b.g1.i0.b_2 subtitleBuilder = new c.d.b.b.g1.i0.b_2(dataSourceFactory);
            c.d.b.b.c0 subtitleFormat = c.d.b.b.c0.a(null, "application/x-subrip", null, -1, -1, "en", null, Long.MAX_VALUE);
            c.d.b.b.g1.i0 subtitleSource = subtitleBuilder.a(subtitleUri, subtitleFormat, -9223372036854775807L);
            // The merge always starts from the original mediaSource, so a second subtitle pick
            // replaces the first instead of adding to it.
            c.d.b.b.g1.z mergedSource = new c.d.b.b.g1.z(mediaSource, subtitleSource);
            player.a(mergedSource);
            // This depends on lastPosition being recorded in onPause when the picker opened.
            player.a(lastPosition);
        }
        // A result code of 0 (RESULT_CANCELED) from any request shows the hint toast.
        if (response == 0) {
            Toast.makeText(ExoPlayer.this, "Download Subtitles From Opensubtitles.co", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (locked) {
            Toast.makeText(this, "Player is Locked!", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The parameter resizeMode shadows the field. The field receives mode, and the view receives
     * the parameter. For example, from mode 1 it stores 3, shows ic_fit and passes 4 to the view.
     */
    private void applyScaleMode(int mode, int resId, int resizeMode) {
        scaleButton.setImageResource(resId);
        playerView.setResizeMode(resizeMode);
        this.resizeMode = mode;
    }
}
