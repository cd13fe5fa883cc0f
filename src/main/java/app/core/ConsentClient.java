// Stand-in for an internal client of the consent SDK (com.inmobi.cmp), which the SDK's own job
// (SuspendTask2 kind 25) calls by this app.core name.
package app.core;

import com.inmobi.cmp.ChoiceCmp;

/**
 * Gives the consent string the SDK keeps for this install: the stored US privacy string
 * (IABUSPrivacy_String), "" when none is stored or the SDK has not started.
 */
public final class ConsentClient {
    /** The stored consent string; the identifiers and language are part of the call form. */
    public Object request(boolean refresh, String first, String second, String language) {
        ConsentPrefs storage = ChoiceCmp.g.preferences;
        return storage == null ? "" : storage.getString(37);
    }
}
