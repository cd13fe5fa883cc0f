/*
 * Stores the app's channel and home-screen settings in one private SharedPreferences file and
 * writes each change with apply(). Recent and favourite channels are comma-separated strings, and
 * the player flags are read together into a SourceFlags. Temporarily unavailable channels are a
 * string set, with a timestamp for each channel under a prefixed key. shouldShowDailyNotice and
 * markDailyNoticeShown share the date, count and last-shown keys, so the notice limit holds only
 * if markDailyNoticeShown is called each time the notice is shown.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ChannelPreferences {
    public final SharedPreferences prefs;

    private static final String RECENT_CHANNELS = "recent_channels";
    private static final String HOME_CATEGORY = "home_category";
    private static final String HOME_FOCUSED_CHANNEL = "home_focused_channel";
    private static final String INTERFACE_LANGUAGE = "interface_language";
    private static final String AUTO_PLAY_LAST = "auto_play_last";
    private static final String SHOW_CHANNEL_NUMBERS = "show_channel_numbers";
    private static final String COMPACT_GRID = "compact_grid";
    private static final String PREFER_HD = "prefer_hd";
    private static final String SHOW_UNAVAILABLE_CHANNELS = "show_unavailable_channels";
    private static final String TEMPORARILY_UNAVAILABLE_CHANNELS = "temporarily_unavailable_channels";
    private static final String TEMPORARILY_UNAVAILABLE_TIME_PREFIX = "temporarily_unavailable_time_";
    private static final String VERIFIED_CHANNEL_TIME_PREFIX = "verified_channel_time_";
    private static final String DAILY_LAUNCH_NOTICE_DATE = "daily_launch_notice_date";
    private static final String DAILY_LAUNCH_NOTICE_COUNT = "daily_launch_notice_count";
    private static final String DAILY_LAUNCH_NOTICE_LAST_SHOWN = "daily_launch_notice_last_shown";
    private static final String FAVORITE_CHANNELS = "favorite_channels";

    /**
     * 43,200,000 ms: a verification counts for twelve hours.
     */
    private static final long VERIFIED_CHANNEL_DURATION_MS = 12L * 60L * 60L * 1000L;
    private static final int DAILY_LAUNCH_NOTICE_MAX_COUNT = 2;
    /**
     * 28,800,000 ms: at least eight hours must pass between two daily notices.
     */
    private static final long DAILY_LAUNCH_NOTICE_INTERVAL_MS = 8L * 60L * 60L * 1000L;

    /** The preferences file itself, for readers of single flags (PreferenceReader). */
    public SharedPreferences storage() {
        return prefs;
    }

    public ChannelPreferences(Context context) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    /**
     * The stored order and any duplicates are kept. Blank entries the split yields, such as one
     * between doubled commas, are skipped, so a missing value gives an empty list.
     */
    public ArrayList<String> getRecentChannels() {
        String channelsString = prefs.getString(RECENT_CHANNELS,
                "");
        Iterable entries = (Iterable) Strings.split(channelsString != null ? channelsString : "", new char[]{','}, 0, 6);
        ArrayList<String> channels = new ArrayList<>();
        for (Object entry : entries) {
            if (!Strings.isBlank((String) entry)) {
                channels.add((String) entry);
            }
        }
        return channels;
    }

    public void setHomeFocusedChannel(String channelId) {
        prefs.edit().putString(HOME_FOCUSED_CHANNEL, channelId).apply();
    }

    public String getHomeFocusedChannel() {
        // Null when no channel has been stored.
        return prefs.getString(HOME_FOCUSED_CHANNEL, null);

    }

    /**
     * Arguments are in SourceFlags order: prefer_hd and show_channel_numbers default to true,
     * while compact_grid, auto_play_last and show_unavailable_channels default to false.
     */
    public SourceFlags getPlayerSettings() {
        return new SourceFlags(
                prefs.getBoolean(PREFER_HD, true),
                prefs.getBoolean(SHOW_CHANNEL_NUMBERS, true),
                prefs.getBoolean(COMPACT_GRID, false),
                prefs.getBoolean(AUTO_PLAY_LAST, false),
                prefs.getBoolean(SHOW_UNAVAILABLE_CHANNELS, false)
        );
    }

    /** Stores one of the player settings that getPlayerSettings reads (key: prefer_hd, show_channel_numbers ...). */
    public void setPlayerSetting(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public Set getTemporarilyUnavailableChannels() {
        // A missing key or a null set gives EmptySet.INSTANCE.
        Set<String> stringSet = prefs.getStringSet(TEMPORARILY_UNAVAILABLE_CHANNELS,
                EmptySet.INSTANCE);
        // stored ids are mapped and filtered before being collected into a set
        return stringSet != null
                ? Sequences.toSet(new FilteringSequence(
                        new TransformingSequence(new IterableWrapper((Iterable) stringSet, 1), UnavailableChannelMapper.INSTANCE),
                        true, UnavailableChannelFilter.INSTANCE))
                : EmptySet.INSTANCE;

    }

    /**
     * Reads verified_channel_time_ plus the id, where zero means never verified. E.g. a channel
     * verified at 08:00 stays true until just before 20:00, since the twelve-hour check uses a
     * strict less-than.
     */
    public static boolean isChannelRecentlyVerified(ChannelPreferences preferences, String channelId) {
        long currentTime = System.currentTimeMillis();
        long verificationTime = preferences.prefs.getLong(VERIFIED_CHANNEL_TIME_PREFIX.concat(channelId), 0L);
        return verificationTime > 0L && currentTime - verificationTime < VERIFIED_CHANNEL_DURATION_MS;
    }

    public static boolean shouldShowDailyNotice(ChannelPreferences preferences) {
        long currentTime = System.currentTimeMillis();
        // An ISO yyyy-MM-dd string in the device's default time zone, compared as text with the
        // stored date.
        String currentDate = LocalDate.now().toString();

        SharedPreferences prefs = preferences.prefs;
        String lastNoticeDate = prefs.getString(DAILY_LAUNCH_NOTICE_DATE, null);
        // A stored date other than today makes both the count and the last time zero, so a new day
        // always allows a notice.
        int noticeCount = ObjectUtils.areEqual(lastNoticeDate,currentDate) ? prefs.getInt(DAILY_LAUNCH_NOTICE_COUNT, 0) : 0;
        long lastNoticeTime = ObjectUtils.areEqual(lastNoticeDate,currentDate) ? prefs.getLong(DAILY_LAUNCH_NOTICE_LAST_SHOWN, 0L) : 0L;

        // E.g. a notice shown at 09:00 sets the count to 1. At 15:00 only six hours have passed,
        // so this is false; at 17:00 it is true, and after a second showing the count of 2 blocks
        // the rest of that day.
        return noticeCount < DAILY_LAUNCH_NOTICE_MAX_COUNT && (lastNoticeTime == 0L || currentTime - lastNoticeTime >= DAILY_LAUNCH_NOTICE_INTERVAL_MS);
    }

    public void markTemporarilyUnavailable(String channelId) {
        Set<String> temporarilyUnavailableChannels = prefs.getStringSet(
                TEMPORARILY_UNAVAILABLE_CHANNELS,
                EmptySet.INSTANCE
        );

        // Copied into a new mutable set because the set returned by getStringSet must not be
        // modified.
        Set<String> mutableUnavailableChannels = temporarilyUnavailableChannels != null
                ? Collections2.toMutableSet((Iterable) temporarilyUnavailableChannels)
                : new LinkedHashSet<String>();
        // A duplicate id leaves the set unchanged but still refreshes its timestamp below.
        mutableUnavailableChannels.add(channelId);

        // The set and the timestamp go into one editor, so they are applied together.
        prefs.edit()
                .putStringSet(TEMPORARILY_UNAVAILABLE_CHANNELS, mutableUnavailableChannels)
                .putLong(TEMPORARILY_UNAVAILABLE_TIME_PREFIX.concat(channelId), System.currentTimeMillis())
                .apply();

    }

    public void removeTemporarilyUnavailable(String channelId) {
        Set<String> temporarilyUnavailableChannels = prefs.getStringSet(
                TEMPORARILY_UNAVAILABLE_CHANNELS,
                EmptySet.INSTANCE
        );

        Set<String> mutableUnavailableChannels = temporarilyUnavailableChannels != null
                ? Collections2.toMutableSet((Iterable) temporarilyUnavailableChannels)
                : new LinkedHashSet<String>();

        boolean removed = mutableUnavailableChannels.remove(channelId);

        // Nothing is written when the id was absent; otherwise its timestamp key is removed along
        // with it.
        if (removed) {
            prefs.edit()
                    .putStringSet(TEMPORARILY_UNAVAILABLE_CHANNELS, mutableUnavailableChannels)
                    .remove(TEMPORARILY_UNAVAILABLE_TIME_PREFIX.concat(channelId))
                    .apply();

        }
    }

    public String getInterfaceLanguage() {
        String interfaceLanguage = prefs.getString(INTERFACE_LANGUAGE,"");
        // A missing or blank value gives an empty string.
        return interfaceLanguage!= null ? (Strings.isBlank(interfaceLanguage) ? "" : interfaceLanguage) : "";

    }

    public String getHomeCategory() {

        String category = prefs.getString(HOME_CATEGORY,"home");
        // A missing or blank value falls back to "home" before the mapping below.
        category= category!= null ? (Strings.isBlank(category) ? "home" : category) : "home";
        // The mapping runs on every read and the stored value is left as it is. E.g. a stored
        // "sports" is returned as "collection:sports" and "news" as "category:news"; other values
        // pass through unchanged.
        switch (category) {
            case "all":
                return "home";
            case "sports":
                return "collection:sports";
            case "iraqi":
            case "news":
                return "category:".concat(category);

            default:
                return category;
        }

    }

    /**
     * Stores the raw value; getHomeCategory applies its mapping when reading.
     */
    public void setHomeCategory(String category) {
        prefs.edit().putString(HOME_CATEGORY, category).apply();

    }

    /** The ids of the favourite channels, in the order they were added. */
    public Set<String> getFavoriteChannels() {
        // Kept as a comma-separated list, as recent_channels is: a stored string set loses the order.
        String stored = prefs.getString(FAVORITE_CHANNELS, "");
        // The LinkedHashSet drops repeated ids while keeping each at its first position.
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (Object entry : (Iterable) Strings.split(stored != null ? stored : "", new char[]{','}, 0, 6)) {
            if (!Strings.isBlank((String) entry)) {
                ids.add((String) entry);
            }
        }
        return ids;
    }

    /**
     * Ids are joined in the iteration order of the given set and must not contain a comma, since
     * getFavoriteChannels splits on it. An empty set stores an empty string, which reads back as
     * no favourites.
     */
    public void setFavoriteChannels(Set<String> channelIds) {
        prefs.edit().putString(FAVORITE_CHANNELS, String.join(",", channelIds)).apply();
    }

    /**
     * Records that the daily launch notice was shown now: today's count goes up by one (a new day
     * starts again at one) and the time is kept for the interval check of shouldShowDailyNotice.
     */
    public void markDailyNoticeShown() {
        String currentDate = LocalDate.now().toString();
        int count = ObjectUtils.areEqual(prefs.getString(DAILY_LAUNCH_NOTICE_DATE, null), currentDate)
                ? prefs.getInt(DAILY_LAUNCH_NOTICE_COUNT, 0) : 0;
        prefs.edit()
                .putString(DAILY_LAUNCH_NOTICE_DATE, currentDate)
                .putInt(DAILY_LAUNCH_NOTICE_COUNT, count + 1)
                .putLong(DAILY_LAUNCH_NOTICE_LAST_SHOWN, System.currentTimeMillis())
                .apply();
    }
}
