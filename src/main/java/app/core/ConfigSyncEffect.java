/*
 * Refreshes Discover's remote config in the background. invoke launches a coroutine on the IO
 * dispatcher that fetches and stores events in mode 1, then posts the state writes to the main
 * looper. config always takes the fresh value, and a held feed is replaced by a copy that carries
 * it. A failed fetch changes nothing.
 */
package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/** Fetches Discover's /config (EventSyncTask mode 1) into config and the held feed; a failed fetch keeps the old one. */
public final class ConfigSyncEffect implements Function2 {
    public final DiscoverRepository store;
    public final MutableState config;
    public final MutableState feed;

    /**
     * The continuation and kind are accepted but not kept.
     */
    public ConfigSyncEffect(DiscoverRepository store, MutableState config, MutableState feed, Object continuation, int kind) {
        this.store = store;
        this.config = config;
        this.feed = feed;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) receiver, kotlinx.coroutines.Dispatchers.getIO(), null, (scope, c) -> {
            try {
                JSONObject fresh = (JSONObject) store.fetchAndStoreEvents(1);
                // The blocking fetch ran on IO; the states are written on the main thread only.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    config.setValue(fresh);
                    DiscoverFeed held = (DiscoverFeed) feed.getValue();
                    // With no feed held yet, only config is updated.
                    if (held != null) {
                        // The cards are copied into a new list, so the new feed shares no list
                        // with the old one.
                        feed.setValue(DiscoverFeed.copy$default(held, new ArrayList(held.cards), fresh, 0));
                    }
                });
            } catch (Exception e) {
                // Offline or refused: the config of the cached feed stays.
            }
            return kotlin.Unit.INSTANCE;
        }, 0);
        // Returns as soon as the coroutine is launched, without waiting for the fetch.
        return kotlin.Unit.INSTANCE;
    }
}
