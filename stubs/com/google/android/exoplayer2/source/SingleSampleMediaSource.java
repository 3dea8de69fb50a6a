// Stand-in for ExoPlayer 2.11 (not served here): a source of one sample (here a subtitle file); it keeps its format.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SingleSampleMediaSource extends BaseMediaSource {
    public final Format format;

    private SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format) {
        super(uri, dataSourceFactory);
        this.format = format;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public SingleSampleMediaSource createMediaSource(Uri uri, Format format, long durationUs) {
            return new SingleSampleMediaSource(uri, dataSourceFactory, format);
        }
    }
}
