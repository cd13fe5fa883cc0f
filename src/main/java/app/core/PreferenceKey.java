/*
 * Wraps a preference name so that keys compare, hash and print by that name alone.
 */
package app.core;

/** The key of one stored preference, by name. */
public class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // An instance of any subclass with the same name counts as equal.
        return other instanceof PreferenceKey && ((PreferenceKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
