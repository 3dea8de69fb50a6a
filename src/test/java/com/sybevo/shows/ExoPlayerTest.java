/*
 * Robolectric tests for the app's ExoPlayer activity, started through start() with a stream URL in
 * video2 and a title, plus live and useragent extras when a live agent is given. Each test reads
 * the SimpleExoPlayer back from the PlayerView and drives the screen through clicks, activity
 * results, dialogs, cast sessions and ad callbacks. After clicks the tests idle the main looper,
 * so posted work has run before anything is asserted. The AppInitializer prefs share storage with
 * the activity, so values put before start() shape that start. The static
 * MainActivityNew.sDefaultFlag is reset after every test.
 */
package com.sybevo.shows;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.*;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerTest {
    /**
     * A progressive file URL that start() uses when the source type does not matter; the cast test
     * also expects it as the content id.
     */
    private static final String MP4 = "http://cdn.example/film.mp4";
    /**
     * Shares storage with the activity, so values put here before start() affect that start, and
     * values the activity writes can be read back.
     */
    private final AppInitializer prefs = new AppInitializer(RuntimeEnvironment.getApplication());
    /**
     * The controller of the activity most recently built by start(); the subtitle test pauses it
     * and the resume test tears it down.
     */
    private ActivityController<ExoPlayer> controller;

    @After
    public void restoreFlag() {
        // sDefaultFlag is static, so without this reset the change made in bannersFollowFlag would
        // carry into later tests.
        MainActivityNew.sDefaultFlag = true;
    }

    /**
     * Builds and fully sets up a new activity each call. A non-null liveAgent adds live=1 and that
     * agent, the same extras TvActivityMain.playChannel sends.
     */
    private ExoPlayer start(String url, String liveAgent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayer.class)
                .putExtra("video2", url).putExtra("title", "Film");
        if (liveAgent != null) {
            intent.putExtra("live", 1).putExtra("useragent", liveAgent);
        }
        controller = Robolectric.buildActivity(ExoPlayer.class, intent).setup();
        return controller.get();
    }

    private ExoPlayer start() {
        return start(MP4, null);
    }

    private static SimpleExoPlayer player(ExoPlayer a) {
        return (SimpleExoPlayer) ((PlayerView) a.findViewById(R.id.player)).getPlayer();
    }

    /**
     * The agent sits in the source's DefaultDataSourceFactory, which wraps a
     * DefaultHttpDataSourceFactory holding the userAgent.
     */
    private static String agent(MediaSource source) {
        DefaultDataSourceFactory f = (DefaultDataSourceFactory) ((BaseMediaSource) source).dataSourceFactory;
        return ((DefaultHttpDataSourceFactory) f.baseDataSourceFactory).userAgent;
    }

    /**
     * Idling after the click makes sure anything the click posted has run before the caller
     * asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playbackPicksSourceAndAgentAndRecovers() {
        // Three starts in one test cover three source types: an HLS playlist with a live agent; a
        // DASH path without one, which falls back to the default browser-like agent; and a
        // progressive file on a host for which the stored hot agent outranks the live one.
        SimpleExoPlayer p = player(start("http://cdn.example/live.m3u8", "TvAgent"));
        assertTrue(p.getMediaSource() instanceof HlsMediaSource);
        // Only the agent followed by a slash is checked; the rest of the user agent string is left
        // open.
        assertTrue(agent(p.getMediaSource()).startsWith("TvAgent/"));
        p = player(start("http://cdn.example/dash/film", null));
        assertTrue(p.getMediaSource() instanceof DashMediaSource);
        assertTrue(agent(p.getMediaSource()).startsWith("Mozilla/5.0 (Linux; Android 5.0.1;"));
        // This is stored before the start so the activity finds it when it builds the source.
        prefs.putString("hot", "HotAgent");
        ExoPlayer a = start("http://hotstar.example/film.mp4", "TvAgent");
        p = player(a);
        assertTrue(p.getMediaSource() instanceof ProgressiveMediaSource);
        assertTrue(agent(p.getMediaSource()).startsWith("HotAgent/"));

        View loading = a.findViewById(R.id.progress);
        // The loading indicator is already hidden once setup has finished.
        assertEquals(INVISIBLE, loading.getVisibility());
        p.seekTo(5000);
        // A source error without BehindLiveWindowException keeps the 5000 ms position; the next
        // error, which wraps one, restarts from 0.
        p.reportError(ExoPlaybackException.createForSource(new IOException()));
        assertEquals(5000, p.getCurrentPosition());
        p.reportError(ExoPlaybackException.createForSource(new IOException(new BehindLiveWindowException())));
        assertEquals(0, p.getCurrentPosition());

        p.seekTo(7000);
        // The play click shows the loader at once; it hides again only after the looper runs, and
        // the 7000 ms position survives.
        a.findViewById(R.id.exo_play).performClick();
        assertEquals(VISIBLE, loading.getVisibility());
        idle();
        assertEquals(INVISIBLE, loading.getVisibility());
        assertEquals(7000, p.getCurrentPosition());
    }

    @Test
    public void controlsLockScaleSubtitlesAndExit() {
        ExoPlayer a = start();
        View control = a.findViewById(R.id.control);
        View unlock = a.findViewById(R.id.unlock);
        // Locking hides the control bar and leaves only the unlock button visible.
        click(a, R.id.lock);
        assertEquals(GONE, control.getVisibility());
        assertEquals(VISIBLE, unlock.getVisibility());
        // While locked, Back is swallowed: the activity shows a toast and stays open.
        a.onBackPressed();
        assertEquals("Player is Locked!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        click(a, R.id.unlock);
        assertEquals(VISIBLE, control.getVisibility());
        assertEquals(GONE, unlock.getVisibility());

        PlayerView view = a.findViewById(R.id.player);
        // Each scale click alternates the resize mode between 4 and 0, starting from 0.
        click(a, R.id.scale);
        assertEquals(4, view.getResizeMode());
        click(a, R.id.scale);
        assertEquals(0, view.getResizeMode());

        View subtitles = a.findViewById(R.id.exo_subtitles);
        // The visible_sub button toggles the subtitle view between gone and visible.
        click(a, R.id.visible_sub);
        assertEquals(GONE, subtitles.getVisibility());
        click(a, R.id.visible_sub);
        assertEquals(VISIBLE, subtitles.getVisibility());
        click(a, R.id.exit);
        assertTrue(a.isFinishing());
    }

    @Test
    public void subtitleFileMergesAndSeeksBack() {
        ExoPlayer a = start();
        SimpleExoPlayer p = player(a);
        MediaSource movie = p.getMediaSource();
        // The 4000 ms position is set before the picker opens, so the merge can be shown to keep
        // it.
        p.seekTo(4000);
        click(a, R.id.subtitles);
        Intent picker = shadowOf(a).getNextStartedActivity();
        // The activity is paused before the result arrives, as it is while the picker runs in
        // front of it.
        controller.pause();
        Uri file = Uri.parse("content://files/film.srt");
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        MediaSource[] merged = ((MergingMediaSource) p.getMediaSource()).mediaSources;
        // The original movie source stays first in the merge, so the subtitle is added beside that
        // same source and does not replace it.
        assertSame(movie, merged[0]);
        SingleSampleMediaSource subtitle = (SingleSampleMediaSource) merged[1];
        assertEquals(file, subtitle.uri);
        // The picked file becomes a SubRip sample, and the position is still 4000 ms after the
        // source changes.
        assertEquals("application/x-subrip", subtitle.format.sampleMimeType);
        assertEquals(4000, p.getCurrentPosition());

        // A cancelled pick changes nothing and only shows a toast.
        shadowOf(a).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("Download Subtitles From Opensubtitles.co", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resumeDialogResumesOrStartsOver() {
        SimpleExoPlayer p = player(start());
        // A first start with no saved position shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        p.seekTo(6000);
        // Tearing the activity down records the 6000 ms position; both later starts find a saved
        // position and show the resume dialog.
        controller.pause().stop().destroy();

        p = player(start());
        // The positive button resumes at the saved 6000 ms.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(6000, p.getCurrentPosition());

        p = player(start());
        p.seekTo(3000);
        // The negative button starts over at 0, even though the player was moved to 3000 before
        // the dialog was answered.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, p.getCurrentPosition());
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void trackDialogOnlyWithTracksAndAppliesChoice() {
        ExoPlayer a = start();
        // With no mapped tracks yet, hasTracks is false and the track button shows no dialog.
        click(a, R.id.track);
        assertNull(ShadowDialog.getLatestDialog());

        DefaultTrackSelector selector = (DefaultTrackSelector) player(a).getTrackSelector();
        Format f = Format.createTextSampleFormat("t", "text/plain", null, -1, 0, "en", null, 0);
        TrackGroupArray audio = new TrackGroupArray(new TrackGroup(f, f));
        TrackGroupArray text = new TrackGroupArray(new TrackGroup(f));
        // Audio renderer 0 gets one group of two tracks and text renderer 1 gets one group of one
        // track, so the dialog has five entries.
        selector.onSelectionActivated(new MappedTrackInfo(
                new int[] {C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT}, new TrackGroupArray[] {audio, text}));
        // Items: Audio t, Audio t, Audio off, Text t, Text off.
        pick(a, 1);
        // Item 1 is the choice {0, 0, 1}, so the audio renderer gets an override of group 0, track
        // 1.
        assertEquals(1, selector.getParameters().getSelectionOverride(0, audio).tracks[0]);
        // Item 4 is {1, -1, -1}, which disables the text renderer.
        pick(a, 4);
        assertTrue(selector.getParameters().getRendererDisabled(1));
    }

    /**
     * Reopens the dialog on each call because a list tap closes it, which the final assertion
     * checks.
     */
    private static void pick(ExoPlayer a, int item) {
        click(a, R.id.track);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void castSessionLoadsVideoAndEndsPlayer() {
        // The cast metadata title comes from this stored value, not from the intent's Film title.
        prefs.putString("title", "On TV");
        ExoPlayer a = start();
        SessionManager sessions = CastContext.getSharedInstance(a).getSessionManager();
        // Starting a session loads the intent's MP4 as video/mp4 and opens
        // ExpandedControlsActivity.
        sessions.startSession(null);
        MediaInfo info = sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
        assertEquals(MP4, info.getContentId());
        assertEquals("video/mp4", info.getContentType());
        assertEquals("On TV", info.getMetadata().getString("com.google.android.gms.cast.metadata.TITLE"));
        String expanded = ExpandedControlsActivity.class.getName();
        assertEquals(expanded, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second session start opens the expanded controls again.
        sessions.startSession(null);
        assertEquals(expanded, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Ending the session finishes the player activity.
        sessions.endCurrentSession(true);
        assertTrue(a.isFinishing());
    }

    @Test
    public void bannersFollowFlag() {
        // With sDefaultFlag still true and Flag 1, the ad container stays hidden while adView3 and
        // adView4 load and adView1 does not.
        prefs.putInt("Flag", 1);
        ExoPlayer first = start();
        assertEquals(GONE, first.findViewById(R.id.ad).getVisibility());
        assertTrue(banner(first, R.id.adView3).isLoading() && banner(first, R.id.adView4).isLoading());
        assertFalse(banner(first, R.id.adView1).isLoading());
        // With sDefaultFlag false, the container shows and adView1 and adView2 load.
        MainActivityNew.sDefaultFlag = false;
        ExoPlayer a = start();
        View ad = a.findViewById(R.id.ad);
        assertEquals(VISIBLE, ad.getVisibility());
        assertTrue(banner(a, R.id.adView1).isLoading() && banner(a, R.id.adView2).isLoading());
        // A failed load hides the container but leaves Flag at 1.
        ads(a, R.id.adView1).onAdFailedToLoad(3);
        assertEquals(GONE, ad.getVisibility());
        assertEquals(1, prefs.getInt("Flag"));
        ad.setVisibility(VISIBLE);
        // Leaving the app from a banner hides the container and raises Flag to 2.
        ads(a, R.id.adView2).onAdLeftApplication();
        assertEquals(GONE, ad.getVisibility());
        assertEquals(2, prefs.getInt("Flag"));
        // After Flag is reset to 1, an opened ad does the same: the container is hidden and Flag
        // becomes 2.
        prefs.putInt("Flag", 1);
        ad.setVisibility(VISIBLE);
        ads(a, R.id.adView1).onAdOpened();
        assertEquals(GONE, ad.getVisibility());
        assertEquals(2, prefs.getInt("Flag"));
        // A later start with Flag 2 keeps the container hidden from the start.
        assertEquals(GONE, start().findViewById(R.id.ad).getVisibility());
    }

    private static AdView banner(ExoPlayer a, int id) {
        return a.findViewById(id);
    }

    /**
     * The banner's listener is called directly to simulate ad events without any network.
     */
    private static AdListener ads(ExoPlayer a, int id) {
        return banner(a, id).getAdListener();
    }
}
