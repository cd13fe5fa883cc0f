package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The home's channel lists read from the catalog index (a country's channels, a category's, a
 * search), off the main thread: the screen asks for a list by key and gets it once it has been
 * read (null until then); its arrival recomposes the screen. Kept in the composition.
 */
final class ChannelIndexQuery implements RememberedEffect {
    private static final ExecutorService READER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "channel-index");
        thread.setDaemon(true);
        return thread;
    });

    /** How many lists are kept before they are read again. */
    private static final int MAX_KEPT = 32;

    private final Handler main = new Handler(Looper.getMainLooper());
    /** The lists read so far by key (a new map on each arrival, so the screen that read it recomposes). */
    private final MutableState results = (MutableState) StateFactory.mutableStateOf(Collections.emptyMap());
    private final Set<String> pending = new HashSet<>();
    private volatile boolean forgotten;

    /** The list of key, or null while it is read (the read starts on the first ask). */
    ChannelResult get(String key, Callable<ChannelResult> read) {
        ChannelResult result = (ChannelResult) ((Map) results.getValue()).get(key);
        if (result != null || !pending.add(key)) {
            return result;
        }
        READER.execute(() -> {
            ChannelResult loaded;
            try {
                loaded = read.call();
            } catch (Throwable failure) {
                loaded = new ChannelResult(Collections.emptyList(), null, "");
            }
            ChannelResult done = loaded;
            main.post(() -> {
                pending.remove(key);
                if (!forgotten) {
                    // The lists of the last screens are kept; past MAX_KEPT the older ones are read again.
                    Map current = (Map) results.getValue();
                    Map next = current.size() < MAX_KEPT ? new HashMap(current) : new HashMap();
                    next.put(key, done);
                    results.setValue(next);
                }
            });
        });
        return null;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        forgotten = true;
    }

    // ---- the reads --------------------------------------------------------------------------

    /** A country's channels: its shard (ChannelLoader stage 0). */
    static ChannelResult country(ShardCatalog catalog, String code, boolean tv) {
        CatalogState state = catalog.readIndex(tv);
        return (ChannelResult) CoroutineLauncher.runOn(CoroutineDispatchers.io,
                new ChannelLoader(catalog, code, tv, state, null));
    }

    /**
     * The shown channels whose categories (primary category and collection tags) hold tag, the
     * first limit of them in locator order, resolved from their shards.
     */
    static ChannelResult tagged(ShardCatalog catalog, String tag, boolean tv, int limit) throws Exception {
        CatalogState state = catalog.readIndex(tv);
        List<ChannelEntry> entries = new ArrayList<>();
        File locator = catalog.locatorFile(tv);
        if (locator.isFile()) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(locator), StandardCharsets.UTF_8), 32768)) {
                String line;
                while (entries.size() < limit && (line = reader.readLine()) != null) {
                    ChannelEntry entry = ShardCatalog.parseLocatorLine(line);
                    if (entry != null && entry.isActive() && entry.collections.contains(tag)) {
                        entries.add(entry);
                    }
                }
            }
        }
        return new ChannelResult(catalog.findChannels(entries, tv), state, "");
    }

    /** The channels of ids in their order, those the index has (ChannelLoader stage 2). */
    static ChannelResult selected(ShardCatalog catalog, Collection ids, boolean tv) {
        CatalogState state = catalog.readIndex(tv);
        return (ChannelResult) CoroutineLauncher.runOn(CoroutineDispatchers.io, new ChannelLoader(ids, state, catalog, tv, null));
    }

    /** The channels whose folded text or number matches query (SearchTask mode 0), at most limit. */
    static ChannelResult search(ShardCatalog catalog, String query, boolean tv, int limit) {
        CatalogState state = catalog.readIndex(tv);
        return (ChannelResult) CoroutineLauncher.runOn(CoroutineDispatchers.io,
                new SearchTask(catalog, query, state, tv, limit, false, null));
    }
}
