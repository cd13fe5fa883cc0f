package app.core;

import java.util.List;

/** Timed items (media3's Subtitle): event times and the items showing at a time. */
public interface TimestampSource {
    /** The index of the first event time after timeUs, or -1 when there is none. */
    int compareOffset(long timeUs);

    long getTimestamp(int index);

    int getTimestampCount();

    List getTrackList(long timeUs);
}
