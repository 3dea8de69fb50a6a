// Stand-in for ExoPlayer 2.11 (not served here): only the listener for the controller's visibility.
package com.google.android.exoplayer2.ui;

public class PlayerControlView {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
