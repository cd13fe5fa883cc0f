package app.core;

import java.util.Map;

/** A playable link with its label and extra request values. */
public final class VideoLink {
    public final String link;
    public final String label;
    public final Map<String, String> extras;

    public VideoLink(String link, String label, Map<String, String> extras) {
        this.link = link;
        this.label = label;
        this.extras = extras;
    }
}
