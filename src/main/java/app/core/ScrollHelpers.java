package app.core;

/** Compose's scroll modifier and state under the name the app's files call. */
public final class ScrollHelpers {
    private ScrollHelpers() {
    }

    /** Lets the content scroll vertically when enabled. */
    public static Modifier verticalScroll(Modifier modifier, Object state, boolean enabled) {
        return modifier.with("scroll", enabled);
    }

    /** The remembered scroll position in pixels, starting at 0. */
    public static MutableIntState rememberScrollState(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerEmpty.INSTANCE) {
            value = new MutableIntState(0);
            composer.updateRememberedValue(value);
        }
        return (MutableIntState) value;
    }
}
