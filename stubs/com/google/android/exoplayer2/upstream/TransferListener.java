// Stand-in for ExoPlayer 2.11 (not served here): hears of data transfers; none happen here.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
