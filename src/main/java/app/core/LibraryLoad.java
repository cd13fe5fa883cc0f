package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The root's channel library jobs (while it is in the composition), one after the other on a
 * background thread: LibraryIndexer once a start and again for each refresh (with its refresh
 * flag), with the root's states: the channel library (channels), the catalog's state
 * (catalogState), the status key the start-up notice and the banner show (statusKey) and the
 * home's pinned choice (listingPage). Until channels are pinned, the home's library is the bundled
 * channels, read from the index when it is complete; a change of the pins loads it again
 * (ChannelLoader stage 2). The indexer's own flags and texts are kept here: the notice derives its
 * texts from the status key. It also looks up a typed channel number in the index.
 */
final class LibraryLoad implements RememberedEffect {
    final Context context;
    final boolean tv;
    final ChannelPreferences prefs;
    final ObservableState channels;
    final ObservableState catalogState;
    final ObservableState statusKey;
    final ObservableState listingPage;

    final MutableState finished = (MutableState) StateFactory.mutableStateOf(Boolean.FALSE);
    final MutableState busy = (MutableState) StateFactory.mutableStateOf(Boolean.FALSE);
    final MutableState failed = (MutableState) StateFactory.mutableStateOf(Boolean.FALSE);
    final MutableState refreshRequested = (MutableState) StateFactory.mutableStateOf(Boolean.FALSE);
    final MutableState statusText = (MutableState) StateFactory.mutableStateOf("");
    final MutableState detailText = (MutableState) StateFactory.mutableStateOf("");
    final MutableState ready = (MutableState) StateFactory.mutableStateOf(Boolean.FALSE);
    final MutableState homeLibrary = (MutableState) StateFactory.mutableStateOf(null);

    private CoroutineScope scope;
    private final ExecutorService jobs = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "channel-library");
        thread.setDaemon(true);
        return thread;
    });
    private LibraryIndexer indexer;
    /** The channel library's index. */
    final ShardCatalog repository;
    /** The pinned channel ids the home's library was last loaded for. */
    private List loadedPins;

    LibraryLoad(Context context, boolean tv, ChannelPreferences prefs, ObservableState channels,
            ObservableState catalogState, ObservableState statusKey, ObservableState listingPage) {
        this.context = context;
        this.tv = tv;
        this.prefs = prefs;
        this.channels = channels;
        this.catalogState = catalogState;
        this.statusKey = statusKey;
        this.listingPage = listingPage;
        this.repository = new ShardCatalog(context);
    }

    @Override
    public void onRemembered() {
        ChannelCatalogLoader loader = new ChannelCatalogLoader(context);
        indexer = new LibraryIndexer(new ActivationBatch(prefs.getInterfaceLanguage()), tv, repository,
                channels, finished, busy, failed, statusKey, refreshRequested, statusText, detailText, catalogState,
                homeLibrary, prefs, ready, loader);
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        loadedPins = ((ListingPage) listingPage.getValue()).extraItems;
        jobs.execute(() -> {
            homeLibrary.setValue(pinnedOrBundled(loader, (ListingPage) listingPage.getValue()));
            index();
        });
    }

    /** One run of the indexer, on the library's thread. */
    private void index() {
        CoroutineScope2 indexerScope = scope::getCoroutineContext;
        try {
            BuildersKt.runBlocking(scope.getCoroutineContext(),
                    (receiver, continuation) -> indexer.invoke(indexerScope, (kotlin.coroutines.Continuation) continuation));
        } catch (Throwable stopped) {
            // Forgotten: the scope was cancelled.
        }
    }

    /**
     * A refresh (the notice's ticked Continue or the home's request, which set running): after the
     * jobs before it, the indexer runs again with its refresh flag (the catalog downloaded and
     * merged again); the status key ends with its result and running is cleared.
     */
    void refresh(MutableState running) {
        jobs.execute(() -> {
            refreshRequested.setValue(Boolean.TRUE);
            index();
            running.setValue(Boolean.FALSE);
        });
    }

    /**
     * The pins changed (page): the home's library is loaded again from the index through
     * ChannelLoader stage 2 (the pinned channels in their order, or the bundled ones while none
     * are pinned), without those marked unavailable.
     */
    void pinsChanged(ListingPage page) {
        if (page.extraItems.equals(loadedPins)) {
            return;
        }
        loadedPins = page.extraItems;
        jobs.execute(() -> {
            ListingPage library = pinnedOrBundled(new ChannelCatalogLoader(context), page);
            homeLibrary.setValue(library);
            ChannelResult loaded = ChannelIndexQuery.selected(repository, library.extraItems, tv);
            if (((CatalogState) loaded.state).complete) {
                channels.setValue(PlayerUiHelpers.filterAvailableChannels(prefs, loaded.channels));
            }
        });
    }

    /**
     * The channel-number entry changed to entry (the state holding it): match becomes the channel
     * whose number the entry is, looked up in the index (SearchTask) or else among the home's
     * channels, and is cleared for an entry that is no number or that no channel has.
     */
    void matchNumber(String entry, MutableState entryState, MutableState match) {
        String text = entry == null ? "" : Strings.trim(entry).toString();
        if (!text.matches("[0-9]{1,6}")) {
            match.setValue(null);
            return;
        }
        int number = Integer.parseInt(text);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (receiver, continuation) -> {
            Channel found = numbered(ChannelIndexQuery.search(repository, text, tv, HomeContent.SEARCH_LIMIT).channels, number);
            if (found == null) {
                found = numbered((Collection) channels.getValue(), number);
            }
            if (entry.equals(entryState.getValue())) {
                match.setValue(found);
            }
            return Unit.INSTANCE;
        });
    }

    private static Channel numbered(Collection candidates, int number) {
        for (Object candidate : candidates) {
            if (((Channel) candidate).number == number) {
                return (Channel) candidate;
            }
        }
        return null;
    }

    /** The pinned choice, its channels the bundled ones while none are pinned. */
    private static ListingPage pinnedOrBundled(ChannelCatalogLoader loader, ListingPage pinned) {
        if (!pinned.extraItems.isEmpty()) {
            return pinned;
        }
        List ids = new ArrayList();
        try {
            for (Object channel : loader.loadBundledChannels()) {
                ids.add(((Channel) channel).id);
            }
        } catch (Throwable unreadable) {
            // Without the bundled list the home's library holds the pinned channels only.
        }
        return new ListingPage(pinned.items, ids);
    }

    @Override
    public void onForgotten() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        jobs.shutdownNow();
    }
}
