package app.core;

import java.util.Map;
import java.util.Set;

/**
 * The keys of the stored search history: terms are kept in sets under their group's key, with a
 * count of all terms (countKey) and the last term added (primaryKey).
 */
public final class SearchScope {
    public static final StorageKey countKey = new StorageKey("search_history_count");
    public static final StorageKey primaryKey = new StorageKey("search_history_last");

    /** The key of the group whose set holds term, or null. */
    public static StorageKey findKey(MutablePreferences preferences, String term) {
        for (Object o : preferences.map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(term)) {
                return (StorageKey) entry.getKey();
            }
        }
        return null;
    }
}
