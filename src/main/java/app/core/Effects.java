package app.core;

import kotlin.jvm.functions.Function2;

/** Compose's effect functions (LaunchedEffect) under the name the app's files call. */
public final class Effects {
    private Effects() {
    }

    /** launched with one key, under the name Discover calls. */
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        launched(key, block, composer);
    }

    /** launched with two keys: a change of either restarts block. */
    public static void launchedEffect2(Object key1, Object key2, Function2 block, Composer composer) {
        launched(java.util.Arrays.asList(key1, key2), block, composer);
    }

    /** launched with three keys. */
    public static void launchedEffect3(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        launched(java.util.Arrays.asList(key1, key2, key3), block, composer);
    }

    /** launched with any number of keys. */
    public static void launchedEffectKeys(Object[] keys, Function2 block, Composer composer) {
        launched(java.util.Arrays.asList(keys), block, composer);
    }

    /** Compose's DisposableEffect with two keys. */
    public static void disposableEffect2(Object key1, Object key2, kotlin.jvm.functions.Function1 effect, Composer composer) {
        disposableEffectKeys(new Object[]{key1, key2}, effect, composer);
    }

    /** Compose's DisposableEffect with any number of keys. */
    public static void disposableEffectKeys(Object[] keys, kotlin.jvm.functions.Function1 effect, Composer composer) {
        boolean changed = composer.changed(java.util.Arrays.asList(keys));
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectSlot(effect));
        }
    }

    /**
     * Compose's rememberCoroutineScope: a scope on the main thread for the screen's tasks (the caller
     * keeps it in its slot).
     */
    public static TaskScope rememberTaskScope(Composer composer) {
        kotlin.coroutines.CoroutineContext context = kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                .plus(kotlinx.coroutines.Dispatchers.getMain());
        return () -> context;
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
