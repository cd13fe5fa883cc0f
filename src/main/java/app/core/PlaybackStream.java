package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * A playable source of a title: id, type, URL, label, quality, whether it is the trailer, an
 * optional subtitle URL, request headers, and when the URL expires (ms, 0 for never).
 */
public final class PlaybackStream {
    public final long id;
    public final String type;
    public final String url;
    public final String label;
    public final String quality;
    public final boolean isTrailer;
    public final String subtitle;
    public final Map headers;
    public final long expiresAt;

    public PlaybackStream(long id, String type, String url, String label, String quality, boolean isTrailer,
            String subtitle, Map headers, long expiresAt) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.label = label;
        this.quality = quality;
        this.isTrailer = isTrailer;
        this.subtitle = subtitle;
        this.headers = headers;
        this.expiresAt = expiresAt;
    }

    /** The Kotlin default-argument form: mask bit 64 gives no subtitle, bit 128 no headers. */
    public PlaybackStream(long id, String type, String url, String label, String quality, boolean isTrailer,
            String subtitle, Map headers, long expiresAt, int mask) {
        this(id, type, url, label, quality, isTrailer, (mask & 64) != 0 ? null : subtitle,
                (mask & 128) != 0 ? Collections.emptyMap() : headers, expiresAt);
    }

    /**
     * A copy of stream (Kotlin's copy$default): a field whose mask bit is set (type 2, url 4, label 8,
     * quality 16, subtitle 64) keeps stream's value, the others take the given one.
     */
    public static PlaybackStream copy(PlaybackStream stream, String type, String url, String label, String quality,
            String subtitle, int mask) {
        return new PlaybackStream(stream.id, (mask & 2) != 0 ? stream.type : type, (mask & 4) != 0 ? stream.url : url,
                (mask & 8) != 0 ? stream.label : label, (mask & 16) != 0 ? stream.quality : quality, stream.isTrailer,
                (mask & 64) != 0 ? stream.subtitle : subtitle, stream.headers, stream.expiresAt);
    }
}
