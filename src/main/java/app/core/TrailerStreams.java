/*
 * An immutable record of a trailer's video and audio strings, request headers, expiry value,
 * duration in seconds and variant list. It has value equality, a matching hash and a readable
 * toString.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class TrailerStreams {
    public final double durationSeconds;
    public final Map headers;
    public final String audio;
    public final long expiresAt;
    public final String video;
    public final List variants;

    public TrailerStreams(String video, String audio, Map headers, long expiresAt, double durationSeconds, List variants) {
        this.video = video;
        this.audio = audio;
        this.headers = headers;
        this.expiresAt = expiresAt;
        this.durationSeconds = durationSeconds;
        this.variants = variants;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrailerStreams) {
                TrailerStreams trailerStreams = (TrailerStreams) other;
                // All six fields must match. Duration is compared with Double.compare, so NaN
                // equals NaN while 0.0 and -0.0 differ.
                if (this.video.equals(trailerStreams.video) && this.audio.equals(trailerStreams.audio) && this.headers.equals(trailerStreams.headers) && this.expiresAt == trailerStreams.expiresAt && Double.compare(this.durationSeconds, trailerStreams.durationSeconds) == 0 && this.variants.equals(trailerStreams.variants)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds video, audio, headers, expiresAt, duration and variants in that order with
        // multiplier 31, over the same fields that equals compares.
        int result = StringBuilders.hashString(this.video.hashCode() * 31, 31, this.audio);
        return this.variants.hashCode() + ((Double.hashCode(this.durationSeconds) + StringBuilders.hashLong((this.headers.hashCode() + result) * 31, this.expiresAt, 31)) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as TrailerStreams(video=v, audio=a, headers={...}, expiresAt=0,
        // durationSeconds=1.5, variants=[...]).
        StringBuilder sb = new StringBuilder("TrailerStreams(video=");
        sb.append(this.video);
        sb.append(", audio=");
        sb.append(this.audio);
        sb.append(", headers=");
        sb.append(this.headers);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", durationSeconds=");
        sb.append(this.durationSeconds);
        sb.append(", variants=");
        sb.append(this.variants);
        sb.append(")");
        return sb.toString();
    }
}
