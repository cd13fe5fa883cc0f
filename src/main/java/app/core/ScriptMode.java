/*
 * Three modes, each carrying a lowercase label that toString returns instead of the constant name.
 */
package app.core;

public enum ScriptMode {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String label;

    ScriptMode(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
