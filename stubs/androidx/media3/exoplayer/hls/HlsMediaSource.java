// Stand-in for Media3's HLS module (androidx.media3:media3-exoplayer-hls, not served by the
// registry): the factory that DefaultMediaSourceFactory loads for HLS items. It plays a playlist's
// segments through Media3's own progressive source and extractors.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * An HLS item: its playlist is fetched when the player prepares it; a multivariant playlist leads
 * to its first variant, and the media playlist's segments (#EXTINF durations) play one after the
 * other. A playlist that can't be fetched or holds no segments is the source's error.
 */
public final class HlsMediaSource extends CompositeMediaSource<Void> {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private MediaSource segments;
    private IOException error;

    HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener transferListener) {
        super.prepareSourceInternal(transferListener);
        try {
            String url = mediaItem.localConfiguration.uri.toString();
            String playlist = fetch(url);
            String variant = firstUri(playlist, "#EXT-X-STREAM-INF");
            if (variant != null) {
                url = resolve(url, variant);
                playlist = fetch(url);
            }
            ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder()
                    .setMediaItem(mediaItem).setMediaSourceFactory(new ProgressiveMediaSource.Factory(dataSourceFactory));
            long durationMs = C.TIME_UNSET;
            int count = 0;
            for (String line : playlist.split("\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    durationMs = (long) (Double.parseDouble(line.substring(8).split(",")[0]) * 1000);
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    builder.add(MediaItem.fromUri(resolve(url, line)), durationMs);
                    count++;
                }
            }
            if (count == 0) {
                throw new IOException("HLS playlist without segments: " + url);
            }
            segments = builder.build();
            prepareChildSource(null, segments);
        } catch (IOException | RuntimeException e) {
            error = e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (error != null) {
            throw error;
        }
        super.maybeThrowSourceInfoRefreshError();
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        refreshSourceInfo(timeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return segments.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        segments.releasePeriod(mediaPeriod);
    }

    @Override
    protected void releaseSourceInternal() {
        super.releaseSourceInternal();
        segments = null;
        error = null;
    }

    private String fetch(String url) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try (DataSourceInputStream in = new DataSourceInputStream(dataSource, new DataSpec.Builder()
                .setUri(url).build())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** The URI line after the first tag line that starts with tag, or null. */
    private static String firstUri(String playlist, String tag) {
        boolean tagged = false;
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (line.startsWith(tag)) {
                tagged = true;
            } else if (tagged && !line.isEmpty() && !line.startsWith("#")) {
                return line;
            }
        }
        return null;
    }

    private static String resolve(String base, String uri) {
        return java.net.URI.create(base).resolve(uri).toString();
    }

    /** The factory DefaultMediaSourceFactory loads by name for HLS items. */
    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[]{C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
