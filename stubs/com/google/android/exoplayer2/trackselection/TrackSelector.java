// Stand-in for ExoPlayer 2.11 (not served here): the base of the track selectors.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
    public abstract void onSelectionActivated(Object info);
}
