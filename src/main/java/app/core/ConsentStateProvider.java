package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the app's consent state from the choice stored in the "madflix_cmp" preferences of the
 * handler's context: UNINITIALIZED while no choice is recorded, else GRANTED or DENIED as
 * ad storage was granted.
 */
public final class ConsentStateProvider {
    public final ConsentDataHandler handler;

    public ConsentStateProvider(ConsentDataHandler handler) {
        this.handler = handler;
    }

    public Object get() {
        Context context = (Context) handler.payload;
        SharedPreferences prefs = context.getSharedPreferences("madflix_cmp", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("choice_recorded", false)) {
            return ConsentState.UNINITIALIZED;
        }
        return prefs.getBoolean("ad_storage", false) ? ConsentState.GRANTED : ConsentState.DENIED;
    }
}
