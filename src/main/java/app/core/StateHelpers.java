package app.core;

/** Compose's rememberUpdatedState under the name the app's files call. */
public final class StateHelpers {
    private StateHelpers() {
    }

    /** A remembered state that always holds the value of the latest composition. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.INSTANCE) {
            remembered = StateFactory.mutableStateOf(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        state.setValue(value);
        return state;
    }
}
