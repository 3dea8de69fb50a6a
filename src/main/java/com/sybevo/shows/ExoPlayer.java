/*
 * Full-screen video player that plays a URL passed in its launching intent. It picks an HLS, DASH
 * or progressive source by looking for substrings in that URL, and it can send the same URL to a
 * Cast receiver. onCreate wires the views, banners, cast button and listeners, builds the player
 * around an adaptive track selector, then calls preparePlayer to build the source and start
 * playback. Resume state lives in AppInitializer preferences: onDestroy stores a nonzero position
 * under "last_time" and the title under "last_name", and a later launch with the same title offers
 * to seek back there. A picked subtitle file is merged with the current source, and the player is
 * prepared again.
 */
package com.sybevo.shows;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.concurrent.atomic.AtomicBoolean;

public class ExoPlayer extends AppCompatActivity {
    /**
     * Set by lockScreen and cleared by unlockScreen. While it is true, onBackPressed only shows a
     * toast and the activity stays open.
     */
    boolean locked;
    private boolean fullscreen;
    /**
     * resumePosition and resumeWindow are only assigned from the restored bundle in onCreate, and
     * onSaveInstanceState writes them back.
     */
    private long resumePosition;
    private int resumeWindow;
    /**
     * Internal scale state, 1 or 3, that toggleScale switches between. It is separate from the
     * PlayerView resize mode passed to applyScaleMode, and it starts at 1 in the constructor.
     */
    private int resizeMode;
    private String title;
    private String videoUrl;
    /**
     * Built in preparePlayer and reused by onActivityResult, so a subtitle file is read through
     * the same factory and user agent as the video.
     */
    private DefaultDataSourceFactory dataSourceFactory;
    /**
     * The video-only source from the last preparePlayer call. onActivityResult merges it with a
     * subtitle source.
     */
    private MediaSource mediaSource;
    private SimpleExoPlayer player;
    private PlayerView playerView;
    public MediaRouteButton mediaRouteButton;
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
    /**
     * Captured in onPause. Opening the subtitle picker pauses this activity, so this value is the
     * position onActivityResult seeks back to after preparing the merged source.
     */
    long lastPosition;
    private CastSession castSession;
    /**
     * Created in the constructor and registered with the shared cast session manager in onCreate.
     * That registration is what routes session starts and resumes to setCastSession.
     */
    private final SessionManagerListener<CastSession> sessionManagerListener;
    Uri subtitleUri;
    /**
     * Stays null unless showResumeDialog actually showed the prompt. onResume reads it to hold
     * playback while the prompt is open.
     */
    private AlertDialog resumeDialog;

    public ExoPlayer() {
        this.sessionManagerListener = new CastSessionListener();
        this.locked = false;
        this.fullscreen = false;
        this.resizeMode = 1;
        this.subtitleUri = null;
    }

