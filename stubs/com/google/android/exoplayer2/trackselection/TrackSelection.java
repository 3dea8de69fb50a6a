// Stand-in for ExoPlayer 2.11 (not served here): a track selection and the factory the selector is built with.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
