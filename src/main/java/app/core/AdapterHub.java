/*
 * Routes many unrelated callback interfaces through one object: each method casts the delegate in
 * target to the type it needs and forwards to it, so an instance only works for the interfaces
 * that match the delegate it was built with. A wrong pairing fails with a ClassCastException at
 * run time. The largest paths check and accept a freshly loaded streaming manifest against a
 * LoadReleaseHandler. The rewarded-ad callbacks share an AdController's trackedAds map and
 * activeRewardRequest, so onAdDisplayed has to run before onAdRewarded can find its request.
 * Static helpers build one lazily created handler-thread instance, run a callable and block until
 * it finishes, and turn a Bundle into event JSON.
 */
package app.core;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which interfaces an instance can serve depends only on its target; kind is read only by get(),
 * and the int-only constructor also uses it to choose an empty container.
 */
public class AdapterHub implements TrackListener, LoadObserver, SecureCodec, Ranked, SuccessContinuation, TimestampSource, ResultObserver, Provider3, LevelPlayRewardedAdListener, PeriodListenerRegistry, Stub, OnFailureListener, LifecycleCallback, LifecycleHook {
    /**
     * Selector code set once by a constructor; get() treats 14 as the package-name case and every
     * other value the same way.
     */
    public final int kind;
    /**
     * The delegate that every method casts to its expected type; setSession replaces it, and every
     * other path sets it once in a constructor.
     */
    public Object target;
    /**
     * Filled on the first call to getHandlerInstance, under lock, and never cleared in this code.
     */
    public static AdapterHub mainInstance;
    public static final Object lock = new Object();
    public static volatile AdapterHub sharedInstance;

    /**
     * Kind 1, used by getHandlerInstance: the given looper is wrapped in a LooperHandler that
     * becomes target.
     */
    public AdapterHub(Looper looper) {
        this.kind = 1;
        LooperHandler handler = new LooperHandler(looper);
        Looper.getMainLooper();
        this.target = handler;
    }

