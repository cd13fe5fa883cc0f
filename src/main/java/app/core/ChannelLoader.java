/*
 * Bundles several coroutine bodies in one Function2 lambda class, picked by a stage number. Stages
 * 0 to 2 load channel lists from a ShardCatalog's country files and locator file and wrap them in
 * a ChannelResult with the CatalogState. Stage 3 reads or writes the catalog. The remaining stages
 * drive an ExoPlayer's volume and play state or a WebView page's playback. Each constructor fixes
 * the stage and captures its values in the shared fields source, input, param and
 * secondaryStorage. invoke asks create for a copy bound to the new completion, then runs
 * invokeSuspend on that copy, which switches on stage.
 */
package app.core;

import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ChannelLoader extends CoroutineLambda implements Function2 {
    // Selects which of the bundled coroutine bodies this instance runs.
    public final int stage;
    /**
     * The catalog, player or WebView the body acts on; its runtime type depends on stage and is
     * cast back in create and invokeSuspend.
     */
    public final Object source;
    /**
     * In stages 0 to 3 it picks which storage the catalog reads, through regionDir and
     * locatorFile; in the player and page stages it selects play versus pause behaviour instead.
     */
    public final boolean secondaryStorage;
    /**
     * Stage-specific argument: the country key in stage 0, the pinned id list in 1, the selected
     * id collection in 2, the catalog key in 3, the feed in 4, and a saved playback flag state in
     * 5 and 6.
     */
    public final Object input;
    /**
     * Second stage argument: the CatalogState carried into results in stages 0 to 2, the entries
     * to write in stage 3, a boolean state that mutes the player in 4, the settings state in 5,
     * and the flag output in 6.
     */
    public final Object param;

    /**
     * Stage 0: loads one country's channel list by key.
     */
    public ChannelLoader(ShardCatalog shardCatalog, String key, boolean secondary, CatalogState state, Continuation2 completion) {
        super(2, completion);
        this.stage = 0;
        this.source = shardCatalog;
        this.input = key;
        this.secondaryStorage = secondary;
        this.param = state;
    }

    /**
     * Serves stage 1 (param is a CatalogState, input the pinned id list) and stage 3 (param is the
     * entry list, input the key); the caller passes the stage number.
     */
    public ChannelLoader(ShardCatalog shardCatalog, boolean secondary, Object param, Object input, Continuation2 completion, int stage) {
        super(2, completion);
        this.stage = stage;
        this.source = shardCatalog;
        this.secondaryStorage = secondary;
        this.param = param;
        this.input = input;
    }

    /**
     * Stage 2: loads channels for a user-selected collection of ids.
     */
    public ChannelLoader(Collection collection, CatalogState state, ShardCatalog shardCatalog, boolean secondary, Continuation2 completion) {
        super(2, completion);
        this.stage = 2;
        this.input = collection;
        this.param = state;
        this.source = shardCatalog;
        this.secondaryStorage = secondary;
    }

    /**
     * Stage 4: applies mute and autoplay to the player.
     */
    public ChannelLoader(ExoPlayer player, boolean secondary, FeedPreview feed, ObservableValue state, Continuation2 completion) {
        super(2, completion);
        this.stage = 4;
        this.source = player;
        this.secondaryStorage = secondary;
        this.input = feed;
        this.param = state;
    }

    /**
     * Serves stage 5 with an ExoPlayer source and stage 6 with a WebView source; the caller passes
     * the stage number.
     */
    public ChannelLoader(boolean secondary, Object source, ObservableValue input, ObservableValue param, Continuation2 completion, int stage) {
        super(2, completion);
        this.stage = stage;
        this.secondaryStorage = secondary;
        this.source = source;
        this.input = input;
        this.param = param;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.stage) {
            case 0:
                return new ChannelLoader((ShardCatalog) this.source, (String) this.input, this.secondaryStorage, (CatalogState) this.param, completion);
            case 1:
                return new ChannelLoader((ShardCatalog) this.source, this.secondaryStorage, (CatalogState) this.param, (List) this.input, completion, 1);
            case 2:
                return new ChannelLoader((Collection) this.input, (CatalogState) this.param, (ShardCatalog) this.source, this.secondaryStorage, completion);
            case 3:
                return new ChannelLoader((ShardCatalog) this.source, this.secondaryStorage, (List) this.param, (String) this.input, completion, 3);
            case 4:
                return new ChannelLoader((ExoPlayer) this.source, this.secondaryStorage, (FeedPreview) this.input, (ObservableValue) this.param, completion);
            case 5:
                return new ChannelLoader(this.secondaryStorage, (ExoPlayer) this.source, (ObservableValue) this.input, (ObservableValue) this.param, completion, 5);
            default:
                return new ChannelLoader(this.secondaryStorage, (WebView) this.source, (ObservableValue) this.input, (ObservableValue) this.param, completion, 6);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.stage) {
            case 0:
                return ((ChannelLoader) create((CoroutineScope2) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((ChannelLoader) create((CoroutineScope2) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((ChannelLoader) create((CoroutineScope2) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((ChannelLoader) create((CoroutineScope2) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                ((ChannelLoader) create((CoroutineScope2) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 5:
                ((ChannelLoader) create((CoroutineScope2) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((ChannelLoader) create((CoroutineScope2) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int stage = this.stage;
            switch (stage) {
                case 0: {
                    ResultKt2.throwOnFailure(result);
                    String key = (String) this.input;
                    String normalizedKey = ShardCatalog.normalizeKey(key);
                    ShardCatalog catalog = (ShardCatalog) this.source;
                    boolean flag = this.secondaryStorage;
                    List executionResult;
                    // Only the cache lookup holds the lock. The file read below runs outside it,
                    // so two loads of the same key can both read the file, and the later put
                    // replaces the earlier one.
                    synchronized (catalog.cache) {
                        executionResult = (List) catalog.cache.get(normalizedKey);
                    }
                    // On a cache miss, reads the key's .jsonl file from the countries folder of
                    // the region directory that secondaryStorage selects. A missing file yields
                    // the empty list, which is not cached, so the next call checks the disk again.
                    if (executionResult == null) {
                        File regionDir = catalog.regionDir(flag);
                        File countriesDir = new File(regionDir, "countries");
                        String fileName = ShardCatalog.normalizeKey(normalizedKey).concat(".jsonl");
                        File countryFile = new File(countriesDir, fileName);
                        if (!countryFile.isFile()) {
                            executionResult = EmptyItems.INSTANCE;
                        } else {
                            List channelList;
                            if (!countryFile.isFile()) {
                                channelList = Sequences.toList(Sequences.transform(EmptyLines.INSTANCE, new MultiFunctionAdapter(catalog)));
                            } else {
                                FileInputStream stream = new FileInputStream(countryFile);
                                Charset charset = TextEncoding.DEFAULT;
                                InputStreamReader reader = new InputStreamReader(stream, charset);
                                // Lines are mapped through a MultiFunctionAdapter bound to the
                                // catalog and collected into a list, read through a
                                // 32768-character buffer.
                                BufferedReader buffer = new BufferedReader(reader, 32768);
                                try {
                                    channelList = Sequences.toList(Sequences.transform(ListBuilderUtils.lines(buffer), new MultiFunctionAdapter(catalog)));
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        CloseUtils.closeFinally(buffer, th);
                                    }
                                }
                                buffer.close();
                            }
                            // Sorting happens before caching, so later cache hits are already
                            // ordered by ChannelComparator(11).
                            List sortedChannels = CollectionUtils.sortedWith((Iterable) channelList, new ChannelComparator(11));
                            executionResult = sortedChannels;
                            synchronized (catalog.cache) {
                                catalog.cache.put(normalizedKey, sortedChannels);
                                // Secondary storage keeps at most 2 country lists, otherwise 6.
                                // For example, with limit 2 and two keys cached, putting a third
                                // makes the size 3 and one pass of the loop removes one entry.
                                int limit = flag ? 2 : 6;
                                // Drop the oldest cached entries until the cache fits the limit.
                                while (catalog.cache.size() > limit) {
                                    Object eldest = catalog.cache.entrySet().iterator().next();
                                    Map.Entry entry = (Map.Entry) eldest;
                                    catalog.cache.remove(entry.getKey());
                                }
                            }
                        }
                    }
                    // Key eg also pulls active locator entries whose id or title contains the
                    // literal rotana, or whose title contains a second escaped literal, and merges
                    // their channels with the country list.
                    if (normalizedKey.equals("eg")) {
                        ArrayList list1 = new ArrayList();
                        File file2 = ((ShardCatalog) this.source).locatorFile(this.secondaryStorage);
                        if (file2.isFile()) {
                            FileInputStream stream2 = new FileInputStream(file2);
                            Charset charset2 = TextEncoding.DEFAULT;
                            InputStreamReader inputStream2 = new InputStreamReader(stream2, charset2);
                            BufferedReader buffer2 = new BufferedReader(inputStream2, 32768);
                            try {
                                Iterator iterator = ((LineSequence) ListBuilderUtils.lines(buffer2)).iterator();
                                while (iterator.hasNext()) {
                                    String line = (String) iterator.next();
                                    ChannelEntry locatorEntry = ShardCatalog.parseLocatorLine(line);
                                    if (locatorEntry != null && locatorEntry.isActive()
                                            && (StringChecks.contains(locatorEntry.id, "rotana", true)
                                            || StringChecks.contains(locatorEntry.title, "rotana", false)
                                            || StringChecks.contains(locatorEntry.title, "\u0631\u0648\u062a\u0627\u0646\u0627", false))) {
                                        list1.add(locatorEntry);
                                    }
                                }
                            } catch (Throwable th2) {
                                try {
                                    throw th2;
                                } finally {
                                    CloseUtils.closeFinally(buffer2, th2);
                                }
                            }
                            buffer2.close();
                        }
                        // seenIds.add returns false for an id already seen, so only the first
                        // channel for each id in merged survives. The survivors are then re-sorted
                        // with ChannelComparator(10).
                        ArrayList merged = CollectionUtils.plusAll((Iterable) ((ShardCatalog) this.source).findChannels(list1, this.secondaryStorage), (Collection) executionResult);
                        HashSet seenIds = new HashSet();
                        ArrayList filtered = new ArrayList();
                        int size = merged.size();
                        for (int i = 0; i < size; i++) {
                            Object item = merged.get(i);
                            Channel lastChannel = (Channel) item;
                            if (seenIds.add(lastChannel.id)) {
                                filtered.add(item);
                            }
                        }
                        executionResult = CollectionUtils.sortedWith(filtered, new ChannelComparator(10));
                    }
                    CatalogState state = (CatalogState) this.param;
                    // The count comes from channelCounts under the normalized key. With no entry
                    // the info reads "0 channels indexed"; with 42 it reads "42 channels indexed".
                    Integer count = (Integer) state.channelCounts.get(normalizedKey);
                    String info = (count != null ? count.intValue() : 0) + " channels indexed";
                    return new ChannelResult(executionResult, state, info);
                }
                case 1: {
                    ResultKt2.throwOnFailure(result);
                    // Gives constant-time id checks while scanning the locator file; duplicate
                    // pinned ids collapse to one.
                    LinkedHashSet pinnedIds = new LinkedHashSet();
                    pinnedIds.addAll((List) this.input);
                    LinkedHashMap idMap = new LinkedHashMap();
                    ShardCatalog catalog5 = (ShardCatalog) this.source;
                    boolean bold = this.secondaryStorage;
                    File file6 = catalog5.locatorFile(bold);
                    if (file6.isFile()) {
                        FileInputStream stream3 = new FileInputStream(file6);
                        Charset charset3 = TextEncoding.DEFAULT;
                        InputStreamReader reader3 = new InputStreamReader(stream3, charset3);
                        BufferedReader buffer3 = new BufferedReader(reader3, 32768);
                        try {
                            Iterator iterator1 = ((LineSequence) ListBuilderUtils.lines(buffer3)).iterator();
                            while (iterator1.hasNext()) {
                                String line = (String) iterator1.next();
                                ChannelEntry parsed = ShardCatalog.parseLocatorLine(line);
                                if (parsed != null) {
                                    String sidParsed = parsed.id;
                                    if (pinnedIds.contains(sidParsed)) {
                                        // putIfAbsent keeps the first locator line for each pinned
                                        // id, whereas stage 2 keeps the last.
                                        idMap.putIfAbsent(sidParsed, parsed);
                                    }
                                }
                            }
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } finally {
                                CloseUtils.closeFinally(buffer3, th3);
                            }
                        }
                        buffer3.close();
                    }
                    Collection collection = idMap.values();
                    // idMap yields entries in the order their ids first appear in the locator
                    // file, not in pinned-list order. Pinned ids not found there, or a missing
                    // locator file, contribute nothing.
                    List list6 = catalog5.findChannels(CollectionUtils.toList((Iterable) collection), bold);
                    return new ChannelResult(list6, (CatalogState) this.param, "Pinned Home channels ready");
                }
                case 2: {
                    boolean secondary = this.secondaryStorage;
                    CatalogState state = (CatalogState) this.param;
                    ShardCatalog catalog = (ShardCatalog) this.source;
                    ResultKt2.throwOnFailure(result);
                    // Blank keys are dropped and repeats removed by distinct; for example ["a", "
                    // ", "b", "a"] keeps a and b.
                    ArrayList nonBlankKeys = new ArrayList();
                    for (Object shardKey : (Iterable) (Collection) this.input) {
                        if (!StringChecks.isBlank((String) shardKey)) {
                            nonBlankKeys.add(shardKey);
                        }
                    }
                    List selectedIds = CollectionUtils.toList(CollectionUtils.distinct(nonBlankKeys));
                    // An empty selection returns at once without opening the locator file.
                    if (selectedIds.isEmpty()) {
                        return new ChannelResult(EmptyItems.INSTANCE, state, "No selected channels");
                    }
                    HashSet idSet = CollectionUtils.toHashSet((Iterable) selectedIds);
                    LinkedHashMap idMap = new LinkedHashMap();
                    File file = catalog.locatorFile(secondary);
                    if (file.isFile()) {
                        FileInputStream stream = new FileInputStream(file);
                        Charset charset = TextEncoding.DEFAULT;
                        InputStreamReader reader = new InputStreamReader(stream, charset);
                        BufferedReader buffer = new BufferedReader(reader, 32768);
                        try {
                            Iterator iterator2 = ((LineSequence) ListBuilderUtils.lines(buffer)).iterator();
                            while (iterator2.hasNext()) {
                                String line = (String) iterator2.next();
                                ChannelEntry parsed = ShardCatalog.parseLocatorLine(line);
                                if (parsed == null) {
                                    continue;
                                }
                                String id = parsed.id;
                                if (idSet.contains(id)) {
                                    // put lets a later locator line for the same id replace an
                                    // earlier one.
                                    idMap.put(id, parsed);
                                }
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseUtils.closeFinally(buffer, th);
                            }
                        }
                        buffer.close();
                    }
                    Iterable channels = (Iterable) catalog.findChannels(CollectionUtils.toList((Iterable) idMap.values()), secondary);
                    // The map is pre-sized from the channel count, with 10 passed as the fallback
                    // to sizeOrDefault, and never below 16.
                    int capacity = MapSizing.capacityFor(IterableSizes.sizeOrDefault(channels, 10));
                    LinkedHashMap channelsById = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    // A later channel with the same id overwrites an earlier one.
                    for (Object channel : channels) {
                        channelsById.put(((Channel) channel).id, channel);
                    }
                    // Keep the order in which the ids were selected.
                    ArrayList ordered = new ArrayList();
                    // Ids with no matching channel are skipped. For example, selected [a, b, c]
                    // with only c and a found gives [a, c].
                    for (String id : (Iterable<String>) selectedIds) {
                        Channel channel = (Channel) channelsById.get(id);
                        if (channel != null) {
                            ordered.add(channel);
                        }
                    }
                    return new ChannelResult(ordered, state, "Selected channels loaded");
                }
                case 3: {
                    boolean flag = this.secondaryStorage;
                    ResultKt2.throwOnFailure(result);
                    ShardCatalog shardCatalog2 = (ShardCatalog) this.source;
                    List list7 = (List) this.param;
                    // An empty entry list means read and returns the stored index; otherwise the
                    // list is written under the input key.
                    return list7.isEmpty() ? shardCatalog2.readIndex(flag) : shardCatalog2.writeCatalog((String) this.input, list7, flag);
                }
                case 4: {
                    ResultKt2.throwOnFailure(result);
                    ExoPlayer lastChannel_1 = (ExoPlayer) this.source;
                    ObservableValue playerView = (ObservableValue) this.param;
                    CompositionKey screenLocal = DiscoverOverlay.overlayLocal;
                    // Volume is 0 when the param state is true and 1 otherwise.
                    float f = ((Boolean) playerView.getValue()).booleanValue() ? 0.0f : 1.0f;
                    ExoPlayer control = lastChannel_1;
                    control.setVolume(f);
                    // Playback is requested only when secondaryStorage is true and a feed is
                    // present; otherwise play-when-ready is cleared.
                    control.setPlayWhenReady(this.secondaryStorage && ((FeedPreview) this.input) != null);
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    ExoPlayer res = (ExoPlayer) this.source;
                    ResultKt2.throwOnFailure(result);
                    boolean bold = this.secondaryStorage;
                    ObservableValue mutableState = (ObservableValue) this.input;
                    // True pauses. The current play-when-ready is saved into the input state
                    // first, so a later false run knows whether to resume.
                    if (bold) {
                        ExoPlayer control_1 = res;
                        mutableState.setValue(control_1.getPlayWhenReady());
                        control_1.setPlayWhenReady(false);
                    } else {
                        // False resumes only when playback was saved as active and the settings
                        // state is a PlayingStatus. The saved flag is cleared before resuming, so
                        // a second false run does nothing.
                        Object value = mutableState.getValue();
                        if (((Boolean) value).booleanValue()) {
                            AppSettings appSettings = (AppSettings) ((ObservableValue) this.param).getValue();
                            if (appSettings instanceof PlayingStatus) {
                                mutableState.setValue(Boolean.FALSE);
                                res.setPlayWhenReady(true);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                default: {
                    WebView webView = (WebView) this.source;
                    ResultKt2.throwOnFailure(result);
                    boolean bold2 = this.secondaryStorage;
                    ObservableValue output = (ObservableValue) this.param;
                    // True copies the input flag into output and asks the page to pause. The
                    // script calls the page's remote hook only if the page defines it.
                    if (bold2) {
                        ObservableValue paused = (ObservableValue) this.input;
                        CompositionKey overlayLocal = DiscoverOverlay.overlayLocal;
                        Boolean p = (Boolean) paused.getValue();
                        output.setValue(p);
                        webView.evaluateJavascript("window.madflixRemote&&window.madflixRemote('pause');", null);
                    } else {
                        CompositionKey overlayLocal = DiscoverOverlay.overlayLocal;
                        // False sends play only when output is true, and clears output first so
                        // play is sent once.
                        boolean outputPaused = ((Boolean) output.getValue()).booleanValue();
                        if (outputPaused) {
                            output.setValue(Boolean.FALSE);
                            webView.evaluateJavascript("window.madflixRemote&&window.madflixRemote('play');", null);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to an inferred type parameter is unchecked, so any Throwable, checked or not, is
     * rethrown as itself without wrapping. The declared RuntimeException return lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
