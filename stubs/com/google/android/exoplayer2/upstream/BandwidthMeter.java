// Stand-in for ExoPlayer 2.11 (not served here): estimates bandwidth; nothing is measured here.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
