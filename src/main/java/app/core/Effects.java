package app.core;

import kotlin.jvm.functions.Function2;

/** Compose's effect functions (LaunchedEffect) under the name the app's files call. */
public final class Effects {
    private Effects() {
    }

    /** Runs block (a suspend lambda of the scope) while this place is composed; a new key restarts it. */
    public static void launched(Object key, Function2 block, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectSlot(block));
        }
    }
}
