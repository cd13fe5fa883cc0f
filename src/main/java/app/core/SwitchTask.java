/*
 * Packs one deferred action and up to three captured values into a single Function0. invoke
 * switches on taskId, casts first, second and third to the types that branch needs, and runs it.
 * Ids 0 to 24 each have a branch, and every other id falls to the default, which records work
 * progress. Most branches return Unit. Cases 2, 11, 12 and 21 return a built value or null, and
 * the default returns null. If the id and slot types are mismatched, the cast throws
 * ClassCastException, which, like any throwable, leaves invoke unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.ConnectivityManager.NetworkCallback;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;

import com.ixroro.dijlatv.notifications.AnnouncementWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

// The task id selects one deferred action; the three slots hold the values it captured.
public final class SwitchTask implements Function0 {
    public final int taskId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The first and third constructors store their MutableState arguments by parameter name, not by
     * position, so callers must pass the order their task id expects.
     */
    public SwitchTask(Object first, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState second, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Slots are stored in parameter order, unlike the two MutableState constructors.
     */
    public SwitchTask(Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public SwitchTask(androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState first, Object second, int taskId) {
        this.taskId = taskId;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds task 5; the fourth argument is ignored.
     */
    public SwitchTask(Composer first, List second, SlotReader third, Object unused) {
        this.taskId = 5;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        try {
            boolean opened;
            int taskId = this.taskId;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (taskId) {
                case 0: {
                    Context context = (Context) first;
                    Announcement announcement = (Announcement) second;
                    MutableState state = (MutableState) third;
                    AnnouncementWorker.Companion scheduler = AnnouncementWorker.Companion;
                    String url = announcement.url;
                    // A null context throws NullPointerException here, before the URL is checked.
                    context.getClass();
                    opened = false;
                    // State ends false only after a successful launch. It is true when isValidUrl
                    // rejects the URL, when startActivity throws, or when the outcome is not TRUE.
                    if (ErrorScreen.isValidUrl(url)) {
                        Object outcome;
                        // Any failure from parsing or launching is caught as a ResultFailure and counted as
                        // not opened, so it does not propagate.
                        try {
                            Uri uri = Uri.parse(url);
                            context.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(268435456));
                            outcome = Boolean.TRUE;
                        } catch (Throwable e) {
                            outcome = new ResultFailure(e);
                        }
                        Boolean falseValue = Boolean.FALSE;
                        if ((Boolean) (outcome instanceof ResultFailure ? falseValue : outcome)) {
                            opened = true;
                        }
                    }
                    state.setValue(Boolean.valueOf(!opened));
                    return unit;
                }
                // Calls release() first, then tries to take one off the shared counter in a
                // compare-and-set loop.
                case 1: {
                    Releasable releasable = (Releasable) first;
                    PackedCounterOwner holder = (PackedCounterOwner) second;
                    CounterTag progress = (CounterTag) third;
                    releasable.release();
                    AtomicInteger counter = (Counter) holder.counter;
                    int expected = progress.tag;
                    int current;
                    // decrement only while the 4-bit field at bit 27 still matches
                    do {
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                    return unit;
                }
                case 2: {
                    ScopedLayoutNode node = (ScopedLayoutNode) first;
                    Event event = ScopedLayoutNode.measureIfNeeded(node, (PlaybackSession) second, (MeasureBlock) third);
                    // With no event from measureIfNeeded this branch returns null.
                    if (event != null) {
                        ContentInViewNode config = node.scrollContainer;
                        if (config.viewportSize == -1L) {
                            Logger2.stateError("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // The XOR flips the top bit of both 32-bit halves of the long returned by
                        // relocationOffset.
                        result = event.merge(config.relocationOffset(event, config.containerSize(), 0L) ^ 0x8000000080000000L);
                    }
                    return result;
                }
                // Works from the end of the request list. Each request whose bounds are null or
                // pass isMaxVisible is removed and resumed with Unit. The loop stops at the first
                // that fails, so it and every request before it stay queued.
                case 3: {
                    ContentInViewNode config = (ContentInViewNode) first;
                    ScrollAnimationState bounds = (ScrollAnimationState) second;
                    BringIntoViewSpec constraints = (BringIntoViewSpec) third;
                    BringIntoViewQueue queue = config.requests;
                    while (true) {
                        HandlerList list = (HandlerList) queue.requests;
                        int count = list.size;
                        if (count == 0) {
                            break;
                        }
                        if (count == 0) {
                            Logger2.throwNoSuchElement("MutableVector is empty.");
                            return result;
                        }
                        count--;
                        // count was just decremented, so it indexes the last request in the list.
                        Event event = (Event) ((BringIntoViewRequest) list.items[count]).bounds.invoke();
                        boolean ready;
                        if (event == null) {
                            ready = true;
                        } else {
                            ready = ContentInViewNode.isMaxVisible(config, event, 0L, 0L, 3);
                        }
                        if (!ready) {
                            break;
                        }
                        HandlerList list2 = (HandlerList) queue.requests;
                        ((BringIntoViewRequest) list2.removeAt(list2.size - 1)).continuation.resumeWith(unit);
                    }
                    // config.trackingFocusedChild is cleared only once the event from config.focusedChildBounds
                    // reports ready.
                    if (config.trackingFocusedChild) {
                        Event event = (Event) config.focusedChildBounds.invoke();
                        if (event != null && ContentInViewNode.isMaxVisible(config, event, 0L, 0L, 3)) {
                            config.trackingFocusedChild = false;
                        }
                    }
                    bounds.value = config.scrollDelta(constraints, 0L);
                    result = unit;
                    return result;
                }
                // If DiscoverScreen.isSet(state) holds, the state is cleared and the accent
                // activated without running action; otherwise only action runs.
                case 4: {
                    AccentColor accent = (AccentColor) first;
                    Function0 action = (Function0) second;
                    MutableState state = (MutableState) third;
                    if (DiscoverScreen.isSet(state)) {
                        state.setValue(Boolean.FALSE);
                        AccentColor.activate(accent);
                    } else {
                        action.invoke();
                    }
                    return unit;
                }
                case 5: {
                    Composer composer = (Composer) first;
                    List newCtx = (List) second;
                    SlotReader newNode = (SlotReader) third;
                    ChangeListWriter tracker = composer.changeListWriter;
                    List oldCtx = tracker.changeList;
                    // The new context, the new node and the cleared nodeCountOverrides and
                    // providerUpdates are in place only while composer.recomposeMovableContent runs.
                    // Each finally restores the saved value, so an exception inside it leaves the
                    // composer and tracker as they were.
                    try {
                        // changeList is swapped first and restored last, so reader,
                        // nodeCountOverrides and providerUpdates are back in place before it.
                        tracker.changeList = newCtx;
                        SlotReader oldNode = composer.reader;
                        int[] oldOffsets = composer.nodeCountOverrides;
                        Map oldValue = composer.providerUpdates;
                        composer.nodeCountOverrides = null;
                        composer.providerUpdates = null;
                        try {
                            composer.reader = newNode;
                            boolean wasEnabled = tracker.implicitRootStart;
                            try {
                                // tracker.implicitRootStart is held false during the call and then
                                // restored to its earlier value, not forced to true.
                                tracker.implicitRootStart = false;
                                composer.recomposeMovableContent(null, null);
                            } finally {
                                tracker.implicitRootStart = wasEnabled;
                            }
                        } finally {
                            composer.reader = oldNode;
                            composer.nodeCountOverrides = oldOffsets;
                            composer.providerUpdates = oldValue;
                        }
                    } finally {
                        tracker.changeList = oldCtx;
                    }
                    return unit;
                }
                case 6: {
                    Channel channel = (Channel) first;
                    Function2 action = (Function2) second;
                    List items = (List) third;
                    // A null channel skips action, so items is not delivered.
                    if (channel != null) {
                        action.invoke(channel, items);
                    }
                    return unit;
                }
                // The state is set false before callback receives destination.id, so the callback
                // already sees it false.
                case 7: {
                    Function1 callback = (Function1) first;
                    RailDestination destination = (RailDestination) second;
                    ((MutableState) third).setValue(Boolean.FALSE);
                    callback.invoke(destination.id);
                    return unit;
                }
                case 8: {
                    List items = (List) first;
                    Function0 action = (Function0) second;
                    Counter2 counter = (Counter2) third;
                    // With three items the counter steps 0 to 1 to 2, and at 2 (at least size - 1)
                    // action runs while the counter stays. With no items the bound is -1, so any
                    // non-negative count runs action at once.
                    if (counter.getIntValue() >= items.size() - 1) {
                        action.invoke();
                    } else {
                        counter.setValue(counter.getIntValue() + 1);
                    }
                    return unit;
                }
                case 9: {
                    Function2 action = (Function2) first;
                    String key = (String) second;
                    // true is passed unless the map holds TRUE for key; a missing key, a null or
                    // FALSE all pass true, so the call asks to flip the flag.
                    action.invoke(key, Boolean.valueOf(!Intrinsics.areEqual(((Map) third).get(key), Boolean.TRUE)));
                    return unit;
                }
                case 10: {
                    Ref.BooleanRef flag = (Ref.BooleanRef) first;
                    ConnectivityManager manager = (ConnectivityManager) second;
                    NetworkCallback callback = (NetworkCallback) third;
                    // Unregisters only while flag.element is set.
                    // ConnectivityManager.unregisterNetworkCallback throws for a callback that is
                    // not registered.
                    if (flag.element) {
                        Logger hub = Logger.get();
                        String tag = Logger.tagWithPrefix("NetworkRequestConstraintController");
                        hub.getClass();
                        manager.unregisterNetworkCallback(callback);
                    }
                    return unit;
                }
                // Both states and countFn are read when invoke runs, not when the task was built.
                // Third holds the transform and first the callback.
                case 11: {
                    androidx.compose.runtime.State transformState = (MutableState) third;
                    androidx.compose.runtime.State callbackState = (MutableState) first;
                    Function0 countFn = (Function0) second;
                    return new PagerContent((Function4) transformState.getValue(), (Function1) callbackState.getValue(), ((Number) countFn.invoke()).intValue());
                }
                // Pairs the session's current layout info with holder's current value in a
                // StateBinding, reading each once, and returns a new ItemLayoutState.
                case 12: {
                    LazyHolder holder = (LazyHolder) first;
                    ItemLayoutConfig session = (ItemLayoutConfig) second;
                    SlotScope dialog = (SlotScope) third;
                    ListLayoutState outerValue = (ListLayoutState) holder.getValue();
                    LayoutInfo innerValue = (LayoutInfo) session.layoutHost.layoutInfo.getValue();
                    StateBinding dc1 = new StateBinding(innerValue, outerValue);
                    return new ItemLayoutState(session, outerValue, dialog, dc1);
                }
                case 13: {
                    ChapterInfo info = (ChapterInfo) first;
                    androidx.compose.runtime.State currentState = (MutableState) third;
                    MutableState target = (MutableState) second;
                    ChapterInfo value = (ChapterInfo) currentState.getValue();
                    // target is only ever set TRUE here; a null current chapter or a different id
                    // leaves it as it was instead of clearing it.
                    if (value != null && value.id == info.id) {
                        target.setValue(Boolean.TRUE);
                    }
                    return unit;
                }
                // The flag is set, other's completed flag is cleared, then counter goes up by one,
                // for example 4 to 5.
                case 14: {
                    MutableState flag = (MutableState) third;
                    MutableState other = (MutableState) first;
                    Counter2 counter = (Counter2) second;
                    flag.setValue(Boolean.TRUE);
                    PlayerUiHelpers.setCompletedFlag(other, false);
                    counter.setValue(counter.getIntValue() + 1);
                    return unit;
                }
                case 15: {
                    MutableState flag = (MutableState) third;
                    MutableState other = (MutableState) first;
                    WebView view = (WebView) second;
                    Boolean trueValue = Boolean.TRUE;
                    // Both states become true before the "state" message is posted to the WebView.
                    flag.setValue(trueValue);
                    other.setValue(trueValue);
                    DiscoverOverlay.postToWebView(view, "state", null, 0L, 12);
                    return unit;
                }
                case 16: {
                    Function0 action = (Function0) first;
                    ExoPlayer player = (ExoPlayer) second;
                    ((MutableState) third).setValue(Boolean.FALSE);
                    // A non-null action replaces the default of preparing player and starting
                    // playback. player is touched only in that fallback, so it may be null when
                    // action is given.
                    if (action != null) {
                        action.invoke();
                    } else {
                        ExoPlayer control = (ExoPlayer) player;
                        control.prepare();
                        control.setPlayWhenReady(true);
                    }
                    return unit;
                }
                case 17: {
                    ((Function1) first).invoke(PlaybackStream.copy((PlaybackStream) second, StringOps.concat("offline_download:", ((DownloadStatus) ((MutableState) third).getValue()).id), null, null, null, null, 509));
                    return unit;
                }
                case 18: {
                    ContentItem item = (ContentItem) first;
                    Function0 action = (Function0) second;
                    MutableState state = (MutableState) third;
                    // A non-null item becomes the selection in state; with no item action runs and
                    // state is left alone.
                    if (item != null) {
                        state.setValue(DiscoverOverlay.toSelection(item));
                    } else {
                        action.invoke();
                    }
                    return unit;
                }
                case 19: {
                    View view = (WebView) first;
                    boolean[] flags = (boolean[]) second;
                    long[] times = (long[]) third;
                    // View.post queues the runnable to run later on the view's UI thread instead
                    // of running it inside invoke.
                    view.post(new ViewRunnable(flags, times, view, 12));
                    return unit;
                }
                case 20: {
                    ExoPlayer player = (ExoPlayer) first;
                    androidx.compose.runtime.State autoplay = (MutableState) third;
                    MutableState flag = (MutableState) second;
                    CompositionKey local = DiscoverOverlay.overlayLocal;
                    // Only a false autoplay clears flag and starts playback; a true autoplay
                    // changes nothing.
                    if (!((Boolean) autoplay.getValue()).booleanValue()) {
                        flag.setValue(Boolean.FALSE);
                        ((ExoPlayer) player).setPlayWhenReady(true);
                    }
                    return unit;
                }
                case 21: {
                    LayoutAnchor target = (LayoutAnchor) first;
                    AnchoredLayout layout = (AnchoredLayout) second;
                    EntrySelector selector = (EntrySelector) third;
                    if (target != null) {
                        // The layout scrolls to the target only when one is given; the entries are
                        // gathered either way.
                        layout.scrollTo(layout.positionOf(target) - layout.offset);
                    }
                    List nodes = AnchoredLayout.visibleEntries(layout, null, layout.offset, null);
                    // The key comes from the last visible entry, and stays null when nothing is
                    // visible.
                    RankedEntry head = (RankedEntry) CollectionsKt.lastOrNull(nodes);
                    Integer key;
                    if (head != null) {
                        key = head.key;
                    } else {
                        key = null;
                    }
                    List ranked = selector.entriesAfter(key);
                    // The first ranked entry moves to the end, rebuilt with its index, a null
                    // value and the visible key. Example: ranked [A at index 4, B, C] with key 9
                    // becomes [B, C, entry(4, null, 9)]. A null key or empty list leaves ranked as
                    // returned.
                    if (key != null && !ranked.isEmpty()) {
                        RankedEntry lastEntry = (RankedEntry) CollectionsKt.first(ranked);
                        List tail = CollectionsKt.drop((Iterable) ranked, 1);
                        int lastIndex = lastEntry.index;
                        Collection collection = (Collection) CollectionsKt.listOf(new RankedEntry(lastIndex, null, key));
                        ranked = CollectionsKt.plus((Iterable) tail, collection);
                    }
                    Collection collection = (Collection) nodes;
                    // Ranked entries come first and the visible entries follow them in the page.
                    List merged = CollectionsKt.plus((Iterable) ranked, collection);
                    boolean hasMore = selector.hasMore();
                    return new RankedPage(merged, hasMore);
                }
                case 22: {
                    String text = (String) first;
                    Function0 onNotEmpty = (Function0) second;
                    Function0 onEmpty = (Function0) third;
                    // StringsKt.isBlank counts empty and whitespace-only text as blank, so "  "
                    // runs onEmpty.
                    if (!StringsKt.isBlank(text)) {
                        onNotEmpty.invoke();
                    } else {
                        onEmpty.invoke();
                    }
                    return unit;
                }
                case 23: {
                    String text = (String) first;
                    Function1 action = (Function1) second;
                    String value = (String) third;
                    // action gets the third value, not text, and only when text is blank.
                    if (StringsKt.isBlank(text)) {
                        action.invoke(value);
                    }
                    return unit;
                }
                case 24: {
                    WatchNotificationStore store = (WatchNotificationStore) first;
                    WatchNotification notification = (WatchNotification) second;
                    Counter2 counter = (Counter2) third;
                    String id = notification.id;
                    // A null id throws NullPointerException here, before preferences are touched.
                    id.getClass();
                    SharedPreferences prefs = store.prefs;
                    SharedPreferences.Editor editor = prefs.edit();
                    Set empty = SetsKt.emptySet();
                    Set<String> stringSet = prefs.getStringSet("muted", empty);
                    // A missing set reads as empty. SetsKt.plus builds a new set instead of
                    // changing the one the preferences returned, and apply() writes it without
                    // waiting. An id already muted leaves the set the same, but counter still goes
                    // up.
                    editor.putStringSet("muted", SetsKt.plus(stringSet != null ? stringSet : empty, id)).apply();
                    counter.setValue(counter.getIntValue() + 1);
                    return unit;
                }
                default: {
                    // Reached by every taskId outside 0 to 24, negatives included.
                    WorkProgressWriter worker = (WorkProgressWriter) first;
                    UUID uuid = (UUID) second;
                    Data data = (Data) third;
                    worker.getClass();
                    String idText = uuid.toString();
                    Logger hub = Logger.get();
                    uuid.toString();
                    Objects.toString(data);
                    hub.getClass();
                    WorkDatabase database = worker.database;
                    database.beginTransaction();
                    try {
                        WorkSpec spec = database.workSpecDao().getWorkSpec(idText);
                        // A spec that no longer exists throws inside the transaction, so the catch
                        // below ends it before rethrowing.
                        if (spec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // Progress is stored only for RUNNING work; any other state still commits
                        // an empty transaction.
                        if (spec.state == WorkInfo.State.RUNNING) {
                            WorkProgress progress = new WorkProgress(idText, data);
                            WorkProgressDao dao = (WorkProgressDao) database.workProgressDao();
                            dao.getClass();
                            dao.insert(progress);
                        } else {
                            Logger.get().getClass();
                        }
                        database.setTransactionSuccessful();
                    } catch (Throwable error) {
                        // On failure endTransaction runs in this finally before the error leaves,
                        // so the transaction is never marked successful.
                        try {
                            Logger.get().getClass();
                            throw error;
                        } finally {
                            database.endTransaction();
                        }
                    }
                    // Reached only on success, closing the transaction after
                    // setTransactionSuccessful.
                    database.endTransaction();
                    return null;
                }
            }
        } catch (Throwable failure) {
            // Checked exceptions from any branch leave invoke as they are, not wrapped, even
            // though invoke declares none.
            throw sneakyThrow(failure);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
