package app.core;

/** Text layout helpers under the name the app's files call. */
public final class LayoutHelpers {
    /** A per-thread scratch slot of the text layout helpers. */
    public static final ThreadLocal threadLocal = new ThreadLocal();

    private LayoutHelpers() {
    }

    /** The same padding on all four sides, in dp. */
    public static Modifier padding(Modifier modifier, float all) {
        return modifier.with("padding", new float[]{all, all, all, all});
    }

    /** horizontal padding at start and end, vertical at top and bottom, in dp. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return modifier.with("padding", new float[]{horizontal, vertical, horizontal, vertical});
    }

    /** Modifier.fillMaxSize() */
    public static Modifier fillMaxSize(Modifier modifier) {
        return modifier.with("fillMaxSize", 1.0f);
    }

    /** Modifier.fillMaxWidth() */
    public static Modifier fillMaxWidth(Modifier modifier) {
        return modifier.with("fillMaxWidth", 1.0f);
    }

    /** Compose's BackHandler(enabled, onBack); mask bit 0 means enabled was not given (true). */
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed, int mask) {
        BackHandler.register((mask & 1) != 0 || enabled, onBack, composer);
    }

    /** The numeric region id that a stored region value names; 0 when it names none. */
    public static int regionIdOf(String name) {
        if (name == null) {
            return 0;
        }
        try {
            return Integer.parseInt(name.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
