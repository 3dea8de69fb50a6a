// Stand-in for ExoPlayer 2.11 (not served here): a source of media data and the factory that makes them;
// nothing reads data here.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