    @Override
    public void onLoadReleased(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
        ((LoadReleaseHandler) this.target).onManifestLoadReleased(manifestLoadable, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public void queueSecureInputBuffer2(int index, SecureInputInfo info, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, info.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void onTrackSelected(Track track, boolean closeAll) {
        if (track instanceof TrackEntry) {
            ((TrackEntry) track).entry.getRoot().close(false);
        }
        TrackListener listener = ((TrackPresenter) this.target).listener;
        if (listener != null) {
            listener.onTrackSelected(track, closeAll);
        }
    }

    @Override
    public void setCodecParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void awaitQueueIdle() {
    }

    @Override
    public int compareOffset(long timeUs) {
        if (timeUs < 0) {
            return 0;
        }
        return -1;
    }

    @Override
    public long getTimestamp(int index) {
        Checks.checkState(index == 0);
        return 0L;
    }

    /**
     * General constructor: the caller supplies both the delegate and the kind, and nothing checks
     * that the two fit together.
     */
    public AdapterHub(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 14:
                Context context = (Context) ((Provider3) this.target).get();
                String packageName = context.getPackageName();
                if (packageName == null) {
                    Logger2.warn("Cannot return null from a non-@Nullable @Provides method");
                    return null;
                }
                return packageName;
            default:
                ProvidedValue providedValue = (ProvidedValue) ((Provider3) this.target).get();
                return new ValueWrapper(providedValue);
        }
    }

    @Override
    public void setSession(AnalyticsSession analyticsSession) {
        this.target = analyticsSession;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
        LoadReleaseHandler source = (LoadReleaseHandler) this.target;
        Object nextLoadId = LoadEventInfo.nextLoadId;
        long loadTaskId = manifestLoadable.loadTaskId;
        DataRequest dataRequest = manifestLoadable.dataSpec;
        LoadStats stats = manifestLoadable.stats;
        Uri uri = stats.uri;
        Map responseHeaders = stats.responseHeaders;
        long bytesLoaded = stats.bytesLoaded;
        LoadEventInfo eventInfo = new LoadEventInfo(dataRequest, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
        source.scope.getClass();
        // -9223372036854775807L is Long.MIN_VALUE + 1; here and in the checks below it marks a
        // time that is not set.
        source.eventDispatcher.dispatchLoadCompleted(eventInfo, manifestLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        StreamManifest newManifest = (StreamManifest) manifestLoadable.result;
        StreamManifest oldManifest = source.manifest;
        int oldPeriodCount;
        if (oldManifest == null) {
            oldPeriodCount = 0;
        } else {
            oldPeriodCount = oldManifest.periods.size();
        }
        // Only the new first period's start is needed: old periods that start before it have
        // fallen off the front.
        long newPeriodStartMs = newManifest.getPeriod(0).startMs;
        int removedPeriodCount;
        // Counts the old periods that start before the new first period. For example, old starts
        // of 0, 10 and 20 s with a new first start of 20 s give removedPeriodCount 2. When
        // oldPeriodCount is 0 the condition stops before source.manifest is read.
        for (removedPeriodCount = 0; removedPeriodCount < oldPeriodCount && source.manifest.getPeriod(removedPeriodCount).startMs < newPeriodStartMs; removedPeriodCount++) {
        }
        check: {
            if (newManifest.dynamic) {
                // Out of sync when more old periods remain than the new manifest holds: 5 old
                // periods with 2 removed leave 3, which is more than 2 new periods.
                if (oldPeriodCount - removedPeriodCount > newManifest.periods.size()) {
                    AppUtils.logWarning("Loaded out of sync manifest");
                } else {
                    long lastPublishTimeUs = source.lastPublishTimeUs;
                    // publishTimeMs is in milliseconds and lastPublishTimeUs in microseconds,
                    // hence the factor 1000; an unset last publish time accepts any manifest and
                    // resets the retry count.
                    if (lastPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > lastPublishTimeUs) {
                        source.reloadAttempts = 0;
                        break check;
                    }
                    AppUtils.logWarning("Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + source.lastPublishTimeUs);
                }
                // Both rejections end here. The counter is incremented after the comparison, so
                // the delay is 0 ms on the first retry, then 1000, 2000 and so on, capped at 5000.
                // Once the attempts reach the minimum retry count for this load type, a
                // StaleManifestException is stored and no retry is posted.
                if (source.reloadAttempts++ < source.scope.getMinRetryCount(manifestLoadable.type)) {
                    long delayMs = Math.min((source.reloadAttempts - 1) * 1000, 5000);
                    source.handler.postDelayed(source.refreshRunnable, delayMs);
                    return;
                }
                source.manifestError = new StaleManifestException();
                return;
            }
        }
        source.manifest = newManifest;
        boolean dynamicSinceStart = source.dynamicSinceStart;
        // Stays true only while every accepted manifest is dynamic.
        source.dynamicSinceStart = newManifest.dynamic & dynamicSinceStart;
        // The load start is found by subtracting the duration from the end time.
        source.manifestLoadStartTime = elapsedRealtimeMs - loadDurationMs;
        source.manifestLoadEndTime = elapsedRealtimeMs;
        // For example, firstPeriodId 3 with two periods dropped from the front becomes 5.
        source.firstPeriodId += removedPeriodCount;
        // The URI is replaced only when this load used the current manifest URI, so a load of an
        // older URI cannot overwrite it. A location given in the manifest wins over the resolved
        // request URI.
        synchronized (source.manifestUriLock) {
            if (manifestLoadable.dataSpec.uri.equals(source.manifestUri)) {
                Uri location = source.manifest.location;
                source.manifestUri = location == null ? UriUtils.resolve(manifestLoadable.stats.uri) : location;
            }
        }
        StreamManifest manifest = source.manifest;
        // The clock offset is settled once, and only for dynamic manifests. With no UTC timing
        // element the device clock is used; otherwise the scheme picks the path. Each scheme is
        // accepted in both its 2014 and 2012 forms.
        if (manifest.dynamic && source.clockOffsetMs == -9223372036854775807L) {
            UtcTimingElement utcTiming = manifest.utcTiming;
            if (utcTiming != null) {
                String scheme = utcTiming.schemeIdUri;
                // Direct schemes carry the time in the value itself, so it is parsed here: the
                // offset is that time minus the load end time. A parse failure goes to
                // onUtcTimingError and the manifest is not processed.
                if (!Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014")
                        && !Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    if (!Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                            && !Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                        if (!Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                                && !Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                            // An unknown scheme is reported as an IOException, and ntp schemes
                            // fall back to the device clock.
                            if (!Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014")
                                    && !Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                                source.onUtcTimingError(new IOException("Unsupported UTC timing scheme"));
                                return;
                            }
                            source.useDeviceClock();
                            return;
                        }
                        // The xsdate and http-iso schemes fetch the time through loadUtcTiming
                        // with the matching parser.
                        source.loadUtcTiming(utcTiming, new XsDateTimeParser(15));
                        return;
                    }
                    source.loadUtcTiming(utcTiming, new IsoTimeParser());
                    return;
                }
                try {
                    source.clockOffsetMs = TimeUtils.parseDateTime(utcTiming.value) - source.manifestLoadEndTime;
                    source.processManifest(true);
                } catch (ManifestParseException parseException) {
                    source.onUtcTimingError(parseException);
                }
                return;
            }
            source.useDeviceClock();
            return;
        }
        // Static manifests, and dynamic ones whose clock offset is already known, are processed at
        // once.
        source.processManifest(true);
    }

    @Override
    public List getTrackList(long timeUs) {
        if (timeUs >= 0) {
            return (List) this.target;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean isFromCurrentSource(Track track) {
        TrackPresenter presenter = (TrackPresenter) this.target;
        if (track != presenter.track) {
            TrackItem item = ((TrackEntry) track).item;
            TrackListener listener = presenter.listener;
            if (listener != null) {
                return listener.isFromCurrentSource(track);
            }
        }
        return false;
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        return new FileInputStream((File) this.target).getChannel();
    }

    @Override
    public void addListener(PeriodListener period) {
        PeriodRegistration it = (PeriodRegistration) this.target;
        it.active = true;
        BaseListenerRegistry registry = it.registry;
        Objects.requireNonNull(registry);
        registry.addListener(it);
    }

    @Override
    public int getTimestampCount() {
        return 1;
    }

    @Override
    public void removeListener(MediaSourceBase source) {
        PeriodListener period = (PeriodListener) source;
        PeriodRegistration it = (PeriodRegistration) this.target;
        BaseListenerRegistry registry = it.registry;
        Objects.requireNonNull(registry);
        registry.removeListener(it);
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        String keyFor = AdController.adKey(levelPlayAdInfo);
        RewardRequest adCallback = (RewardRequest) ((AdController) this.target).trackedAds.get(keyFor);
        if (adCallback == null && (adCallback = ((AdController) this.target).activeRewardRequest) == null) {
            return;
        }
        AdController adController = (AdController) this.target;
        if (adController.activeRewardRequest == adCallback) {
            adController.activeRewardRequest = null;
        }
        boolean shown = adCallback.shown;
        Context context = AnalyticsLogger2.context;
        if (context != null) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            // The format name goes through truncate with a limit of 24; "rewarded" is shorter, so
            // it passes unchanged.
            bundle.putString("ad_format", StringHelpers.truncate(24, "rewarded"));
            bundle.putLong("shown", shown ? 1L : 0L);
            analytics.a(bundle, "madflix_mobile_ad_show");
        }
        adCallback.notifyClosed(adCallback.shown);
        AdController adController2 = (AdController) this.target;
        adController2.handler.postDelayed(new DelayedClose(6, adController2, keyFor), 120000L);
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        RewardRequest adCallback = ((AdController) this.target).activeRewardRequest;
        if (adCallback == null) {
            return;
        }
        ((AdController) this.target).activeRewardRequest = null;
        ((AdController) this.target).trackedAds.remove(AdController.adKey(levelPlayAdInfo));
        ((AdController) this.target).rewardedBackoff.scheduleNext(SystemClock.elapsedRealtime());
        Context context = AnalyticsLogger2.context;
        if (context != null) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("ad_format", StringHelpers.truncate(24, "rewarded"));
            bundle.putLong("shown", 0L);
            analytics.a(bundle, "madflix_mobile_ad_show");
        }
        adCallback.notifyClosed(false);
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        AdController adController = (AdController) this.target;
        LinkedHashMap linkedHashMap = adController.trackedAds;
        RewardRequest adCallback = adController.activeRewardRequest;
        if (adCallback == null) {
            return;
        }
        adCallback.shown = true;
        // Each displayed ad is cached under its ad-info key, so onAdRewarded and onAdClosed can
        // find the callback after activeRewardRequest changes.
        linkedHashMap.put(AdController.adKey(levelPlayAdInfo), adCallback);
        // keep at most 8 entries, dropping the oldest
        while (linkedHashMap.size() > 8) {
            Set keySet = linkedHashMap.keySet();
            linkedHashMap.remove(CollectionUtils.firstOf(keySet));
        }
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        AdController adController = (AdController) this.target;
        adController.rewardedLoading = false;
        adController.rewardedLoadedAt = 0L;
        adController.rewardedBackoff.scheduleNext(SystemClock.elapsedRealtime());
        AdController.report(adController, "rewarded", false, adController.rewardedRequestedAt, null, levelPlayAdError.getErrorCode(), 8);
        adController.cancelPendingReward();
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
        AdController adController = (AdController) this.target;
        adController.rewardedLoading = false;
        RetryBackoff throttle = adController.rewardedBackoff;
        throttle.attempt = 0;
        throttle.deadline = 0L;
        adController.rewardedLoadedAt = SystemClock.elapsedRealtime();
        long loadStart = adController.rewardedRequestedAt;
        String adNetwork = levelPlayAdInfo.getAdNetwork();
        AdController.report(adController, "rewarded", true, loadStart, adNetwork, 0, 16);
        adController.showPendingRewarded();
    }

    @Override
    public void onAdRewarded(LevelPlayReward levelPlayReward, LevelPlayAdInfo levelPlayAdInfo) {
        RewardRequest adCallback = (RewardRequest) ((AdController) this.target).trackedAds.get(AdController.adKey(levelPlayAdInfo));
        if (adCallback == null || adCallback.rewarded || !adCallback.shown) {
            return;
        }
        adCallback.rewarded = true;
        adCallback.onRewarded.invoke();
    }

    @Override
    public void onChanged(Object obj) {
        DialogHost host = (DialogHost) obj;
        DialogOwnerFragment fragment = (DialogOwnerFragment) this.target;
        if (host != null && fragment.isAdded) {
            View view = fragment.getFragmentView();
            if (view.getParent() == null) {
                if (fragment.dialog != null) {
                    if (FragmentManager2.isLoggable(3)) {
                        Objects.toString(fragment.dialog);
                    }
                    fragment.dialog.setContentView(view);
                    return;
                }
                return;
            }
            Logger2.error("DialogFragment can not be attached to a container view");
        }
    }

    @Override
    public void onFailure(Exception exc) {
        CancellableContinuation continuation = (CancellableContinuation) this.target;
        if (!continuation.isActive()) {
            return;
        }
        continuation.resumeWith(ResultKt.createFailure(exc));
    }

    /**
     * Kind 13: attaches a text watcher to the field and installs a shared editable factory,
     * created once under double-checked locking on ClassEditableFactory.LOCK.
     */
    public AdapterHub(EditText editText) {
        this.kind = 13;
        AnimatedValue textHandle = new AnimatedValue();
        textHandle.view = editText;
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(editText);
        textHandle.watcher = textWatcherAdapter;
        editText.addTextChangedListener(textWatcherAdapter);
        if (ClassEditableFactory.instance == null) {
            Object factoryLock = ClassEditableFactory.LOCK;
            synchronized (factoryLock) {
                if (ClassEditableFactory.instance == null) {
                    ClassEditableFactory editableFactory = new ClassEditableFactory();
                    try {
                        // Passing false looks the class up without initializing it; any failure is
                        // swallowed and leaves editableClass unset.
                        ClassEditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ClassEditableFactory.class.getClassLoader());
                    } catch (Throwable t) {
                    }
                    ClassEditableFactory.instance = editableFactory;
                }
            }
        }
        editText.setEditableFactory(ClassEditableFactory.instance);
        this.target = textHandle;
    }

    /**
     * Logs the error, then posts it to the owner's event handler so it is delivered on that
     * handler's thread; nothing is posted when no handler is set.
     */
    public void reportSinkError(Exception exc) {
        AppUtils.logError("Audio sink error", exc);
        HandlerHolder holder = ((AudioSinkOwner) this.target).eventHolder;
        Handler handler = (Handler) holder.handler;
        if (handler != null) {
            handler.post(new SinkErrorTask(holder, exc, 1));
        }
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
        ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
        LoadReleaseHandler source = (LoadReleaseHandler) this.target;
        LoadEventInfo eventInfo;
        if (retryCount == 0) {
            Object nextLoadId = LoadEventInfo.nextLoadId;
            long loadTaskId = manifestLoadable.loadTaskId;
            DataRequest dataRequest = manifestLoadable.dataSpec;
            eventInfo = new LoadEventInfo(elapsedRealtimeMs, dataRequest);
        } else {
            Object nextLoadId = LoadEventInfo.nextLoadId;
            long loadTaskId = manifestLoadable.loadTaskId;
            DataRequest dataRequest = manifestLoadable.dataSpec;
            LoadStats stats = manifestLoadable.stats;
            Uri uri = stats.uri;
            Map responseHeaders = stats.responseHeaders;
            long bytesLoaded = stats.bytesLoaded;
            eventInfo = new LoadEventInfo(dataRequest, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
        }
        source.eventDispatcher.dispatchLoadCanceled(eventInfo, manifestLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
    }

    /**
     * Kind 4: builds one row of CurveSegments for each interval between consecutive key times,
     * pairing the values two at a time. keyValues needs one entry per key time and curveTypes one
     * per interval, or the indexing runs out of bounds.
     */
    public AdapterHub(int[] curveTypes, float[] keyTimes, float[][] keyValues) {
        int mode = 1;
        this.kind = 4;
        int segmentCount = keyTimes.length - 1;
        CurveSegment[][] segments = new CurveSegment[segmentCount][];
        int toggleState = 1;
        for (int index = 0; index < segmentCount; index++) {
            // Type 3 switches the mode between 1 and 2 on each use; since toggleState starts at 1,
            // the first type 3 gives 2. Types 1 and 2 also reset the toggle. For example, types 3,
            // 3, 1, 3 give modes 2, 1, 1, 2.
            switch (curveTypes[index]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    toggleState = 1;
                    mode = toggleState;
                    break;
                case 2:
                    toggleState = 2;
                    mode = toggleState;
                    break;
                case 3:
                    if (toggleState != 1) {
                        toggleState = 1;
                    } else {
                        toggleState = 2;
                    }
                    mode = toggleState;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    // unknown types keep the previous mode
                    break;
            }
            float[] startValues = keyValues[index];
            float[] endValues = keyValues[index + 1];
            float startTime = keyTimes[index];
            float endTime = keyTimes[index + 1];
            // With an odd value count, the last value is left unpaired and unused: 5 values give 2
            // segments.
            int valueCount = startValues.length;
            int remainder = valueCount % 2;
            int pairCount = (valueCount - remainder) / 2;
            CurveSegment[] row = new CurveSegment[pairCount];
            for (int pair = 0; pair < pairCount; pair++) {
                // Each segment spans startTime to endTime and takes one value pair from this key
                // and the same pair from the next key.
                int offset = pair * 2;
                row[pair] = new CurveSegment(mode, startTime, endTime, startValues[offset], startValues[offset + 1], endValues[offset], endValues[offset + 1]);
            }
            segments[index] = row;
        }
        this.target = segments;
    }

    /**
     * Chooses the empty container for target from the kind: kind 6 leaves target null, and any
     * kind not listed gets a HashSet.
     */
    public AdapterHub(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                this.target = new CopyOnWriteArrayList();
                return;
            case 6:
                return;
            case 8:
                TimeUnit unit = TimeUnit.MINUTES;
                Objects.requireNonNull(unit);
                this.target = new TimedQueue(TimerDefaults.defaultTimer);
                return;
            case 11:
                this.target = JsonUtils.createHandler(Looper.getMainLooper());
                return;
            case 15:
                this.target = new LruMap(5, 1.0f, false, 2);
                return;
            case 25:
                this.target = new LinkedHashMap();
                return;
            case 29:
                this.target = new PointerVelocityTracker();
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Runs the callable on the shared TaskExecutor and blocks the calling thread until it
     * finishes. An exception thrown inside the callable is swallowed, so callers cannot tell
     * success from failure.
     */
    public static void executeAndWait(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        TaskExecutor.INSTANCE.execute(new CallableTask(9, callable, taskCompletionSource));
        try {
            Tasks.await(taskCompletionSource.getTask());
        } catch (ExecutionException e) {
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, because the InterruptedException thrown by
            // Tasks.await cleared it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Builds {"name": str, "parameters": {...}} with one entry per bundle key. For example, a
     * bundle holding shown=1 with name x gives {"name":"x","parameters":{"shown":1}}.
     * JSONObject.put throws JSONException for NaN or infinite numbers.
     */
    public static String buildEventJson(Bundle bundle, String str) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * The first call creates, under lock, one instance backed by a started HandlerThread named
     * MLHandler with priority 9; later calls return that same instance, and this code never quits
     * the thread.
     */
    public static AdapterHub getHandlerInstance() {
        AdapterHub instance;
        synchronized (lock) {
            instance = mainInstance;
            if (instance == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                Looper looper = thread.getLooper();
                instance = mainInstance = new AdapterHub(looper);
            }
        }
        return instance;
    }

    /**
     * target must be a View here; a null target does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Picks the view to focus. A text editor, or a target in edit mode, requests focus itself;
     * otherwise the view that already has focus in the window is used, then the content root. The
     * FocusRunnable is posted only when that view's window has focus.
     */
    public void focusAndShowKeyboard() {
        View view = null;
        FocusRunnable focusRunnable;
        View anchor = (View) this.target;
        if (anchor != null) {
            if (!anchor.isInEditMode() && !anchor.onCheckIsTextEditor()) {
                view = anchor.getRootView().findFocus();
            } else {
                anchor.requestFocus();
                view = anchor;
            }
            if (view == null) {
                view = anchor.getRootView().findViewById(android.R.id.content);
            }
            if (view != null && view.hasWindowFocus()) {
                focusRunnable = new FocusRunnable(view, 0);
                view.post(focusRunnable);
            }
        }
    }

    /**
     * Returns the stored value for the key, or stores and returns a new EntryValue built from it;
     * a key mapped to null is treated as absent. target must be a LinkedHashMap, such as the one
     * made for kind 25.
     */
    public EntryValue getOrCreateEntry(EntryKey key) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            obj = new EntryValue(key);
            linkedHashMap.put(key, obj);
        }
        return (EntryValue) obj;
    }

    /**
     * Matches are collected first and removed in a second pass, because removing from the map
     * while iterating its entry set would throw ConcurrentModificationException. The returned list
     * keeps the map's order.
     */
    public List removeEntriesByPrefix(String prefix) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        LinkedHashMap matches = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (StringUtils.startsWith(((EntryKey) entry.getKey()).name, prefix)) {
                matches.put(entry.getKey(), entry.getValue());
            }
        }
        for (EntryKey entryKey : (Set<EntryKey>) matches.keySet()) {
            linkedHashMap.remove(entryKey);
        }
        return CollectionUtils.toList(matches.values());
    }

    public EntryValue removeEntry(EntryKey key) {
        return (EntryValue) ((LinkedHashMap) this.target).remove(key);
    }

    @Override
    public void flush() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    /**
     * The argument packs the x and y limits into one long; each axis tracker computes its velocity
     * with its own limit, and the two results are packed back into one long.
     */
    public long getMaxVelocity(long maximumVelocity) {
        PointerVelocityTracker tracker = (PointerVelocityTracker) this.target;
        // The condition is negated so that NaN limits warn too; a limit that is not positive is
        // only logged and is still used.
        if (!(PackedFloats.x(maximumVelocity) > 0.0f && PackedFloats.y(maximumVelocity) > 0.0f)) {
            Diagnostics.warn("maximumVelocity should be a positive value. You specified=" + PackedFloats.describe(maximumVelocity));
        }
        return EditorKeyCodes.pack(((VelocityAxis) tracker.xAxis).velocity(PackedFloats.x(maximumVelocity)), ((VelocityAxis) tracker.yAxis).velocity(PackedFloats.y(maximumVelocity)));
    }

    @Override
    public Task then(Object obj) {
        CueSpan cueSpan = (CueSpan) obj;
        HandlerHolder holder = (HandlerHolder) this.target;
        if (cueSpan == null) {
            return Tasks.forResult(null);
        }
        SessionController controller = (SessionController) holder.owner;
        Config DEFAULT_ORIENTATION = SessionController.defaults;
        controller.prepare();
        controller.scope.schedule(null, (EventQueue) controller.pipeline.queue);
        controller.result.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public RetryDecision onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException iOException, int errorCount) {
        ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
        LoadReleaseHandler source = (LoadReleaseHandler) this.target;
        Object nextLoadId = LoadEventInfo.nextLoadId;
        long loadTaskId = manifestLoadable.loadTaskId;
        DataRequest dataRequest = manifestLoadable.dataSpec;
        LoadStats stats = manifestLoadable.stats;
        Uri uri = stats.uri;
        Map responseHeaders = stats.responseHeaders;
        long bytesLoaded = stats.bytesLoaded;
        LoadEventInfo eventInfo = new LoadEventInfo(dataRequest, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
        int type = manifestLoadable.type;
        source.scope.getClass();
        long retryDelayMs = -9223372036854775807L;
        Throwable cause = iOException;
        while (true) {
            if (cause == null) {
                // For example, errorCount 1 gives 0 ms, 3 gives 2000 ms, and 6 or more gives 5000
                // ms.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
                break;
            } else if ((cause instanceof ManifestParseException) || (cause instanceof FileNotFoundException) || (cause instanceof InvalidResponseException) || (cause instanceof HttpDataException) || ((cause instanceof ErrorCodeException) && ((ErrorCodeException) cause).errorCode == 2008)) {
                break;
            } else {
                cause = cause.getCause();
            }
        }
        // The unset value survives only when the walk stopped at a cause that must not be retried.
        RetryDecision decision = retryDelayMs == -9223372036854775807L ? JobScheduler2.scope : new RetryDecision(retryDelayMs, 0, false);
        boolean retry = decision.shouldRetry();
        source.eventDispatcher.dispatchLoadError(eventInfo, type, iOException, !retry);
        return decision;
    }

    @Override
    public void logEvent(Bundle bundle, String name) {
        AnalyticsSession session = (AnalyticsSession) this.target;
        if (session != null) {
            try {
                String payload = "$A$:" + buildEventJson(bundle, name);
                SessionState state = session.state;
                state.getClass();
                // Uses wall-clock time, so a change to the system clock shifts this offset.
                long elapsed = System.currentTimeMillis() - state.startTime;
                EventQueue queue = (EventQueue) state.pipeline.queue;
                queue.enqueue(new PostTask(state, elapsed, payload));
            } catch (JSONException e) {
            }
        }
    }
}
