package app.core;

/** One switch of the Discover settings panel: its preference key, its text key and its default. */
public final class SettingEntry {
    public final Object first;
    public final Object second;
    public final Object third;

    public SettingEntry(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
