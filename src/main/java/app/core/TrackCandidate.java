/*
 * Carries a subtitle track as final fields. The constructor stores each argument as given, with no
 * null checks, and keeps the cue list it receives rather than a copy.
 */
package app.core;

import java.util.List;

/** A subtitle track: language, provider, release name and cues. */
public final class TrackCandidate {
    public final String language;
    public final String provider;
    public final String releaseName;
    public final List cues;

    public TrackCandidate(String language, String provider, String releaseName, List cues) {
        this.language = language;
        this.provider = provider;
        this.releaseName = releaseName;
        this.cues = cues;
    }
}
