package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The root's channel library job, once a start (while it is in the composition): LibraryIndexer on
 * a background thread with the root's states: the channel library (channels), the catalog's
 * state (catalogState), the status key the start-up notice shows (statusKey) and the home's
 * pinned choice (listingPage). Until channels are pinned, the home's library is the bundled
 * channels, read from the index when it is complete. The indexer's own flags and texts are kept
 * here: the notice derives its texts from the status key.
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

    LibraryLoad(Context context, boolean tv, ChannelPreferences prefs, ObservableState channels,
            ObservableState catalogState, ObservableState statusKey, ObservableState listingPage) {
        this.context = context;
        this.tv = tv;
        this.prefs = prefs;
        this.channels = channels;
        this.catalogState = catalogState;
        this.statusKey = statusKey;
        this.listingPage = listingPage;
    }

    @Override
    public void onRemembered() {
        ChannelCatalogLoader loader = new ChannelCatalogLoader(context);
        ShardCatalog repository = new ShardCatalog(context);
        LibraryIndexer indexer = new LibraryIndexer(new ActivationBatch(prefs.getInterfaceLanguage()), tv, repository,
                channels, finished, busy, failed, statusKey, refreshRequested, statusText, detailText, catalogState,
                homeLibrary, prefs, ready, loader);
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        CoroutineScope2 indexerScope = scope::getCoroutineContext;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (receiver, continuation) -> {
            homeLibrary.setValue(pinnedOrBundled(loader));
            return indexer.invoke(indexerScope, (kotlin.coroutines.Continuation) continuation);
        });
    }

    /** The pinned choice, its channels the bundled ones while none are pinned. */
    private ListingPage pinnedOrBundled(ChannelCatalogLoader loader) {
        ListingPage pinned = (ListingPage) listingPage.getValue();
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
    }
}
