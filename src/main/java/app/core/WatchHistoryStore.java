/*
 * Persists per-title playback progress as one JSON array string in private shared preferences and
 * answers queries over it. Queries read the whole array through loadEntries. saveEntry rewrites
 * the whole array after merging, filtering, deduplicating, capping and sorting, and keeps at most
 * one entry per keyOf key. The public query and write methods are synchronized on the store, and
 * lastSavedAt throttles progress saves in memory only.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WatchHistoryStore {
    private static final long SAVE_THROTTLE_MS = 5000L;

    public final SharedPreferences prefs;

    /**
     * Maps each key to the wall-clock time of its last accepted progress save. After a new store
     * is built, the first save for each key always passes the throttle, since the missing value
     * counts as 0.
     */
    public final LinkedHashMap lastSavedAt;

    public WatchHistoryStore(Context context) {
        this.prefs = context.getSharedPreferences(
                "madflix_media_watch_history_v1",
                Context.MODE_PRIVATE
        );
        this.lastSavedAt = new LinkedHashMap();
    }

    // Completed means at least 95% watched or at most 90 seconds left.
    public static boolean isCompleted(PlaybackProgress progress) {
        if (progress.durationMs <= 0L) {
            return false;
        }

        long remainingMs = progress.durationMs - progress.positionMs;
        if (!(progress.progressFraction() >= 0.95F)) {
            if (!(0L <= remainingMs && remainingMs < 90_001L)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Identity for matching, deduplication and throttling: the item type's enum name and its id,
     * joined with a colon. Season and episode take no part.
     */
    public static String keyOf(ContentItem item) {
        return Checks.join(item.type.name(), ":", item.id);
    }

    /**
     * Keeps entries with at least 300,000 ms watched or, when duration is known, at least a
     * quarter watched. Completed entries are not excluded, and stored order is kept.
     */
    public synchronized ArrayList getInProgress() {
        Iterable entries = (Iterable) this.loadEntries();
        ArrayList result = new ArrayList();

        for (Object element : entries) {
            PlaybackProgress it = (PlaybackProgress) element;
            if (it.positionMs >= 300_000L
                    || it.durationMs > 0L && it.progressFraction() >= 0.25F) {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Drops completed entries and sorts the rest with ProgressComparator(4). It then keeps only
     * the first entry per key, as the comparator orders them, and at most 30 entries.
     */
    public synchronized List getRecentItems() {
        Iterable entries = (Iterable) this.loadEntries();
        ArrayList notCompleted = new ArrayList();

        for (Object element : entries) {
            PlaybackProgress it = (PlaybackProgress) element;
            if (!isCompleted(it)) {
                notCompleted.add(element);
            }
        }

        Iterable sorted = (Iterable) Collections2.sortedWith(
                notCompleted,
                new ProgressComparator(4)
        );
        HashSet seen = new HashSet();
        ArrayList distinct = new ArrayList();

        for (Object element : sorted) {
            Object key = keyOf(((PlaybackProgress) element).item);
            if (seen.add(key)) {
                distinct.add(element);
            }
        }

        return Collections2.take(distinct, 30);
    }

    /**
     * Returns the first stored entry that matches the item's key and is not completed, or null if
     * there is none.
     */
    public synchronized PlaybackProgress findIncomplete(ContentItem item) {
        Iterator iterator = ((Iterable) this.loadEntries()).iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                PlaybackProgress it = (PlaybackProgress) element;
                if (!keyOf(it.item).equals(keyOf(item)) || isCompleted(it)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        return (PlaybackProgress) found;
    }

    /**
     * Same search as findIncomplete without the completion check, so a finished entry is returned
     * too.
     */
    public synchronized PlaybackProgress findByItem(ContentItem item) {
        Iterator iterator = ((Iterable) this.loadEntries()).iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                PlaybackProgress it = (PlaybackProgress) element;
                if (!keyOf(it.item).equals(keyOf(item))) {
                    continue;
                }
                found = element;
                break;
            }

            found = null;
            break;
        }

        return (PlaybackProgress) found;
    }

    /**
     * Saves at once with the current time and bypasses the throttle.
     */
    public synchronized PlaybackProgress upsertEntry(
            ContentItem item,
            Integer season,
            Integer episode
    ) {
        PlaybackProgress existing = this.findIncomplete(item);
        // Position and duration carry over only when the stored incomplete entry has the same
        // season and episode. For example, with season 1 episode 3 stored at 600,000 ms, opening
        // episode 4 saves position 0.
        boolean sameSelection = existing != null && ObjectUtils.equal(existing.season, season) && ObjectUtils.equal(existing.episode, episode);
        PlaybackProgress entry = new PlaybackProgress(
                item,
                season,
                episode,
                sameSelection ? existing.positionMs : 0L,
                sameSelection ? existing.durationMs : 0L,
                System.currentTimeMillis()
        );
        this.saveEntry(entry);
        return entry;
    }

    public synchronized void saveProgressThrottled(
            ContentItem item,
            Integer season,
            Integer episode,
            long positionMs,
            long durationMs,
            boolean force
    ) {
        long position = positionMs < 0L ? 0L : positionMs;
        long duration = durationMs < 0L ? 0L : durationMs;
        String key = keyOf(item);
        long now = System.currentTimeMillis();

        // Unless forced, a save within 5000 ms of the last accepted one for this key is dropped.
        // With the last save at 10,000 and now at 13,000, nothing is written; at 15,000 the save
        // goes through.
        if (!force) {
            Long lastSaved = (Long) this.lastSavedAt.get(key);
            long lastMs = lastSaved != null ? lastSaved : 0L;
            if (now - lastMs < SAVE_THROTTLE_MS) {
                return;
            }
        }

        this.lastSavedAt.put(key, now);
        this.saveEntry(new PlaybackProgress(item, season, episode, position, duration, now));
    }

    // Keeps up to 30 incomplete and 30 completed entries, newest first.
    public final void saveEntry(PlaybackProgress entry) {
        try {
            // Any stored entry with the same key is removed and the new one is appended, so it
            // replaces the old entry whatever its season or episode.
            String key = keyOf(entry.item);
            Collection input = (Collection) AppUtils.singletonListOf(entry);
            Iterable entries = (Iterable) this.loadEntries();
            ArrayList existingWithoutItem = new ArrayList();

            for (Object element : entries) {
                PlaybackProgress it = (PlaybackProgress) element;
                if (!keyOf(it.item).equals(key)) {
                    existingWithoutItem.add(element);
                }
            }

            ArrayList merged = Collections2.plus(existingWithoutItem, input);
            JSONArray array = new JSONArray();

            ArrayList valid = new ArrayList();
            for (Object element : merged) {
                // Entries whose item id Strings.isEmpty reports empty are dropped, the new entry
                // included.
                if (!Strings.isEmpty(((PlaybackProgress) element).item.id)) {
                    valid.add(element);
                }
            }

            HashSet seen = new HashSet();
            ArrayList distinct = new ArrayList();
            for (Object element : valid) {
                if (seen.add(keyOf(((PlaybackProgress) element).item))) {
                    distinct.add(element);
                }
            }

            // Completed and incomplete entries are capped separately after this sort, so this
            // comparator decides which 30 of each are kept.
            Iterable sorted = (Iterable) Collections2.sortedWith(distinct, new ProgressComparator(5));

            ArrayList incomplete = new ArrayList();
            for (Object element : sorted) {
                if (!isCompleted((PlaybackProgress) element)) {
                    incomplete.add(element);
                }
            }

            Collection recentIncomplete = (Collection) Collections2.take(incomplete, 30);

            ArrayList completed = new ArrayList();
            for (Object element : sorted) {
                if (isCompleted((PlaybackProgress) element)) {
                    completed.add(element);
                }
            }

            List<PlaybackProgress> toSave = (List<PlaybackProgress>) Collections2.sortedWith(
                    Collections2.plus((Iterable) Collections2.take(completed, 30), recentIncomplete),
                    new ProgressComparator(6)
            );

            for (PlaybackProgress progress : toSave) {
                JSONObject json = new JSONObject();
                json.put("item", BorderKt.toJson(progress.item));
                // A missing season or episode is written as -1, which loadEntries turns back into
                // null.
                json.put("season", progress.season != null ? progress.season.intValue() : -1);
                json.put("episode", progress.episode != null ? progress.episode.intValue() : -1);
                json.put("positionMs", progress.positionMs);
                json.put("durationMs", progress.durationMs);
                json.put("updatedAtMs", progress.updatedAtMs);
                array.put(json);
            }

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later loadEntries in this process sees the new array.
            this.prefs.edit().putString("entries", array.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final List loadEntries() {
        String raw = this.prefs.getString("entries", "[]");
        String payload = raw == null ? "" : raw;

        Object result;
        try {
            JSONArray array = new JSONArray(payload);
            ChannelListBuilder entries = AppUtils.newChannelListBuilder();
            int length = array.length();

            for (int i = 0; i < length; i++) {
                // Non-object elements, and items for which BorderKt.fromJson returns null, are
                // skipped instead of failing the whole load.
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    ContentItem item = BorderKt.fromJson(object.optJSONObject("item"));
                    if (item != null) {
                        // Absent or negative season and episode become null; absent or negative
                        // times become 0.
                        int rawSeason = object.optInt("season", -1);
                        Integer seasonVal = rawSeason >= 0 ? rawSeason : null;
                        int rawEpisode = object.optInt("episode", -1);
                        Integer episodeVal = rawEpisode >= 0 ? rawEpisode : null;
                        long positionMs = object.optLong("positionMs", 0L);
                        if (positionMs < 0L) {
                            positionMs = 0L;
                        }
                        long durationMs = object.optLong("durationMs", 0L);
                        if (durationMs < 0L) {
                            durationMs = 0L;
                        }
                        long updatedAtMs = object.optLong("updatedAtMs", 0L);
                        if (updatedAtMs < 0L) {
                            updatedAtMs = 0L;
                        }
                        entries.add(new PlaybackProgress(item, seasonVal, episodeVal, positionMs, durationMs, updatedAtMs));
                    }
                }
            }

            result = AppUtils.buildOrEmpty(entries);
        } catch (Throwable e) {
            result = new Failure(e);
        }

        // Any parse failure yields an empty list, so unreadable stored data reads as no history,
        // and the next saveEntry writes only the new entry.
        return (List) (result instanceof Failure ? EmptyList.instance : result);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
