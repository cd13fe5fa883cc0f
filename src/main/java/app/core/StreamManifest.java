package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A DASH manifest as the media source keeps it (media3's DashManifest): periods, timing and location. */
public final class StreamManifest {
    /** One period of the manifest and where it starts. */
    public static final class Period {
        public final long startMs;

        public Period(long startMs) {
            this.startMs = startMs;
        }
    }

    public final List<Period> periods = new ArrayList<>();
    public boolean dynamic;
    public long publishTimeMs;
    /** How often a dynamic manifest is refreshed; 0 when the manifest gives none. */
    public long minUpdatePeriodMs;
    /** Where to reload the manifest from; null to reload from where it was loaded. */
    public Uri location;
    /** How to find the server time; null when the manifest gives none. */
    public UtcTimingElement utcTiming;

    public Period getPeriod(int index) {
        return periods.get(index);
    }
}
