// Stand-in for ExoPlayer 2.11 (not served here): a track's format; it keeps the fields it is given.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.drm.DrmInitData;

public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final String language;

    private Format(String id, String sampleMimeType, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
            int selectionFlags, String language, DrmInitData drmInitData, long subsampleOffsetUs) {
        return new Format(id, sampleMimeType, language);
    }
}
