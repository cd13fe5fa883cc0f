package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Compose's rememberSaveable under the name the app's files call. The stand-in keeps no saved
 * instance state, so the value lives as long as this place stays composed and its inputs stay.
 */
public final class SaveableHelpers {
    private SaveableHelpers() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        boolean invalid = false;
        for (Object input : inputs) {
            invalid |= composer.changed(input);
        }
        Object value = composer.rememberedValue();
        if (invalid || value == ComposerEmpty.INSTANCE) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
