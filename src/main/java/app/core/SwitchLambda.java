/*
 * Packs many unrelated one-argument callbacks into a single Function1. Each instance holds a
 * payload captured at construction and an integer kind, and invoke switches on kind to cast the
 * payload and the argument to the types that branch expects. A payload or argument of the wrong
 * type for the chosen kind therefore fails with a ClassCastException only when invoke runs.
 * Side-effect branches return Unit.INSTANCE and the others return a computed value. The instance's
 * own fields never change, so all mutation happens on the payload or the argument.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.text.Charsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 28 have their own case, and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Cast differently in each branch, so the type it must have depends on kind.
     */
    public final Object payload;

    public SwitchLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Same as the two-argument constructor with the argument order swapped; the third argument is
     * ignored.
     */
    public SwitchLambda(int kind, Object payload, Object unused) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                // Delegates to MaxAdRevenueListener.a with the captured Bundle and the string
                // argument, returning whatever it returns.
                return MaxAdRevenueListener.a((Bundle) payload, (String) input);
            case 1:
                DialogContext dialogContext = (DialogContext) input;
                Window target = (Window) payload;
                // A null window is tolerated: both window changes are skipped and the wrapper is
                // still built with null.
                if (target != null) {
                    // -1 is MATCH_PARENT for width and height, and 1024 below is FLAG_FULLSCREEN,
                    // so the window fills its parent without the status bar.
                    target.setLayout(-1, -1);
                }
                if (target != null) {
                    target.addFlags(1024);
                }
                return new WindowWrapper(dialogContext, target);
            case 2:
                String str = (String) input;
                SharedPreferences sp = (SharedPreferences) payload;
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("language", str);
                // apply updates the in-memory preferences at once but writes to disk
                // asynchronously.
                editor.apply();
                return Unit.INSTANCE;
            case 3:
                Context it = (Context) input;
                FrameLayout frameLayout = (FrameLayout) payload;
                // The context argument is unused; the same captured FrameLayout is returned on
                // every call.
                return frameLayout;
            case 4:
                LayoutScope box = (LayoutScope) input;
                Function3 content = (Function3) payload;
                // The two trailing arguments are passed as null.
                content.invoke(box, null, null);
                return Unit.INSTANCE;
            case 5:
                Throwable th = (Throwable) input;
                ContinuationHandle continuationHandle = (ContinuationHandle) payload;
                // The throwable is not forwarded; the handle is cancelled with a null cause
                // whatever the failure was.
                continuationHandle.cancel(null);
                return Unit.INSTANCE;
            case 6:
                Map.Entry entry = (Map.Entry) input;
                HashSet hashSet = (HashSet) payload;
                // True when the entry's key is absent from the captured set, so used as a filter
                // it drops entries whose key is listed.
                return Boolean.valueOf(!hashSet.contains(entry.getKey()));
            case 7:
                float rawFloat = ((Float) input).floatValue();
                CurvedLazyColumnState state = ((CurvedScrollableMeasureScope) payload).state;
                // Turns the delta into whole index steps by dividing by the scale, and a zero
                // scale yields zero steps instead of a division by zero; for example a delta of 30
                // at scale 10 moves 3 indexes before normalize is applied.
                int steps = MathHelpers.roundToInt(state.getScale() != 0 ? rawFloat / state.getScale() : 0.0f);
                int normalized = state.normalize(state.getIndex() + steps);
                state.scrollState.set(normalized);
                return Unit.INSTANCE;
            case 8:
                int line = ((Integer) input).intValue();
                TextLayoutResult layout = (TextLayoutResult) payload;
                // line indexes both labels and getItem, so it must be in range for both; the
                // result reads as label, colon, text.
                return layout.labels[line] + ": " + layout.getItem(line).getText();
            case 9:
                TraversableNode node = (TraversableNode) input;
                ValueHolder list = (ValueHolder) payload;
                SemanticsConfig config = ((DelegatingSemanticsNode) node).config;
                // The holder starts with no list: the first collected node creates a one-element
                // list and later nodes append to it.
                List<SemanticsConfig> values = (List) list.value;
                if (values != null) {
                    values.add(config);
                } else {
                    values = AppUtils.arrayListOf(config);
                }
                list.value = values;
                // Descendants of a collected node are not visited, while traversal continues
                // elsewhere.
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            case 10:
                MatchResultWrapper match = (MatchResultWrapper) input;
                CertificateFactory certificateFactory = (CertificateFactory) payload;
                // The whole matched text is turned into UTF-8 bytes and parsed as one certificate.
                String text2 = match.matcher.group();
                byte[] bytes = text2.getBytes(Charsets.UTF_8);
                Certificate genCert;
                try {
                    genCert = certificateFactory.generateCertificate(new ByteArrayInputStream(bytes));
                } catch (CertificateException e) {
                    // The checked CertificateException leaves invoke unwrapped, since invoke
                    // cannot declare it.
                    throw rethrow(e);
                }
                // The cast assumes the factory produces X.509 certificates.
                return (X509Certificate) genCert;
            case 11:
                ProgressHolder progressHolder = (ProgressHolder) payload;
                DrawScope drawScope = (DrawScope) input;
                // Nothing is stored at zero or negative progress; positive progress stores a range
                // with a StrokeStyle of 1.0 under the draw key.
                if (progressHolder.progress.getValue() > 0.0f) {
                    ProgressBarRangeInfo progressRangeInfo = new ProgressBarRangeInfo(progressHolder.progress.getValue(), new StrokeStyle(1.0f));
                    drawScope.put(TranslationKeys.DRAW_KEY, progressRangeInfo);
                }
                return Unit.INSTANCE;
            case 12:
                TextInputSession session = (TextInputSession) payload;
                session.edit(input);
                return Unit.INSTANCE;
            case 13:
                Throwable th2 = (Throwable) input;
                RecomposerState recomposerState = (RecomposerState) payload;
                // The original failure is attached as the cause, so whoever receives the
                // cancellation can still reach it.
                CancellationException cause = new CancellationException("Recomposer effect job completed");
                cause.initCause(th2);
                // Holding stateLock keeps the continuation check and the state updates together
                // with respect to other holders of the lock.
                synchronized (recomposerState.stateLock) {
                    CancellableContinuation currentCont = recomposerState.continuation;
                    // With a waiting continuation the state becomes ShuttingDown and the waiter is
                    // resumed with the cancellation; without one the cause is stored and the state
                    // goes straight to ShutDown.
                    if (currentCont != null) {
                        recomposerState.stateFlow.update(null, RecomposerStatus.ShuttingDown);
                        currentCont.resumeWithException(cause);
                        recomposerState.runner = null;
                        // The cleanup receives the original throwable, not the wrapping
                        // cancellation.
                        currentCont.invokeOnCancellation(new EffectCleanup(0, recomposerState, th2));
                    } else {
                        recomposerState.failure = cause;
                        recomposerState.stateFlow.update(null, RecomposerStatus.ShutDown);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                ((ActionBinder) payload).bind((ActionCallback) input);
                return Unit.INSTANCE;
            case 15:
                RoomDatabaseHolder roomDatabase = (RoomDatabaseHolder) input;
                DatabaseConfigHolder configHolder = (DatabaseConfigHolder) payload;
                // Replaces any database stored earlier in the holder.
                configHolder.roomHolder = roomDatabase;
                return Unit.INSTANCE;
            case 16:
                DatabaseConfig configuration = (DatabaseConfig) input;
                DatabaseOpenFactory factory = (DatabaseOpenFactory) payload;
                return factory.createOpenHelper(configuration);
            case 17:
                SelectionHandle selectionHandle = ((SelectionHolder) payload).handle;
                // With no handle set the result is TRUE, so the input counts as accepted.
                return selectionHandle != null ? selectionHandle.select(input) : Boolean.TRUE;
            case 18:
                float delta = (Float) input;
                SliderState state2 = (SliderState) payload;
                // Adds the fractional remainder left by earlier calls, so deltas smaller than one
                // unit accumulate instead of being lost.
                float newVal = state2.counter.get() + delta + state2.remainder;
                float clamped = CloseHelper.clamp(newVal, 0.0f, state2.maxValue.get());
                boolean withinBounds = newVal == clamped;
                float consumed = clamped - state2.counter.get();
                // Example: counter 5, remainder 0.3, delta 1.4, max 10 gives newVal 6.7, consumed
                // 1.7, offset 2, then counter 7 and remainder -0.3.
                int counterOffset = Math.round(consumed);
                state2.counter.set(state2.counter.get() + counterOffset);
                state2.remainder = consumed - counterOffset;
                // Within bounds the full delta is reported as used; when clamped, only the
                // distance moved is reported, e.g. counter 9, max 10, delta 3, remainder 0 returns
                // 1.
                return withinBounds ? delta : consumed;
            case 19:
                long velocityAbs = ((TimeValue) input).value;
                FlingState state3 = (FlingState) payload;
                long startVel = state3.startPosition;
                FlingState state4 = (FlingState) payload;
                // The target comes from the stored start position, the argument's value and the
                // decay, and is returned wrapped in a new TimeValue.
                Long targetPosition2 = Long.valueOf(state3.computeFling(startVel, velocityAbs, state4.flingDecay));
                return new TimeValue(targetPosition2.longValue());
            case 20:
                PointerEvent pointerEvent = (PointerEvent) input;
                FlowEditor flowEditor = (FlowEditor) payload;
                long positionUnclipped = pointerEvent.timestamp;
                TextFieldState value = (TextFieldState) flowEditor.editorState;
                boolean stateChanged = false;
                // An edit is applied only when the field is active, its text is non-empty and the
                // connection has a target; if any of these is missing the event stays unconsumed.
                if (value.isActive() && value.getValue().annotated.text.length() != 0
                        && value.connection != null && value.connection.getTarget() != null) {
                    flowEditor.applyEdit(value.getValue(), positionUnclipped, false, FocusDirection.DEFAULT);
                    stateChanged = true;
                }
                if (stateChanged) {
                    pointerEvent.consume();
                }
                return Unit.INSTANCE;
            case 21:
                ProviderFactory2 factory2 = (ProviderFactory2) payload;
                // The argument is ignored; the captured factory's result is returned.
                return factory2.invoke();
            case 22:
                Object obj = input;
                SubscriptionManager manager = (SubscriptionManager) payload;
                ObserverHolder removed = manager.observers;
                if (!Strings.isSame(manager.observers, removed)) {
                    Logger3.warn("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // The manager holds either one watched object in singleWatched or a set in
                // watchSet: the first object goes into singleWatched, and the second moves both
                // into a new set and clears singleWatched.
                ItemSet addingTo = manager.watchSet;
                if (addingTo == null) {
                    Object workingSoleSubscription = manager.singleWatched;
                    if (workingSoleSubscription == null) {
                        manager.singleWatched = obj;
                    } else {
                        ItemSet atomicReference = EmptyWatchSet.INSTANCE;
                        ItemSet twoElementTable = new ItemSet();
                        twoElementTable.add(workingSoleSubscription);
                        twoElementTable.add(obj);
                        manager.watchSet = twoElementTable;
                        manager.singleWatched = null;
                    }
                } else {
                    Object ignored = manager.singleWatched;
                    if (ignored != null) {
                        Logger3.warn("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    // Once a set exists, every further object is added to it.
                    addingTo.add(obj);
                }
                return Unit.INSTANCE;
            case 23:
                Object value2 = input;
                SnapshotWatcher watcher = (SnapshotWatcher) payload;
                synchronized (watcher.lock) {
                    SnapshotRecord value3 = watcher.current;
                    Object key2 = value3.key;
                    int hashCode = value3.generation;
                    ObserverSet set = value3.observers;
                    // The observer set is created lazily on the first read and registered in the
                    // table under the record's key, so later reads reuse it.
                    if (set == null) {
                        set = new ObserverSet();
                        value3.observers = set;
                        value3.table.put(key2, set);
                    }
                    // The read is recorded with the record's generation and key while the lock is
                    // still held.
                    value3.recordRead(value2, hashCode, key2, set);
                }
                return Unit.INSTANCE;
            case 24:
                DataEvent event = (DataEvent) input;
                Function2 function2 = (Function2) payload;
                FunctionHolder holder = CoroutineHolder.LAZY;
                Object value4 = event.state.getValue();
                Function1 function1 = (Function1) holder.mapper;
                Object obj2 = event.input;
                // The event input is first mapped by the shared mapper, then the callback gets the
                // current state value and the mapped input.
                function2.invoke(value4, function1.invoke(obj2));
                return Unit.INSTANCE;
            case 25:
                ConstraintsHolder opiPaint = (ConstraintsHolder) input;
                Drawable emoji = (Drawable) payload;
                CanvasHolder platformEnv = opiPaint.getMeasureScope().getCanvas();
                long bitsLeft = opiPaint.getPackedSize();
                // Width and height are packed as float bit patterns in the high and low 32 bits
                emoji.setBounds(0, 0, (int) Float.intBitsToFloat((int) (bitsLeft >> 32)),
                        (int) Float.intBitsToFloat((int) (opiPaint.getPackedSize() & 4294967295L)));
                // Bounds start at 0,0 and take the packed size, with fractional sizes truncated by
                // the int casts, and they are set before drawing so the drawable fills that area.
                emoji.draw(CanvasBridge.wrap(platformEnv));
                return Unit.INSTANCE;
            case 26:
                EventBusHolder eventType = (EventBusHolder) payload;
                Function1 callback = (Function1) input;
                // The roles are reversed here: the argument is the callback and the captured
                // object is what it receives.
                callback.invoke(eventType);
                return Unit.INSTANCE;
            case 27:
                TraversableNode node2 = (TraversableNode) input;
                SwitchLambda lambda2 = (SwitchLambda) payload;
                // Only text context menu nodes are accepted: their data goes to the captured
                // lambda and true is returned, while any other node logs an error and returns
                // null.
                if (node2 instanceof TextContextMenuNode) {
                    TextContextMenuData data = ((TextContextMenuNode) node2).data;
                    lambda2.invoke(data);
                    return true;
                }
                Logger2.logError("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                return null;
            case 28:
                float newScale = ((Float) input).floatValue();
                ScrollDelta offsetRaw = (ScrollDelta) payload;
                float maxScale = offsetRaw.maxOffset.get();
                float minScale2 = offsetRaw.offset.get();
                float newScale2 = newScale;
                // The delta is trimmed so that offset plus delta stays within 0 and maxOffset;
                // with offset 8 and max 10, a delta of 5 becomes 2 (offset 10) and -12 becomes -8
                // (offset 0).
                float scale = minScale2 + newScale2;
                if (scale > maxScale) {
                    newScale = maxScale - minScale2;
                } else if (scale < 0.0f) {
                    newScale = (-minScale2);
                }
                offsetRaw.offset.set(minScale2 + newScale);
                // Returns the amount actually applied, which can differ from the requested delta.
                return Float.valueOf(newScale);
            default:
                // Any kind without its own case lands here; the dialog context argument is unused
                // and the wrapper is built from the captured config.
                DialogContext dialogContext2 = (DialogContext) input;
                TextHandleConfig config2 = (TextHandleConfig) payload;
                return new WindowWrapper(config2, 16);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
