package app.core;

/** MP4 atom helpers. */
public final class AtomUtil {
    private AtomUtil() {
    }

    /** The four characters of an atom type: 0x64617461 is "data". */
    public static String getAtomTypeString(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }
}
