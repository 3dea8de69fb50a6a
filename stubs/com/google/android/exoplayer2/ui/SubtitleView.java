// Stand-in for ExoPlayer 2.11 (not served here): the view that shows subtitles; it draws nothing here.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SubtitleView extends View {
    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
