package app.core;

/** Compose's rememberLazyGridState under the name the app's files call. */
public final class LazyGridStates {
    private LazyGridStates() {
    }

    /** A remembered grid state starting at the first item. */
    public static LazyGridState rememberLazyGridState(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerEmpty.INSTANCE) {
            value = new LazyGridState(0, 0);
            composer.updateRememberedValue(value);
        }
        return (LazyGridState) value;
    }
}
