package app.core;

import android.view.autofill.AutofillManager;

/**
 * Shared instance that overrides nothing, so every event gets the AutofillCallback default
 * behaviour.
 */
public final class NoOpAutofillCallback extends AutofillManager.AutofillCallback {
    public static final NoOpAutofillCallback INSTANCE = new NoOpAutofillCallback();
}
