package app.core;

/** Names of trace sections. */
public final class TraceLabels {
    private TraceLabels() {
    }

    /** name as a trace section name: at most 127 characters (the platform's limit). */
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
