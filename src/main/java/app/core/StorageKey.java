package app.core;

/** PreferenceKey under the name the search-history code uses: the key of one stored preference. */
public class StorageKey extends PreferenceKey {
    public StorageKey(String name) {
        super(name);
    }
}
