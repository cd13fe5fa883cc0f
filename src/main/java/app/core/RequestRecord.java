/*
 * Immutable record that pairs a load-control builder target with a string tag and integer flags.
 */
package app.core;

public final class RequestRecord {
    public final LoadControlBuilder target;
    public final String tag;
    public final int flags;

    public RequestRecord(LoadControlBuilder cornerEffect, String str, int i) {
        this.flags = i;
        this.target = cornerEffect;
        this.tag = str;
    }
}
