package app.core;

import kotlin.jvm.functions.Function0;

/**
 * One switch of Discover's settings: stores the opposite of its shown value and moves refreshKey so
 * the panel reads the preferences again; a personalisation change is sent to /preferences.
 */
public final class PreferenceToggleAction implements Function0 {
    public final DiscoverRepository store;
    public final String key;
    public final boolean enabled;
    public final TaskScope scope;
    public final MutableIntState refreshKey;

    public PreferenceToggleAction(DiscoverRepository store, String key, boolean enabled, TaskScope scope, MutableIntState refreshKey) {
        this.store = store;
        this.key = key;
        this.enabled = enabled;
        this.scope = scope;
        this.refreshKey = refreshKey;
    }

    @Override
    public Object invoke() {
        store.prefs.edit().putBoolean(key, !enabled).apply();
        refreshKey.setIntValue(refreshKey.getIntValue() + 1);
        if (key.equals("personalized")) {
            CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, (receiver, continuation) -> {
                try {
                    return store.fetchAndStoreEvents(2);
                } catch (Exception e) {
                    return kotlin.Unit.INSTANCE;
                }
            }, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
