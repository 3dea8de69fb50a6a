// Stand-in for ExoPlayer 2.11 (not served here): a player that decodes nothing. It keeps its state
// (idle until prepared, buffering, then ready on the next turn of the main looper; play-when-ready;
// the position set by seekTo; the prepared source) and tells its listeners of state changes and errors.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final TrackSelector trackSelector;
    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long position;

    SimpleExoPlayer(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        position = 0;
        setState(playWhenReady, STATE_BUFFERING);
        handler.post(() -> {
            if (playbackState == STATE_BUFFERING) {
                setState(playWhenReady, STATE_READY);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        setState(playWhenReady, playbackState);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void stop() {
        setState(playWhenReady, STATE_IDLE);
    }

    public void release() {
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    /** Stand-in hook (not in ExoPlayer): the source last prepared. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /** Stand-in hook (ExoPlayer 2.12+ has it, 2.11 does not): the selector the player was built with. */
    public TrackSelector getTrackSelector() {
        return trackSelector;
    }

    /**
     * Stand-in hook (not in ExoPlayer): fails playback the way the real player does when its source
     * or a renderer fails: the listeners hear of the error, then the player goes idle.
     */
    public void reportError(ExoPlaybackException error) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(error);
        }
        setState(playWhenReady, STATE_IDLE);
    }

    private void setState(boolean playWhenReady, int playbackState) {
        if (playWhenReady == this.playWhenReady && playbackState == this.playbackState) {
            return;
        }
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
