/*
 * Bundles many unrelated small jobs into one Runnable so each can be posted to a handler or
 * executor: the constructor stores a selector and two arguments, and run() casts those arguments
 * to the types that selector expects and performs that one job. The jobs include syncing playback
 * state, growing an ad timeline, routing audio devices, wiring providers, completing futures and
 * reporting request results. Case 9 posts a new instance with selector 10 to the builder's
 * handler, so a routed audio device is read on one thread and applied on that handler's thread.
 * Any selector outside 0 to 28 runs the default branch, which applies a batch of playback updates
 * to a player.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.ironsource.Ae;
import com.ironsource.Cf;
import com.ironsource.Ef;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * Runnable that performs one of several small tasks; {@code kind} selects the task
 * and {@code first} / {@code second} hold its two arguments.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case, and every other value runs
     * the default player-update branch.
     */
    public final int kind;
    /**
     * The arguments are untyped and each case casts them, so a pair of the wrong types for a kind
     * throws ClassCastException when run, not when constructed.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Syncs a video session with a player: for a live session it sends a pause message and
            // refreshes the stored content duration, then it sets the percentage, recomputes both
            // cached values and binds the session to the player.
            case 0: {
                VideoSession session = (VideoSession) this.first;
                PlayerHandle player = (PlayerHandle) this.second;
                // Skipped while the state is still the UNSET placeholder or the session was not
                // active, so only a live session gets the pause and the duration update.
                if (!session.state.equals(PlaybackState.UNSET) && session.wasActive) {
                    PlayerControl control = (PlayerControl) player;
                    control.checkThread();
                    // Only a player with no playback error is paused and measured; a player with
                    // an error leaves the session state as it was.
                    if (control.playbackInfo.error == null) {
                        AdMessenger messenger = session.adMessenger;
                        if (messenger != null) {
                            messenger.send(JavaScriptMessage$MsgType.pause);
                        }
                        PlaybackState current = session.state;
                        // The duration is the player's position in milliseconds when useDuration
                        // is set, otherwise 0. A new PlaybackState is built only if the duration
                        // differs, so an unchanged value keeps the same object.
                        long duration = session.useDuration ? AudioDevices.toMillis(control.getPosition()) : 0L;
                        session.state = current.contentDuration != duration
                                ? new PlaybackState(current.id, current.groups, duration, current.resumePosition, current.removedGroupCount)
                                : current;
                    }
                }
                // With a pending player, the volume is scaled to a percentage when command 22 is
                // available (volume 0.5 gives 50), it is 100 when command 1 is present instead,
                // and it is otherwise 0. Without a pending player the old percentage is kept.
                int nowP = 0;
                PlayerHandle hasP = session.pending;
                if (hasP == null) {
                    nowP = session.percentage;
                } else {
                    PlayerControl pendingControl = (PlayerControl) hasP;
                    if (pendingControl.hasCommand(22)) {
                        pendingControl.checkThread();
                        nowP = (int) (pendingControl.volume * 100.0F);
                    } else if (pendingControl.getCommands().contains(1)) {
                        nowP = 100;
                    }
                }
                session.percentage = nowP;
                // Both cached values are recomputed on every run, after the state and percentage
                // have been updated.
                session.cachedA = session.computeA();
                session.cachedB = session.computeB();
                ((PlayerControl) player).bindSession(session);
                // Clearing pending after binding means the next run keeps the stored percentage
                // unless a new pending player is set.
                session.pending = null;
                return;
            }
            // Applies a new ad timeline to the reporter's state unless the reporter was released.
            // The first timeline sizes the segment array from its group count; any later timeline
            // may only grow, keeping each existing group's count, time and set entries.
            case 1: {
                EventReporter reporter = (EventReporter) this.first;
                PlaybackState timeline = (PlaybackState) this.second;
                if (!reporter.released) {
                    ReporterState state = reporter.reporterFactory;
                    PlaybackState timeline1 = state.playbackState;
                    if (timeline1 == null) {
                        int groupCount = timeline.groupCount;
                        timeline.validate();
                        // Every slot gets the same zero-length array instance.
                        Arrays.fill(state.segments = new Segment[groupCount][], new Segment[0]);
                    } else {
                        timeline1.validate();
                        int nowT = timeline1.groupCount;
                        timeline.validate();
                        int periodCountDiff = timeline.groupCount - nowT;
                        // A timeline with fewer groups than the current one fails here, so groups
                        // can be added but never dropped.
                        Preconditions.checkState(periodCountDiff >= 0);
                        // Groups before removedGroupCount are not compared. Each later existing
                        // group may gain entries, but its count must not shrink, its time must
                        // match, and every entry that was set must be equal in the new group.
                        for (int i = timeline.removedGroupCount; i < nowT; i++) {
                            Group nowGroup = timeline1.getGroup(i);
                            int count = nowGroup.count;
                            Group futureGroup = timeline.getGroup(i);
                            Preconditions.checkState(count <= futureGroup.count);
                            Preconditions.checkState(nowGroup.time == futureGroup.time);
                            for (int j = 0; j < count; j++) {
                                RequestContext source = nowGroup.player[j];
                                if (source != null) {
                                    Preconditions.checkState(source.equals(futureGroup.player[j]));
                                }
                            }
                        }
                        // The segment array is enlarged only when groups were added: for example,
                        // 3 old rows and a difference of 2 give a 5-row array with the old rows
                        // copied and rows 3 and 4 empty.
                        if (periodCountDiff > 0) {
                            Segment[][] loadingArray = state.segments;
                            int loadingArrayLength = loadingArray.length + periodCountDiff;
                            Segment[][] loadingArrayTmp = new Segment[loadingArrayLength][];
                            System.arraycopy(loadingArray, 0, loadingArrayTmp, 0, loadingArray.length);
                            for (int i = loadingArray.length; i < loadingArrayLength; i++) {
                                loadingArrayTmp[i] = new Segment[0];
                            }
                            state.segments = loadingArrayTmp;
                        }
                    }
                    // The new timeline is stored before refresh and notify run, so both see it.
                    state.playbackState = timeline;
                    state.refreshState();
                    state.notifyUpdated();
                }
                return;
            }
            case 2:
                Ae.j((com.ironsource.re) this.first, (IronSourceError) this.second);
                return;
            case 3:
                TranslationTimeouts.onTimeout((TranslationManager) this.first, (LongSparseArray) this.second);
                return;
            // Runs the wrapped task and releases the gate in finally, so the gate is released even
            // when the task throws.
            case 4: {
                Gate gate = (Gate) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    runnable.run();
                } finally {
                    gate.release();
                }
                return;
            }
            // Makes the controller ready before taking the lock, then prepares the lock and runs
            // the task while holding the monitor on entries. Other code synchronized on the same
            // entries object cannot run between prepare and the task.
            case 5: {
                Holder holder = (Holder) this.first;
                Task task = (Task) this.second;
                holder.controller.ensureReady();
                Lock lock = holder.lock;
                synchronized (lock.entries) {
                    lock.prepare();
                    task.run();
                }
                return;
            }
            // Stores the audio service in a static field before signalling the callback, so the
            // field is already set when onReady runs.
            case 6: {
                Context context = (Context) this.first;
                Callback2 callback = (Callback2) this.second;
                KeyBindingsHolder.audioManager = (AudioManager) context.getSystemService("audio");
                callback.onReady();
                return;
            }
            // Forwards the string to the listener held by the wrapper.
            case 7: {
                Wrapper wrapper = (Wrapper) this.first;
                String str = (String) this.second;
                EventListener eventListener = (EventListener) wrapper.target;
                String ignored = AudioDevices.info;
                eventListener.onMessage(str);
                return;
            }
            // Works like the string case above, but forwards an event object to the same listener.
            case 8: {
                Wrapper wrapper = (Wrapper) this.first;
                Event event = (Event) this.second;
                EventListener eventListener = (EventListener) wrapper.target;
                String ignored = AudioDevices.info;
                eventListener.onEvent(event);
                return;
            }
            // Reads the currently routed audio device. If there is one, it hands the device to
            // case 10 on the builder's handler, so the update runs on that handler's thread.
            case 9: {
                LoadControlBuilder builder = (LoadControlBuilder) this.first;
                AudioDeviceInfo selectedDevice = ((AudioRouting) this.second).getRoutedDevice();
                if (selectedDevice != null) {
                    ((Handler) builder.handler).post(new DispatchTask(10, builder, selectedDevice));
                }
                return;
            }
            // Applies a routed device. Nothing happens without a listener or a log helper, or when
            // the device equals the one already stored.
            case 10: {
                LoadControlBuilder loadControlBuilder = (LoadControlBuilder) this.first;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.second;
                if ((AudioListener) loadControlBuilder.listener != null) {
                    ExoPlayerLogHelper m = ((LoadControl) ((InterstitialListenerAdapter) loadControlBuilder.adapter).control).logHelper;
                    if (m != null && !audioDeviceInfo.equals((AudioDeviceInfo) m.routedDevice)) {
                        // The device is stored first, so a repeated post with the same device
                        // stops at the equality check above.
                        m.routedDevice = audioDeviceInfo;
                        Context context2 = (Context) m.context;
                        AudioAttributesHolder audioAttributesHolder = (AudioAttributesHolder) m.attributes;
                        List devices = m.getDevices();
                        AudioProfile ignored = ExtractorsHolder.DEFAULT;
                        // Registering a null receiver for the HDMI audio plug action returns the
                        // last sticky broadcast for that action. This feeds the current HDMI state
                        // into the new capabilities object without listening for later changes.
                        m.update(ExtractorsHolder.create(
                                context2,
                                context2.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                audioAttributesHolder,
                                audioDeviceInfo,
                                devices
                        ));
                    }
                }
                return;
            }
            // Replaces the holder's state with the update's result, then posts a notifier carrying
            // the new state. The post happens only while the handler's looper thread is alive, so
            // updates made after that thread ends change the state without notifying.
            case 11: {
                BackgroundStateHolder holder = (BackgroundStateHolder) this.first;
                Object newState = holder.state = ((StateUpdate) this.second).apply(holder.state);
                StateNotifier notifier = new StateNotifier(holder, newState, 1);
                LooperHandler looperHandler = (LooperHandler) holder.handlerWrapper;
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(notifier);
                }
                return;
            }
            case 12: {
                IdHolder idHolder = (IdHolder) this.first;
                // The UUID is passed in its canonical 36-character hyphenated string form.
                String uuidString = ((UUID) this.second).toString();
                Preconditions.handleId(idHolder, uuidString);
                return;
            }
            case 13:
                Cf.b((com.ironsource.dg) this.first, (com.ironsource.environment.thread.a) this.second);
                return;
            // Completes a download request. On success the result builds a new request and starts
            // the download with a completion callback; on failure the error goes straight to
            // completeOnce. Both paths pass the same AtomicBoolean together with onComplete.
            case 14: {
                Callback callback = (Callback) this.first;
                Failure result = (Failure) this.second;
                Context context = (Context) callback.context;
                DownloadRequest request = (DownloadRequest) callback.request;
                AtomicBoolean once = (AtomicBoolean) callback.once;
                Function1 onComplete = (Function1) callback.onComplete;
                Throwable error = ResultKt.errorOf(result);
                if (error == null) {
                    // When there is no error, the result object itself is the media request.
                    MediaRequest mediaRequest = (MediaRequest) (Object) result;
                    DownloadValidator ignored = DownloadValidator.INSTANCE;
                    Context applicationContext = context.getApplicationContext();
                    DownloadValidator.startDownload(applicationContext,
                            request,
                            DownloadRequest.withMediaRequest(request, mediaRequest),
                            new CompletionCallback(once, onComplete, 0)
                    );
                } else {
                    DownloadValidator.completeOnce(once, onComplete, new Failure(error));
                }
                return;
            }
            // Adds an observer bound to the target and the activity to the activity's lifecycle;
            // androidx lifecycles require addObserver to be called on the main thread.
            case 15: {
                ComponentActivity activity = (ComponentActivity) this.first;
                LifecycleTarget target = (LifecycleTarget) this.second;
                activity.getLifecycle().addObserver(new ActivityObserver(0, target, activity));
                return;
            }
            // Fills a deferred provider once. Under the provider's lock the pending callback is
            // taken and cleared and the delegate is set; the callback then runs outside the lock.
            // A second call finds a delegate other than EMPTY and only reports an error.
            case 16: {
                DeferredProvider lhs = (DeferredProvider) this.first;
                Provider value = (Provider) this.second;
                if (lhs.delegate == DeferredProvider.EMPTY) {
                    ProviderCallback callback;
                    synchronized (lhs) {
                        callback = lhs.pending;
                        lhs.pending = null;
                        lhs.delegate = value;
                    }
                    callback.onProvided(value);
                } else {
                    Logger2.report("provide() can be called only once.");
                }
                return;
            }
            // Adds a provider to a lazy set: before values exist it is queued in providers, and
            // after that its value is fetched at once. The lock keeps a provider from being lost
            // while the set switches from queueing to holding values.
            case 17: {
                LazySet lazySet = (LazySet) this.first;
                Provider provider = (Provider) this.second;
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.providers.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            }
            case 18:
                RadixCheck.update((View) this.first, (WeakHashMap) this.second);
                return;
            case 19: {
                List receivers = (List) this.first;
                ConfigValue config = (ConfigValue) this.second;
                // Delivers the config's value to every listener in list order.
                for (ConfigListener listener : (List<ConfigListener>) receivers) {
                    listener.onConfig(config.value);
                }
                return;
            }
            case 20:
                ((FlagStore) this.first).put((String) this.second, Boolean.FALSE);
                return;
            // Sets this thread's priority and, when one is given, its StrictMode policy before
            // running the task. Both settings stay in effect on the thread after the task returns.
            case 21: {
                ThreadConfig config = (ThreadConfig) this.first;
                Runnable runnable = (Runnable) this.second;
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 22: {
                LinkLoader loader = (LinkLoader) this.first;
                Uri starturl = (Uri) this.second;
                // The loading flag is reset to false before load is called.
                loader.loading = false;
                loader.load(starturl);
                return;
            }
            case 23: {
                AnimatedState animated = (AnimatedState) this.first;
                AnimationContext sContext = (AnimationContext) this.second;
                ((AnimatedView) animated.view).tracker.add(sContext);
                return;
            }
            // Runs the callable and completes the holder's future with its value, or with the
            // exception it throws. Only Exception is caught, so an Error propagates and leaves the
            // future unset.
            case 24: {
                Callable previous = (Callable) this.first;
                BaseFuture completer = (SettableResult) ((FutureHolder) this.second).future;
                try {
                    completer.set(previous.call());
                } catch (Exception e) {
                    completer.setError(e);
                }
                return;
            }
            case 25: {
                RequestCall call = (RequestCall) this.first;
                ((RequestCallback) this.second).onStart(call);
                return;
            }
            // Reports an I/O failure: the call is cancelled first, then the result function
            // receives the exception wrapped in a failure result.
            case 26: {
                RequestCall call = (RequestCall) this.first;
                IOException e = (IOException) this.second;
                RequestCallback callback = call.callback;
                call.cancel();
                Function1 onResult = (Function1) callback.onResult;
                Failure failure = new Failure(e);
                onResult.invoke(new ResultKt(failure));
                return;
            }
            case 27: {
                StatusSource source = (StatusSource) this.first;
                ((StatusListener) this.second).onStatus(source.owner.status);
                return;
            }
            case 28:
                Ef.b((WeakReference) this.first, (Function1) this.second);
                return;
            // Applies a batch of playback updates. Pending acknowledgements drop by the batch's
            // count and a discontinuity is remembered. The snapshot is applied only when the count
            // reaches zero, so earlier batches are folded into the last one.
            default: {
                PlayerControl player2 = (PlayerControl) this.first;
                PlaybackUpdate updates1 = (PlaybackUpdate) this.second;
                // For example, 3 pending and a batch acknowledging 2 leave 1, so nothing is
                // applied; a next batch acknowledging 1 reaches 0 and applies its snapshot.
                int remainingAcks = player2.pendingAcks -= updates1.ackCount;
                if (updates1.hasDiscontinuity) {
                    player2.discontinuityReason = updates1.reason;
                    player2.pendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    PositionHolder proxy = ((PlaybackSnapshot) updates1.snapshot).timeline;
                    boolean wasEmpty = player2.playbackInfo.timeline.isEmpty();
                    int windowIndex = -1;
                    // When a non-empty timeline becomes empty, the masked index is reset to -1 and
                    // the masked position to 0.
                    if (!wasEmpty && proxy.isEmpty()) {
                        player2.maskingIndex = -1;
                        player2.maskingPosition = 0L;
                    }
                    // Each child timeline of the composite is assigned to the source holder at the
                    // same index, so the two counts must match.
                    if (!proxy.isEmpty()) {
                        List timeline2 = Arrays.asList(((CompositeTimeline) proxy).children);
                        Preconditions.checkState(timeline2.size() == player2.sourceHolders.size());
                        for (int i = 0; i < timeline2.size(); i++) {
                            ((SourceHolder) player2.sourceHolders.get(i)).timeline = (PositionHolder) timeline2.get(i);
                        }
                    }
                    boolean discontinuity = player2.pendingDiscontinuity;
                    boolean positionChanged = true;
                    // Long.MIN_VALUE + 1. The position keeps this value unless a discontinuity
                    // with a changed position sets it below.
                    long timeline5 = -9223372036854775807L;
                    if (discontinuity) {
                        boolean bothEmpty = ((PlaybackSnapshot) updates1.snapshot).timeline.isEmpty()
                                && player2.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackSnapshot) updates1.snapshot).periodId.equals(player2.playbackInfo.periodId);
                        boolean samePosition = ((PlaybackSnapshot) updates1.snapshot).requestedPosition == player2.playbackInfo.position;
                        // The position counts as unchanged when both timelines are empty, or when
                        // both the period and the requested position match the current playback
                        // info.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            windowIndex = player2.getCurrentIndex();
                            // For a content period the requested position is shifted by the
                            // period's offset: 2000 plus an offset of 500 gives 2500. Ad periods
                            // and empty timelines use the requested position as is.
                            if (!proxy.isEmpty() && !((PlaybackSnapshot) updates1.snapshot).periodId.isAd()) {
                                PlaybackSnapshot snapshot = (PlaybackSnapshot) updates1.snapshot;
                                PeriodId periodId = snapshot.periodId;
                                long requestedPosition = snapshot.requestedPosition;
                                Object uid = periodId.uid;
                                Period period = player2.period;
                                proxy.getPeriod(uid, period);
                                timeline5 = requestedPosition + period.offset;
                            } else {
                                timeline5 = ((PlaybackSnapshot) updates1.snapshot).requestedPosition;
                            }
                        }
                    } else {
                        timeline5 = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // Cleared before updatePlaybackInfo, so the next batch starts with no pending
                    // discontinuity.
                    player2.pendingDiscontinuity = false;
                    player2.updatePlaybackInfo((PlaybackSnapshot) updates1.snapshot, 1, positionChanged,
                            player2.discontinuityReason, timeline5, windowIndex, false);
                }
                return;
            }
        }
    }
}
