/*
 * Wraps a string key. Equality compares the key strings alone, and the hash mixes the key's hash
 * with that of KeyDefaults.INSTANCE. A null key makes equals and hashCode throw.
 */
package app.core;

public final class NamedKey {
    public final String key;

    public NamedKey(String key) {
        KeyDefaults defaults = KeyDefaults.INSTANCE;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NamedKey)) {
            return false;
        }
        NamedKey defaultKey = (NamedKey) obj;
        KeyDefaults defaults = KeyDefaults.INSTANCE;
        return key.equals(defaultKey.key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode() ^ KeyDefaults.INSTANCE.hashCode();
    }
}
