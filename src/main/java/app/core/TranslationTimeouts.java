package app.core;

import android.util.LongSparseArray;

/** Delivers view translation responses to their manager on the UI thread. */
public final class TranslationTimeouts {
    private TranslationTimeouts() {
    }

    public static void onTimeout(TranslationManager manager, LongSparseArray responses) {
        manager.onResponses(responses);
    }
}
