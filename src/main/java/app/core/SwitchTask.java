package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// The task id selects one deferred action; the three slots hold the values it captured.
public final class SwitchTask implements Function0 {
    public final int taskId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The first and third constructors store their bc3 arguments by parameter name, not by
     * position, so callers must pass the order their task id expects.
     */
    public SwitchTask(Object first, bc3 third, bc3 second, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public SwitchTask(Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public SwitchTask(bc3 third, bc3 first, Object second, int taskId) {
        this.taskId = taskId;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds task 5; the g93 argument is ignored.
     */
    public SwitchTask(au1 first, y70 second, fo4 third, g93 unused) {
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
            le5 unit = le5.a;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (taskId) {
                case 0: {
                    Context context = (Context) first;
                    Announcement announcement = (Announcement) second;
                    bc3 state = (bc3) third;
                    AnnouncementScheduler scheduler = AnnouncementScheduler.INSTANCE;
                    String url = announcement.url;
                    context.getClass();
                    opened = false;
                    // State ends false only after a successful launch. It is true when nb2.i0
                    // rejects the URL, when startActivity throws, or when the outcome is not TRUE.
                    if (nb2.i0(url)) {
                        Object outcome;
                        // Any failure from parsing or launching is caught as an n84 and counted as
                        // not opened, so it does not propagate.
                        try {
                            Uri uri = Uri.parse(url);
                            context.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(268435456));
                            outcome = Boolean.TRUE;
                        } catch (Throwable e) {
                            outcome = new n84(e);
                        }
                        Boolean falseValue = Boolean.FALSE;
                        if ((Boolean) (outcome instanceof n84 ? falseValue : outcome)) {
                            opened = true;
                        }
                    }
                    state.setValue(Boolean.valueOf(!opened));
                    return unit;
                }
                case 1: {
                    pv releasable = (pv) first;
                    qv holder = (qv) second;
                    q44 progress = (q44) third;
                    releasable.a();
                    AtomicInteger counter = (qn) holder.d;
                    int expected = progress.a;
                    int current;
                    // decrement only while the 4-bit field at bit 27 still matches
                    do {
                        // A failed compareAndSet means another thread changed the value, so the
                        // loop rereads and retries. If the field does not match, the same value is
                        // written back and the counter is unchanged. For example, with expected 3
                        // and current (3 << 27) | 5, the result is (3 << 27) | 4.
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                    return unit;
                }
                case 2: {
                    g20 node = (g20) first;
                    n34 event = g20.K0(node, (hf3) second, (q9) third);
                    if (event != null) {
                        cm0 config = node.o;
                        if (cc2.a(config.v, -1L)) {
                            pa2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // The XOR flips the top bit of both 32-bit halves of the long returned by
                        // O0.
                        result = event.i(config.O0(event, config.L0(), 0L) ^ 0x8000000080000000L);
                    }
                    return result;
                }
                case 3: {
                    cm0 config = (cm0) first;
                    rf5 bounds = (rf5) second;
                    j20 constraints = (j20) third;
                    m64 queue = config.t;
                    // Entries are taken from the end of the list while each one is ready, and a
                    // null event counts as ready. The first entry that is not ready stops the loop
                    // and stays queued.
                    while (true) {
                        dc3 list = (dc3) queue.b;
                        int count = list.c;
                        if (count == 0) {
                            break;
                        }
                        if (count == 0) {
                            i95.u("MutableVector is empty.");
                            return result;
                        }
                        count--;
                        n34 event = (n34) ((zl0) list.a[count]).a.invoke();
                        boolean ready;
                        if (event == null) {
                            ready = true;
                        } else {
                            ready = cm0.M0(config, event, 0L, 0L, 3);
                        }
                        if (!ready) {
                            break;
                        }
                        dc3 list2 = (dc3) queue.b;
                        ((zl0) list2.m(list2.c - 1)).b.resumeWith(unit);
                    }
                    // config.u is cleared only once the event from config.s reports ready.
                    if (config.u) {
                        n34 event = (n34) config.s.invoke();
                        if (event != null && cm0.M0(config, event, 0L, 0L, 3)) {
                            config.u = false;
                        }
                    }
                    bounds.e = config.K0(constraints, 0L);
                    result = unit;
                    return result;
                }
                case 4: {
                    AccentColor accent = (AccentColor) first;
                    Function0 action = (Function0) second;
                    bc3 state = (bc3) third;
                    if (DiscoverScreen.isAutoplayOn(state)) {
                        state.setValue(Boolean.FALSE);
                        AccentColor.reset(accent);
                    } else {
                        action.invoke();
                    }
                    return unit;
                }
                case 5: {
                    au1 composer = (au1) first;
                    y70 newCtx = (y70) second;
                    fo4 newNode = (fo4) third;
                    th0 tracker = composer.M;
                    y70 oldCtx = tracker.b;
                    // The new context, the new node and the cleared o and v are in place only
                    // while composer.G runs. Each finally restores the saved value, so an
                    // exception inside composer.G leaves the composer and tracker as they were.
                    try {
                        tracker.b = newCtx;
                        fo4 oldNode = composer.G;
                        int[] oldOffsets = composer.o;
                        za3 oldValue = composer.v;
                        composer.o = null;
                        composer.v = null;
                        try {
                            composer.G = newNode;
                            boolean wasEnabled = tracker.e;
                            try {
                                // tracker.e is held false during the call and then restored to its
                                // earlier value, not forced to true.
                                tracker.e = false;
                                composer.G(null, null);
                            } finally {
                                tracker.e = wasEnabled;
                            }
                        } finally {
                            composer.G = oldNode;
                            composer.o = oldOffsets;
                            composer.v = oldValue;
                        }
                    } finally {
                        tracker.b = oldCtx;
                    }
                    return unit;
                }
                case 6: {
                    Channel channel = (Channel) first;
                    Function2 action = (Function2) second;
                    List items = (List) third;
                    // A null channel makes this task do nothing.
                    if (channel != null) {
                        action.invoke(channel, items);
                    }
                    return unit;
                }
                case 7: {
                    Function1 callback = (Function1) first;
                    RailDestination destination = (RailDestination) second;
                    ((bc3) third).setValue(Boolean.FALSE);
                    callback.invoke(destination.id);
                    return unit;
                }
                case 8: {
                    List items = (List) first;
                    Function0 action = (Function0) second;
                    pn3 counter = (pn3) third;
                    // Each call advances the counter by one, and the action fires once the counter
                    // reaches the last index. With 3 items, the counter goes 0 to 1, then 1 to 2,
                    // and the next call runs the action. With an empty list, the action runs
                    // whenever the counter is at least -1.
                    if (counter.f() >= items.size() - 1) {
                        action.invoke();
                    } else {
                        counter.h(counter.f() + 1);
                    }
                    return unit;
                }
                case 9: {
                    Function2 action = (Function2) first;
                    String key = (String) second;
                    action.invoke(key, Boolean.valueOf(!uc2.g(((Map) third).get(key), Boolean.TRUE)));
                    return unit;
                }
                case 10: {
                    n44 flag = (n44) first;
                    ConnectivityManager manager = (ConnectivityManager) second;
                    x92 callback = (x92) third;
                    // Unregisters only while flag.a is set.
                    // ConnectivityManager.unregisterNetworkCallback throws for a callback that is
                    // not registered.
                    if (flag.a) {
                        ez1 hub = ez1.C();
                        int flags = yq5.a;
                        hub.getClass();
                        manager.unregisterNetworkCallback(callback);
                    }
                    return unit;
                }
                case 11: {
                    et4 transformState = (bc3) third;
                    et4 callbackState = (bc3) first;
                    Function0 countFn = (Function0) second;
                    return new jm3((Function4) transformState.getValue(), (Function1) callbackState.getValue(), ((Number) countFn.invoke()).intValue());
                }
                case 12: {
                    i31 holder = (i31) first;
                    vl2 session = (vl2) second;
                    dk2 dialog = (dk2) third;
                    ol2 outerValue = (ol2) holder.getValue();
                    xb2 innerValue = (xb2) session.e.f.getValue();
                    dc dc1 = new dc(innerValue, outerValue);
                    return new pl2(session, outerValue, dialog, dc1);
                }
                case 13: {
                    ChapterInfo info = (ChapterInfo) first;
                    et4 currentState = (bc3) third;
                    bc3 target = (bc3) second;
                    ChapterInfo value = (ChapterInfo) currentState.getValue();
                    // A null current chapter or a different id leaves target unchanged.
                    if (value != null && value.id == info.id) {
                        target.setValue(Boolean.TRUE);
                    }
                    return unit;
                }
                case 14: {
                    bc3 flag = (bc3) third;
                    bc3 other = (bc3) first;
                    pn3 counter = (pn3) second;
                    flag.setValue(Boolean.TRUE);
                    ChannelFilter.setCompletedFlag(other, false);
                    counter.h(counter.f() + 1);
                    return unit;
                }
                case 15: {
                    bc3 flag = (bc3) third;
                    bc3 other = (bc3) first;
                    WebView view = (WebView) second;
                    Boolean trueValue = Boolean.TRUE;
                    flag.setValue(trueValue);
                    other.setValue(trueValue);
                    DiscoverOverlay.postToWebView(view, "state", null, 0L, 12);
                    return unit;
                }
                case 16: {
                    Function0 action = (Function0) first;
                    ExoPlayer player = (ExoPlayer) second;
                    ((bc3) third).setValue(Boolean.FALSE);
                    // A supplied action takes precedence, and the player is driven directly only
                    // when there is none. The state is cleared first on both paths.
                    if (action != null) {
                        action.invoke();
                    } else {
                        oh1 control = (oh1) player;
                        control.F();
                        control.R(true);
                    }
                    return unit;
                }
                case 17: {
                    ((Function1) first).invoke(LayoutScope.copy((LayoutScope) second, KeyBuilder.concat("offline_download:", ((DownloadEntry) ((bc3) third).getValue()).id), null, null, null, null, 509));
                    return unit;
                }
                case 18: {
                    ContentItem item = (ContentItem) first;
                    Function0 action = (Function0) second;
                    bc3 state = (bc3) third;
                    if (item != null) {
                        state.setValue(DiscoverOverlay.stateFor(item));
                    } else {
                        action.invoke();
                    }
                    return unit;
                }
                case 19: {
                    View view = (WebView) first;
                    boolean[] flags = (boolean[]) second;
                    long[] times = (long[]) third;
                    view.post(new ViewRunnable(flags, times, view, 12));
                    return unit;
                }
                case 20: {
                    ExoPlayer player = (ExoPlayer) first;
                    et4 autoplay = (bc3) third;
                    bc3 flag = (bc3) second;
                    bc1 local = DiscoverOverlay.localState;
                    // Acts only when autoplay is off; otherwise neither flag nor player is
                    // touched.
                    if (!((Boolean) autoplay.getValue()).booleanValue()) {
                        flag.setValue(Boolean.FALSE);
                        ((oh1) player).R(true);
                    }
                    return unit;
                }
                case 21: {
                    vt1 target = (vt1) first;
                    jo4 layout = (jo4) second;
                    sk3 selector = (sk3) third;
                    if (target != null) {
                        layout.a(layout.c(target) - layout.t);
                    }
                    List nodes = ml6.i(layout, null, layout.t, null);
                    kh0 head = (kh0) rc0.R0(nodes);
                    Integer key;
                    if (head != null) {
                        key = head.b;
                    } else {
                        key = null;
                    }
                    List ranked = selector.e(key);
                    // ranked is rewritten only when a head key exists and ranked is non-empty.
                    if (key != null && !ranked.isEmpty()) {
                        kh0 lastEntry = (kh0) rc0.J0(ranked);
                        List tail = rc0.G0((Iterable) ranked, 1);
                        int lastIndex = lastEntry.a;
                        Collection collection = (Collection) nb2.T(new kh0(lastIndex, null, key));
                        ranked = rc0.V0((Iterable) tail, collection);
                    }
                    Collection collection = (Collection) nodes;
                    ArrayList merged = rc0.V0((Iterable) ranked, collection);
                    boolean hasMore = selector.i();
                    return new ih0(merged, hasMore);
                }
                case 22: {
                    String text = (String) first;
                    Function0 onNotEmpty = (Function0) second;
                    Function0 onEmpty = (Function0) third;
                    if (!yu4.x0(text)) {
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
                    if (yu4.x0(text)) {
                        action.invoke(value);
                    }
                    return unit;
                }
                case 24: {
                    WatchNotificationStore store = (WatchNotificationStore) first;
                    WatchNotification notification = (WatchNotification) second;
                    pn3 counter = (pn3) third;
                    String id = notification.id;
                    id.getClass();
                    SharedPreferences prefs = store.prefs;
                    SharedPreferences.Editor editor = prefs.edit();
                    Set empty = fe1.a;
                    Set<String> stringSet = prefs.getStringSet("muted", empty);
                    // A missing set is treated as empty. apply() writes asynchronously, so the
                    // counter bump does not wait for the write to reach disk.
                    editor.putStringSet("muted", rk4.x(stringSet != null ? stringSet : empty, id)).apply();
                    counter.h(counter.f() + 1);
                    return unit;
                }
                default: {
                    vr5 worker = (vr5) first;
                    UUID uuid = (UUID) second;
                    ut0 data = (ut0) third;
                    worker.getClass();
                    String idText = uuid.toString();
                    ez1 hub = ez1.C();
                    uuid.toString();
                    Objects.toString(data);
                    hub.getClass();
                    WorkDatabase database = worker.a;
                    // Reading the spec and storing the progress happen in one transaction.
                    database.beginTransaction();
                    try {
                        as5 spec = ((cs5) database.workSpecDao()).c(idText);
                        // Having no spec for this id is an error, and the exception text states
                        // the rule callers must follow.
                        if (spec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // Progress is stored only while the work is RUNNING. In any other state it
                        // is dropped, but the transaction still commits.
                        if (spec.b == ir5.RUNNING) {
                            sr5 progress = new sr5(idText, data);
                            ur5 dao = (ur5) database.workProgressDao();
                            dao.getClass();
                            ou6.H(dao.a, false, true, new c34(12, dao, progress));
                        } else {
                            ez1.C().getClass();
                        }
                        database.setTransactionSuccessful();
                    } catch (Throwable error) {
                        try {
                            ez1.C().getClass();
                            throw error;
                        } finally {
                            database.endTransaction();
                        }
                    }
                    // Reached only on success; the failure path ends the transaction in its own
                    // finally.
                    database.endTransaction();
                    return null;
                }
            }
        } catch (Throwable failure) {
            // Checked exceptions pass through unchanged, since Function0.invoke declares none.
            throw sneakyThrow(failure);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape as it is. The return type exists
        // only so callers can write throw.
        throw (T) thrown;
    }
}
