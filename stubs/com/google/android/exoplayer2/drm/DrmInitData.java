// Stand-in for ExoPlayer 2.11 (not served here): DRM data, which no stream here carries.
package com.google.android.exoplayer2.drm;

public final class DrmInitData {
}
