package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A watching-updates preference row: kind 0 switches the category key on or off, kind 1 selects
 * key as the catalog language. Either bumps counter so the screen reads the preferences again.
 */
public final class PreferenceAction implements Function0 {
    public final WatchNotificationStore store;
    public final String key;
    public final MutableIntState counter;
    public final int kind;

    public PreferenceAction(WatchNotificationStore store, String key, MutableIntState counter, int kind) {
        this.store = store;
        this.key = key;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                store.prefs.edit().putBoolean(key, !store.isEnabled(key)).apply();
                break;
            case 1:
                store.prefs.edit().putString("catalogLanguage", key).apply();
                break;
            default:
                throw new IllegalStateException("Unknown preference action " + kind);
        }
        counter.setIntValue(counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
