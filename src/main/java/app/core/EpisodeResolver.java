package app.core;

import java.util.Map;

/** Resolves a link (with its label and extra request values) to playable sources. */
public interface EpisodeResolver {
    void resolve(String link, String label, Map<String, String> extras);
}