    /**
     * Ending a session closes this screen, and starting or resuming one triggers a cast load.
     * Every other callback does nothing.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            ExoPlayer.this.finish();
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            ExoPlayer.this.setCastSession(session);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        /**
         * Like onSessionStarted above, this hands the session on, which starts a cast
         * load.
         */
        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            ExoPlayer.this.setCastSession(session);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // The window flags and the hidden navigation are applied before setContentView, so the
        // layout is inflated into a full-screen window.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(com.sybevo.shows.R.layout.activity_exo_player);
        // A bundle is only present when the activity is recreated. A fresh launch keeps the field
        // defaults.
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
        // Both extras must be non-null: preparePlayer calls contains on the URL, and the title is
        // compared with equals further down.
        this.videoUrl = getIntent().getStringExtra("video2");
        this.title = getIntent().getStringExtra("title");
        // The third-party ad SDK gets its consent record and is initialised, and its splash ad is
        // turned off before any other ad work.
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        // Each change to the duration text reads the player position and seeks to 0 when it is
        // below -4 ms.
        this.durationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (ExoPlayer.this.player.getCurrentPosition() < -4) {
                    ExoPlayer.this.player.seekTo(0L);
                }
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(com.sybevo.shows.R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView2 = findViewById(com.sybevo.shows.R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdView adView3 = findViewById(com.sybevo.shows.R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        AdView adView4 = findViewById(com.sybevo.shows.R.id.adView4);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        // Banners 3 and 4 always load. Banners 1 and 2 load only when MainActivityNew.sDefaultFlag
        // is false and the stored Flag equals 1; otherwise their container is hidden.
        adView3.loadAd(adRequest3);
        adView4.loadAd(adRequest4);
        this.prefs = new AppInitializer(this);
        if (!MainActivityNew.sDefaultFlag && this.prefs.getInt("Flag") == 1) {
            adView.loadAd(adRequest);
            adView2.loadAd(adRequest2);
        } else {
            this.adLayout.setVisibility(View.GONE);
        }
        // The onAdOpened() and onAdLeftApplication() callbacks store Flag = 2, so later launches of this screen skip these
        // two banners. onAdFailedToLoad(int) only hides the container and leaves Flag alone, so the next launch
        // tries again.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                ExoPlayer.this.adLayout.setVisibility(View.GONE);
                ExoPlayer.this.prefs.putInt("Flag", 2);
            }

            @Override 
            public void onAdFailedToLoad(int errorCode) {
                ExoPlayer.this.adLayout.setVisibility(View.GONE);
            }

            @Override 
            public void onAdLeftApplication() {
                ExoPlayer.this.adLayout.setVisibility(View.GONE);
                ExoPlayer.this.prefs.putInt("Flag", 2);
            }

            @Override 
            public void onAdLoaded() {
            }
        });
        // Same handling as the first banner, so opening either banner stores Flag = 2.
        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                ExoPlayer.this.adLayout.setVisibility(View.GONE);
                ExoPlayer.this.prefs.putInt("Flag", 2);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                ExoPlayer.this.adLayout.setVisibility(View.GONE);
            }

            @Override 
            public void onAdLeftApplication() {
                ExoPlayer.this.adLayout.setVisibility(View.GONE);
                ExoPlayer.this.prefs.putInt("Flag", 2);
            }

            @Override 
            public void onAdLoaded() {
            }
        });
        this.playButton.setOnClickListener(this::togglePlayback);
        // The cast button is created in code and added to cast_container. setUpMediaRouteButton
        // binds it to the available cast routes.
        this.mediaRouteButton = new MediaRouteButton(this);
        ((LinearLayout) findViewById(com.sybevo.shows.R.id.cast_container)).addView(this.mediaRouteButton);
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), this.mediaRouteButton);
        CastContext.getSharedInstance(this).getSessionManager().addSessionManagerListener(this.sessionManagerListener, CastSession.class);
        this.visibleSubButton.setOnClickListener(this::toggleSubtitles);
        this.visibleSubButton.setOnLongClickListener(this::onSubtitleLongClick);
        ImageButton trackButton = findViewById(com.sybevo.shows.R.id.track);
        this.prefs = new AppInitializer(this);
        // Whenever the playback controller hides, immersive mode is applied again.
        this.playerView.setControllerVisibilityListener(this::onControllerVisibilityChanged);
        DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(this);
        bandwidthMeterBuilder.setInitialBitrateEstimate(Integer.MIN_VALUE);
        DefaultBandwidthMeter bandwidthMeter = bandwidthMeterBuilder.build();
        // The bandwidth meter feeds the adaptive selection factory, so the selector can switch
        // between video tracks as measured bandwidth changes.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(trackSelectionFactory);
        defaultTrackSelector.setParameters(defaultTrackSelector.buildUponParameters().build());
        // The player must exist before preparePlayer, the track dialog and the event listener
        // below, because all of them use this.player.
        this.player = ExoPlayerFactory.newSimpleInstance(this, defaultTrackSelector);
        subtitlesButton.setOnClickListener(this::chooseSubtitleFile);
        trackButton.setOnClickListener(view -> showTrackDialog(defaultTrackSelector, view));
        // Attaches the player to the view, prepares the source and sets playWhenReady.
        preparePlayer();
        LinearLayout loading = findViewById(com.sybevo.shows.R.id.progress);
        this.player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Only errors accepted by isNetworkError get seekTo(0L). Every other error is ignored
                // here.
                if (ExoPlayer.this.isNetworkError(error)) {
                    ExoPlayer.this.player.seekTo(0L);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Show the loading indicator only while buffering
                if (playbackState == Player.STATE_BUFFERING) {
                    loading.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.INVISIBLE);
                }
            }
        });
        findViewById(com.sybevo.shows.R.id.exit).setOnClickListener(this::closePlayer);
        ((TextView) findViewById(com.sybevo.shows.R.id.title)).setText(this.title);
        // For example, a previous session of "X" closed at 90000 ms stored last_name "X" and
        // last_time 90000. Relaunching with "X" pauses here and asks. onResume runs after onCreate
        // and starts playback again unless the prompt is showing, so a stored last_time of 0 still
        // plays.
        if (this.title.equals(this.prefs.getString("last_name"))) {
            this.player.setPlayWhenReady(false);
            this.player.getPlaybackState();
            showResumeDialog();
        }
        this.lockButton.setOnClickListener(this::lockScreen);
        this.unlockButton.setOnClickListener(this::unlockScreen);
        this.scaleButton.setOnClickListener(this::toggleScale);
    }

    /**
     * Each session start or resume immediately loads the current URL on the receiver from position
     * 0.
     */
    private void setCastSession(CastSession session) {
        this.castSession = session;
        loadCastMedia(0, true);
    }

    /**
     * position is always 0 from setCastSession. The method returns silently without a session or
     * when getRemoteMediaClient() yields null.
     */
    private void loadCastMedia(int position, final boolean autoPlay) {
        final RemoteMediaClient remoteMediaClient;
        if (this.castSession == null || (remoteMediaClient = this.castSession.getRemoteMediaClient()) == null) {
            return;
        }
        // The listener fires on the first status update after the load. It opens the expanded
        // controls with request 200 and removes itself, so the controls open once per load.
        remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
            @Override
            public void onMetadataUpdated() {
            }

            @Override
            public void onQueueStatusUpdated() {
            }

            @Override
            public void onPreloadStatusUpdated() {
            }

            @Override
            public void onSendingRemoteMediaRequest() {
            }

            @Override
            public void onAdBreakStatusUpdated() {
            }

            @Override
            public void onStatusUpdated() {
                Intent intent = new Intent(ExoPlayer.this, ExpandedControlsActivity.class);
                ExoPlayer.this.startActivityForResult(intent, 200);
                remoteMediaClient.removeListener(this);
            }
        });
        // The load asks the receiver to autoplay from the given position.
        remoteMediaClient.load(buildMediaInfo(), true, position);
    }

    /**
     * The cast title comes from the "title" preference that playIntent writes, not from the intent
     * extra. For example, ".../index.m3u8" is sent as application/x-mpegURL, ".../a.mpd" as
     * application/dash+xml, and anything else as video/mp4.
     */
    private MediaInfo buildMediaInfo() {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, this.prefs.getString("title"));
        MediaInfo.Builder builder = new MediaInfo.Builder(this.videoUrl);
        builder.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
        // The content type follows the same URL rule as preparePlayer's choice of source.
        builder.setContentType(this.videoUrl.contains("m3u8") || this.videoUrl.contains("/hls/") ? "application/x-mpegURL"
                : this.videoUrl.contains(".mpd") || this.videoUrl.contains("/dash/") ? "application/dash+xml" : "video/mp4");
        builder.setMetadata(metadata);
        return builder.build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check runs on every start, not just the first, so a block that takes effect while
        // the screen is in the background closes it on return.
        if (AccessGate.isBlocked(this)) {
            finish();
        }
    }


    private void preparePlayer() {
        this.playerView.setPlayer(this.player);
        String customUA2;
        int customUAInt2 = getIntent().getIntExtra("live", 0);
        // An intent with "live" set to 1 supplies its own "useragent" extra. Otherwise a fixed
        // mobile browser string is used.
        if (customUAInt2 == 1) {
            customUA2 = getIntent().getStringExtra("useragent");
        } else {
            customUA2 = "Mozilla/5.0 (Linux; Android 5.0.1; HTC One_M8) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/72.0.3626.76 Mobile Safari/537.36";
        }
        String userAgent2;
        // For a URL containing "hotstar", the stored "hot" preference is used instead.
        // Util.getUserAgent puts the chosen string at the front of the agent it builds, followed
        // by app and platform details.
        if (this.videoUrl.contains("hotstar")) {
            userAgent2 = Util.getUserAgent(this, prefs.getString("hot"));
        } else {
            userAgent2 = Util.getUserAgent(this, customUA2);
        }
        // Connect and read timeouts are 8000 ms each, and the final true allows redirects between
        // http and https.
        DefaultHttpDataSourceFactory factory2 = new DefaultHttpDataSourceFactory(userAgent2, null, 8000, 8000, true);
        // Wrapping in DefaultDataSourceFactory also lets file and content URIs load, which the
        // subtitle picker's result needs.
        this.dataSourceFactory = new DefaultDataSourceFactory(this, null, factory2);
        // The HLS test runs first, so a URL containing both "m3u8" and ".mpd" is played as HLS.
        // buildMediaInfo uses the same order.
        if (this.videoUrl.contains("m3u8") || this.videoUrl.contains("/hls/")) {
            this.mediaSource = new HlsMediaSource.Factory(this.dataSourceFactory).createMediaSource(Uri.parse(this.videoUrl));
            this.player.prepare(this.mediaSource);
        } else if (this.videoUrl.contains(".mpd") || this.videoUrl.contains("/dash/")) {
            this.mediaSource = new DashMediaSource.Factory(this.dataSourceFactory).createMediaSource(Uri.parse(this.videoUrl));
            this.player.prepare(this.mediaSource);
        } else {
            this.mediaSource = new ProgressiveMediaSource.Factory(this.dataSourceFactory).createMediaSource(Uri.parse(this.videoUrl));
            this.player.prepare(this.mediaSource);
        }
        this.player.setPlayWhenReady(true);
    }

    private void pausePlayer() {
        this.player.setPlayWhenReady(false);
        this.player.getPlaybackState();
    }

    private void showResumeDialog() {

        // With no stored position, or a stored 0, no dialog appears and resumeDialog stays null.
        if (this.prefs.getLong("last_time", 0L) != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, com.sybevo.shows.R.style.TrackSelectionDialogThemeOverlay);
            builder.setMessage("Do you wish to resume from where you stopped ?");
            builder.setPositiveButton("RESUME", this::resumePlayback);
            builder.setNegativeButton("START OVER", this::restartPlayback);
            this.resumeDialog = builder.show();
        }
    }

    /**
     * Seeks to the stored last_time. The prompt only appears when the stored name matches this
     * title, so that time belongs to this video.
     */
    public void resumePlayback(DialogInterface dialog, int which) {
        this.player.seekTo(this.prefs.getLong("last_time", 0L));
        this.player.setPlayWhenReady(true);
    }

    private void saveResumePosition() {
        long position = this.player.getCurrentPosition();
        // A position of 0 leaves the previous entry in place. For example, closing before playback
        // advances keeps an earlier 90000 ms resume point and its title.
        if (position != 0) {
            this.prefs.putLong("last_time", position);
            this.prefs.putString("last_name", this.title);
        }
    }

    /**
     * In the idle state the source is rebuilt. Otherwise only setPlayWhenReady(true) is called.
     */
    public void togglePlayback(View view) {
        if (isIdle()) {
            // With a negative value only seekTo(0L) runs, and the player is not prepared again.
            if (this.player.getCurrentPosition() < 0) {
                this.player.seekTo(0L);
                return;
            }

            // The position is read before preparePlayer because preparing a new source resets
            // playback to the start, and it is then restored by the seek.
            long position = this.player.getCurrentPosition();
            preparePlayer();
            this.player.seekTo(position);
            return;
        }
        this.player.setPlayWhenReady(true);
    }

    public void showTrackDialog(DefaultTrackSelector defaultTrackSelector, View view) {
        // The dialog opens only when TrackSelectionDialog.hasTracks reports tracks for this
        // selector. It is shown through the support fragment manager.
        if (TrackSelectionDialog.hasTracks(defaultTrackSelector)) {
            final AtomicBoolean isDisabled = new AtomicBoolean(true);
            TrackSelectionDialog.create(defaultTrackSelector, dialog -> isDisabled.set(false)).show(getSupportFragmentManager(), null);
        }
    }

    public boolean isNetworkError(ExoPlaybackException e) {
        // Only source errors can count.
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        // The whole cause chain is walked, so an instance of BehindLiveWindowException at any depth counts. A
        // chain ending in null returns false.
        for (Throwable cause = e.getSourceException(); cause != null; cause = cause.getCause()) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike resumePlayback, this closes the dialog explicitly with cancel.
     */
    public void restartPlayback(DialogInterface dialog, int which) {
        this.player.seekTo(0L);
        this.player.setPlayWhenReady(true);
        dialog.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops on every pause, and the position is kept for the subtitle flow.
        pausePlayer();
        this.lastPosition = player.getCurrentPosition();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // While the resume prompt is up, playback waits for its answer.
        this.player.setPlayWhenReady(this.resumeDialog == null || !this.resumeDialog.isShowing());
        this.player.getPlaybackState();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Writes the same three keys that onCreate reads back on recreation.
        savedInstanceState.putInt("resumeWindow", this.resumeWindow);
        savedInstanceState.putLong("resumePosition", this.resumePosition);
        savedInstanceState.putBoolean("playerFullscreen", this.fullscreen);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // saveResumePosition reads the player position, so it must run before release. After
        // release the player reference is cleared.
        saveResumePosition();
        this.player.stop();
        this.player.release();
        this.player = null;
        this.mediaSource = null;
    }

    public void toggleSubtitles(View view) {
        // The button icon is switched along with the subtitle view's visibility.
        if (subtitleView.getVisibility() == View.VISIBLE) {
            visibleSubButton.setImageResource(R.drawable.no_visibility);
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            visibleSubButton.setImageResource(R.drawable.visibility);
        }
    }

    public void toggleScale(View v) {
        // For example, with resizeMode 1 a tap sets the view's resize mode 4 (zoom) and stores 3,
        // and the next tap sets 0 (fit) and stores 1. Any other stored value leaves the scale
        // unchanged, but system bars are still hidden.
        if (resizeMode == 1) {
            applyScaleMode(3, R.drawable.ic_fit, 4);
        } else if (resizeMode == 3) {
            applyScaleMode(1, R.drawable.ic_zoom_out, 0);
        }
        hideSystemUi();
    }

    public void onControllerVisibilityChanged(int visibility) {
        if (visibility == View.GONE) {
            hideSystemUi();
        }
    }

    public boolean onSubtitleLongClick(View view) {
        Toast.makeText(ExoPlayer.this, "Subtitle Visibility", Toast.LENGTH_LONG).show();
        // Returning false leaves the long press unconsumed, so the view may still deliver a click
        // to toggleSubtitles on release.
        return false;
    }

    public void chooseSubtitleFile(View view) {
        // Any file type can be picked. onActivityResult handles request 101 and always treats the
        // file as SubRip text.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 101);
        Toast.makeText(ExoPlayer.this, "Choose Subtitle File", Toast.LENGTH_LONG).show();
    }

    public void closePlayer(View view) {
        finish();
    }

    public void lockScreen(View view) {
        // Only the unlock button stays visible. Back presses are refused while locked.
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
            // From API 19 on, sticky immersive mode with hidden navigation is used. toggleScale
            // and the controller listener call this to restore it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    // True while the player is in the idle state (nothing prepared)
    public boolean isIdle() {
        return this.player.getPlaybackState() == Player.STATE_IDLE;
    }

    /**
     * Only the subtitle picker's result (request 101) is handled. The expanded controls (request
     * 200) return nothing to act on.
     */
    @Override
    public void onActivityResult(int req, int response, Intent data) {
        super.onActivityResult(req, response, data);
        if (req != 101) {
            return;
        }
        if (response == RESULT_OK) {
            // The picked file is read as an English SubRip track and merged alongside the current
            // video source. Preparing the merged source restarts from 0, so the seek returns to
            // the position recorded in onPause.
            subtitleUri = data.getData();
            SingleSampleMediaSource.Factory subtitleBuilder = new SingleSampleMediaSource.Factory(dataSourceFactory);
            Format subtitleFormat = Format.createTextSampleFormat(null, "application/x-subrip", null, -1, -1, "en", null, Long.MAX_VALUE);
            SingleSampleMediaSource subtitleSource = subtitleBuilder.createMediaSource(subtitleUri, subtitleFormat, C.TIME_UNSET);
            MergingMediaSource mergedSource = new MergingMediaSource(mediaSource, subtitleSource);
            player.prepare(mergedSource);
            player.seekTo(lastPosition);
        }
        // A result code of 0 (RESULT_CANCELED) from the picker shows the hint toast.
        if (response == 0) {
            Toast.makeText(ExoPlayer.this, "Download Subtitles From Opensubtitles.co", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (locked) {
            // While locked, the back press is swallowed and the activity stays open.
            Toast.makeText(this, "Player is Locked!", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * mode is this class's internal state, and resizeMode is the PlayerView constant. The
     * parameter shadows the field, which is why the assignment needs this.
     */
    private void applyScaleMode(int mode, int resId, int resizeMode) {
        scaleButton.setImageResource(resId);
        playerView.setResizeMode(resizeMode);
        this.resizeMode = mode;
    }

    /**
     * The intent that plays video under title. The title is also stored under "title", the key that
     * buildMediaInfo reads for the cast title.
     */
    static Intent playIntent(Context caller, String video, String title) {
        // The title is stored before the intent is built, so a cast load in the new activity finds
        // it under "title".
        new AppInitializer(caller).putString("title", title);
        Intent player = new Intent(caller, ExoPlayer.class);
        player.putExtra("video2", video);
        player.putExtra("title", title);
        return player;
    }
}
