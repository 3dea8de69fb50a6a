// Stand-in for ExoPlayer 2.11 (not served here): thrown when a live stream has moved past the playing position.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
