package app.core;

/** The default overscroll effect; the stand-in leaves overscroll to the Android views. */
public final class OverscrollDefaults {
    public static final OverscrollEffect NONE = new OverscrollEffect() {
    };

    private OverscrollDefaults() {
    }

    public static OverscrollEffect rememberOverscrollEffect(Composer composer) {
        return NONE;
    }
}
