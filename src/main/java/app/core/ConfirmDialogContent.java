/*
 * Composes the two buttons of Discover's confirm dialog. The confirm button removes one of two
 * sets of keys from the store's preferences, depending on clearAll, writes the translated outcome
 * into status and clears pendingConfirm. The cancel button only clears pendingConfirm. The labels
 * come from translations.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The confirmation of Discover's reset (clearAll false: a new identity, so the history of events
 * and seeds starts over) or clear (clearAll true: the cached feed and the queued events); status
 * gets the outcome.
 */
public final class ConfirmDialogContent implements Function2 {
    public final ResourceProvider translations;
    public final TaskScope scope;
    public final DiscoverRepository store;
    public final boolean clearAll;
    public final MutableState status;
    public final MutableState pendingConfirm;

    /**
     * status is cast to MutableState, so a ValueState that is not one throws here, at
     * construction. kind is not used.
     */
    public ConfirmDialogContent(ResourceProvider translations, TaskScope scope, DiscoverRepository store, boolean clearAll,
            ValueState status, MutableState pendingConfirm, int kind) {
        this.translations = translations;
        this.scope = scope;
        this.store = store;
        this.clearAll = clearAll;
        this.status = (MutableState) status;
        this.pendingConfirm = pendingConfirm;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The same boolean picks the button label and, below, the keys that are removed and the
        // outcome text.
        String action = clearAll ? "discover_clear" : "discover_reset";
        OverlayNodes.button(composer, translations.getString(action), () -> {
            if (clearAll) {
                // Clear keeps token and seeded, so the identity and its seeding survive; only the
                // cached feed, its position and the queued events go.
                store.prefs.edit().remove("feed").remove("index").remove("currentContentId").remove("events").apply();
            } else {
                // Reset removes the identity (token) and the seeded flag together with feed and
                // events, but keeps currentContentId. apply writes asynchronously, so the removal
                // is not on disk the moment the click returns.
                store.prefs.edit().remove("token").remove("events").remove("seeded").remove("feed").remove("index").apply();
            }
            status.setValue(translations.getString(clearAll ? "discover_cleared" : "discover_reset_done"));
            // status is set before pendingConfirm is cleared, so the outcome is already in place
            // once the dialog state is reset.
            pendingConfirm.setValue(null);
            return kotlin.Unit.INSTANCE;
        });
        OverlayNodes.button(composer, translations.getString("discover_cancel"), () -> {
            // Cancel touches no preference and leaves status as it was.
            pendingConfirm.setValue(null);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
