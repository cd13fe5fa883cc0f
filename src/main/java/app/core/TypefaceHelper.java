package app.core;

/** The typeface maker in use. */
public final class TypefaceHelper {
    public static final CompatBase impl = new CompatBase();

    private TypefaceHelper() {
    }
}
