package app.core;

/** Compose's state factory functions under the name the app uses. */
public final class StateFactory {
    private StateFactory() {
    }

    /** The icon of sound off (Icons.AutoMirrored.Filled.VolumeOff). */
    public static IconVector mutedIcon() {
        return new IconVector("\uD83D\uDD07");
    }

    /** The refresh icon (Icons.Filled.Refresh). */
    public static IconVector refreshIcon() {
        return new IconVector("\u21BB");
    }

    /** A new mutable state with structural equality. */
    public static ParcelableMutableState mutableStateOf(Object value) {
        return new ParcelableMutableState(value, DefaultPolicy.INSTANCE);
    }

    /** The rule state of a boolean result: 1 for true (kept), 2 for false (rejected). */
    public static int stateOf(boolean value) {
        return value ? 1 : 2;
    }

    /** A remembered state that always holds the latest value (Compose's rememberUpdatedState). */
    public static ParcelableMutableState rememberUpdatedState(Object value, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerEmpty.INSTANCE) {
            slot = mutableStateOf(value);
            composer.updateRememberedValue(slot);
        }
        ParcelableMutableState state = (ParcelableMutableState) slot;
        state.setValue(value);
        return state;
    }
}
