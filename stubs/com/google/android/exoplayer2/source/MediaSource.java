// Stand-in for ExoPlayer 2.11 (not served here): a media source; the stand-in ones load nothing.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
