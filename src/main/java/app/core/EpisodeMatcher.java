package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Scores a subtitle file name (lowercase) against a wanted season and episode. */
public final class EpisodeMatcher {
    private static final Pattern SEASON_EPISODE = Pattern.compile("s(\\d{1,2})[ ._-]*e(\\d{1,3})|(\\d{1,2})x(\\d{1,3})");
    private static final Pattern EPISODE_ONLY = Pattern.compile("(?:^|[^a-z])(?:e|ep|episode)[ ._-]*(\\d{1,3})(?!\\d)");

    private EpisodeMatcher() {
    }

    /**
     * 10 when the name gives this season and episode (S01E02 or 1x02), 5 when it gives only this
     * episode number, 0 when it names none, and null when it names another episode.
     */
    public static Integer scoreFor(Integer season, Integer episode, String name) {
        Matcher both = SEASON_EPISODE.matcher(name);
        if (both.find()) {
            int foundSeason = Integer.parseInt(both.group(1) != null ? both.group(1) : both.group(3));
            int foundEpisode = Integer.parseInt(both.group(2) != null ? both.group(2) : both.group(4));
            return foundSeason == season && foundEpisode == episode ? Integer.valueOf(10) : null;
        }
        Matcher only = EPISODE_ONLY.matcher(name);
        if (only.find()) {
            return Integer.parseInt(only.group(1)) == episode ? Integer.valueOf(5) : null;
        }
        return 0;
    }
}
