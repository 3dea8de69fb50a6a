// Stand-in for ExoPlayer 2.11 (not served here): the player's view, a plain FrameLayout that shows
// no video and has no built-in controller. It keeps its player and resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /** The stand-in has no controller, so the listener is never called. */
    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
    }
}
