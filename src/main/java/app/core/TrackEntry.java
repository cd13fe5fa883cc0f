package app.core;

import androidx.media3.common.Format;

/**
 * A track written to a media container, with its format. As a track list it is a sub-list
 * (appcompat's SubMenuBuilder): entry is the list it opens from and item the item that opens it.
 */
public final class TrackEntry extends app.core.Track {
    public app.core.Track entry;
    public TrackItem item;

    /** The written track. */
    public static final class Track {
        public final Format format;

        public Track(Format format) {
            this.format = format;
        }
    }

    public Track track;
}
