package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Logging, list and effect helpers under the name the app's files call. */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** Logs a warning of the metadata parser. */
    public static void logWarning(String message) {
        Log.w("MetadataUtil", message);
    }

    /** A read-only list of the elements in order (listOf(vararg)). */
    public static List listOf(Object[] elements) {
        return java.util.Collections.unmodifiableList(new ArrayList(Arrays.asList(elements)));
    }

    /**
     * Compose's DisposableEffect with three keys: effect runs when this place enters the
     * composition or a key changes, and the result it returns is disposed when it leaves or before
     * the next run.
     */
    public static void DisposableEffect(Object key1, Object key2, Object key3, Function1 effect, Composer composer) {
        boolean invalid = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == ComposerEmpty.INSTANCE) {
            composer.updateRememberedValue(new DisposableEffectSlot(effect));
        }
    }
}
