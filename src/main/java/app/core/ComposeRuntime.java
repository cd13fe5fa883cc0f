package app.core;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/** Compose runtime functions under the name the app's files call. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    /** CompositionLocalProvider of one local's value around content. */
    public static void provide(ProvidedEntry entry, Function2 content, Composer composer, int changed) {
        provideAll(new ProvidedEntry[]{entry}, content, composer, changed);
    }

    /**
     * CompositionLocalProvider: runs content with the entries' values provided for their locals
     * (later entries win over earlier ones of the same local).
     */
    public static void provideAll(ProvidedEntry[] entries, Function2 content, Composer composer, int changed) {
        Map<Object, Object> provided = new HashMap<>();
        for (ProvidedEntry entry : entries) {
            provided.put(entry.local, entry.value);
        }
        composer.startProviders(provided);
        try {
            // Bits 4-6 of changed are content's; the runtime passes them on shifted into place.
            content.invoke(composer, (changed >> 3) & 14);
        } finally {
            composer.endProviders();
        }
    }
}
