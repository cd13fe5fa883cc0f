package app.core;

/** A subtitle file picked from a zip archive: its entry name and bytes. */
public final class ZipSubtitle {
    public final String name;
    public final byte[] bytes;

    public ZipSubtitle(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }
}
