package app.core;

import android.util.LongSparseArray;

/** Receives the translated texts of a view's virtual children (Compose's content capture manager for view translation). */
public final class TranslationManager {
    public final LongSparseArray responses = new LongSparseArray();

    /** Keeps each response under its virtual view id. */
    public void onResponses(LongSparseArray received) {
        for (int i = 0; i < received.size(); i++) {
            responses.put(received.keyAt(i), received.valueAt(i));
        }
    }
}
