/*
 * Pairs one target object with an integer kind, and run() dispatches on that kind to one of many
 * unrelated small jobs. These include recreating an activity, layout-driven semantics and
 * content-capture checks, consent handling and various player housekeeping steps. Each branch
 * casts target to the type it expects without checking, so a kind paired with the wrong target
 * fails with ClassCastException only when run. The general constructor accepts any kind, while the
 * other three fix kinds 26, 27 and 23. Any kind outside 0–28 runs the default branch, which
 * restores a fragment's saved state.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.ActionMode;

import androidx.collection.MutableIntObjectMap;

import com.inmobi.cmp.core.cmpapi.status.DisplayStatus;
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents;
import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue;
import com.inmobi.cmp.model.DisplayInfo;
import com.inmobi.cmp.model.PingReturn;
import com.ironsource.Ae;
import com.ironsource.Te;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayPrivacySettings;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import kotlin.Unit;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 28 have their own cases, and every other value runs
     * the default branch.
     */
    public final int kind;
    /**
     * The object the selected branch casts and acts on; its required type depends entirely on
     * kind.
     */
    public final Object target;

    /**
     * The caller must pair kind with a target of the type that kind's branch casts to.
     */
    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always kind 26; the int argument is ignored.
     */
    public TaskRunnable(PlayerSession playerSession, int i) {
        this.kind = 26;
        this.target = playerSession;
    }

    /**
     * Always kind 27; only the message is stored, and the session argument is ignored.
     */
    public TaskRunnable(PlayerSession playerSession, PlayerMessage playerMessage) {
        this.kind = 27;
        this.target = playerMessage;
    }

    /**
     * Always kind 23; the boolean argument is ignored.
     */
    public TaskRunnable(PreparedPeriod preparedPeriod, boolean z) {
        this.kind = 23;
        this.target = preparedPeriod;
    }

    /**
     * Runs as kind 28. It fetches font info, builds a typeface and metadata table from it, and
     * hands the result to the loader's callback under the loader's lock; any failure goes to
     * onFailed instead. cleanUp() runs after either outcome, but if no callback is set at the
     * start the method returns without doing anything, cleanUp included.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        Throwable failure;
        // The two labels route errors. A failure while a trace section is open breaks to
        // insideSection, whose handler ends the outer section first. Failures raised before any
        // section opens or after all sections have closed break straight to failed.
        failed: {
            Throwable sectionFailure;
            insideSection: {
                FontFileInfo fontInfo;
                Context context;
                FontFileInfo[] fonts;
                try {
                    fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        Object lock;
                        lock = loader.lock;
                        synchronized (lock) {}
                    }
                    // Any nonzero result code, 2 included, aborts with a RuntimeException carrying
                    // the code, which reaches the callback through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    try {
                        int traceFlags = TraceHelper.flags;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        context = loader.context;
                        fonts = new FontFileInfo[]{fontInfo};
                        CompatBase typefaceImpl = TypefaceHelper.impl;
                        // From here two nested trace sections are open: the outer buildTypeface
                        // section and the inner createFromFontInfo section.
                        Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"));
                    } catch (Throwable t) {
                        sectionFailure = t;
                        break insideSection;
                    }
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                Typeface typeface;
                try {
                    // If typeface creation throws, the inner section is closed here, and the error
                    // then moves to insideSection, which closes the outer one, keeping begin/end
                    // calls balanced.
                    typeface = TypefaceHelper.impl.createFromFontInfo(context, fonts, 0);
                } catch (Throwable t) {
                    try {
                        Trace.endSection();
                        throw t;
                    } catch (Throwable t2) {
                        sectionFailure = t2;
                        break insideSection;
                    }
                }
                TableHolder tableHolder;
                try {
                    // Closes the inner section; the outer one stays open while the font file is
                    // mapped and its metadata is read under a third, short-lived section.
                    Trace.endSection();
                    MappedByteBuffer buffer = EmojiFiles.mapFile(loader.context, fontInfo.uri);
                    // A file that cannot be mapped or a null typeface counts as a failure and is
                    // reported through onFailed.
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        tableHolder = new TableHolder(typeface, EmojiFiles.readMetadata(buffer));
                    } catch (Throwable t) {
                        int traceFlags = TraceHelper.flags;
                        Trace.endSection();
                        throw t;
                    }
                    Trace.endSection();
                } catch (Throwable t) {
                    sectionFailure = t;
                    break insideSection;
                }
                try {
                    // Closes the outer section before the callback runs, so any exception from
                    // here on goes straight to failed with no section left to end.
                    Trace.endSection();
                    synchronized (loader.lock) {
                        // The callback is read again under the lock, so one cleared since the
                        // first check is not called.
                        FontLoadCallback metadataRepoLoaderCallback = loader.callback;
                        if (metadataRepoLoaderCallback != null) {
                            metadataRepoLoaderCallback.onLoaded(tableHolder);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
            }
            // Closes the outer trace section before reporting the failure.
            try {
                int traceFlags = TraceHelper.flags;
                Trace.endSection();
                throw sectionFailure;
            } catch (Throwable t) {
                failure = t;
            }
        }
        // Failures are delivered under the same lock as success, and cleanUp() runs in this path
        // too.
        synchronized (loader.lock) {
            FontLoadCallback metadataRepoLoaderCallback2 = loader.callback;
            if (metadataRepoLoaderCallback2 != null) {
                metadataRepoLoaderCallback2.onFailed(failure);
            }
        }
        loader.cleanUp();
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 0:
                ((QueuedAction) this.target).perform();
                return;
            case 1:
                {
                    // Does nothing if the activity is finishing. On SDK 28 and above the platform
                    // recreate() is used directly. Below that a reflective relaunch is tried
                    // first, and recreate() is the result whenever that path is skipped or throws.
                    Activity activity = (Activity) this.target;
                    if (!activity.isFinishing()) {
                        Handler mainHandler = RecreateHelper.mainHandler;
                        Method relaunchMethod = RecreateHelper.relaunchMethod;
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 28) {
                            activity.recreate();
                        } else {
                            // The reflective path needs a stop method in either form, and on SDK
                            // 26 and 27 it also needs the relaunch method; without them it goes
                            // straight to recreate().
                            if ((sdk != 26 && sdk != 27 || relaunchMethod != null) && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)) {
                                try {
                                    // The token and main thread are read from the activity by
                                    // reflection; if either is null, control falls through to the
                                    // recreate() after the try.
                                    Object token = RecreateHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object mainThread = RecreateHelper.mainThreadField.get(activity);
                                        if (mainThread != null) {
                                            Application application = activity.getApplication();
                                            RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                            // The lifecycle callbacks are registered and a task
                                            // carrying the token is posted before the relaunch.
                                            // The finally block posts the follow-up task holding
                                            // the application and callbacks even when the relaunch
                                            // throws.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            mainHandler.post(new ArgTaskRunnable(1, callbacks, token));
                                            // Only SDK 26 and 27 use the reflected relaunch,
                                            // invoked with nine arguments; the other SDKs below 28
                                            // call recreate() inside the same callback setup.
                                            int relaunch = sdk != 26 && sdk != 27 ? 0 : 1;
                                            try {
                                                if (relaunch != 0) {
                                                    Object[] args = new Object[9];
                                                    args[0] = token;
                                                    args[1] = null;
                                                    args[2] = null;
                                                    args[3] = 0;
                                                    Boolean no = Boolean.FALSE;
                                                    args[4] = no;
                                                    args[5] = null;
                                                    args[6] = null;
                                                    args[7] = no;
                                                    args[8] = no;
                                                    relaunchMethod.invoke(mainThread, args);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                mainHandler.post(new CallbackTaskRunnable(1, application, callbacks));
                                            }
                                            // Reaching this return skips the recreate() at the end
                                            // of the branch.
                                            return;
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Falls back to a plain recreate below.
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 2:
                Ae.f((Te) this.target);
                return;
            case 3:
                Ae.h((com.ironsource.re) this.target);
                return;
            case 4:
                Ae.i((IronSourceError) this.target);
                return;
            case 5:
                {
                    // Layout runs before the semantics check so the check sees the current layout,
                    // and each step has its own trace section. checkPending is cleared only after
                    // both finish, so an exception leaves it set.
                    SemanticsChangeChecker checker = (SemanticsChangeChecker) this.target;
                    Trace.beginSection("measureAndLayout");
                    try {
                        checker.view.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("checkForSemanticsChanges");
                    try {
                        checker.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    checker.checkPending = false;
                    return;
                }
            case 6:
                {
                    ContentCaptureTracker tracker = (ContentCaptureTracker) this.target;
                    boolean enabled = tracker.isEnabled();
                    ViewCaptureHost view = tracker.view;
                    // When the tracker is disabled the whole pass, including clearing
                    // checkScheduled, is skipped.
                    if (enabled) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            view.measureAndLayout(true);
                            MutableIntObjectMap previousNodes = tracker.previousNodes;
                            int[] keys = previousNodes.keys;
                            long[] metadata = previousNodes.metadata;
                            // Each metadata word covers eight slots, one byte per slot; a byte
                            // below 0x80 marks an occupied slot whose key sits at index group*8 +
                            // slot.
                            int lastGroup = metadata.length - 2;
                            // Walks every occupied slot of the open-addressed node table.
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // The masked word equals 0x8080808080808080 only when all
                                    // eight bytes mark empty or deleted slots, so such groups are
                                    // skipped without looking at each slot.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Every group before the last has 8 slots and the last has
                                        // 7. For example, with lastGroup 1, group 0 gives ~(-1)
                                        // >>> 31 = 0, so 8 slots, while group 1 gives ~0 >>> 31 =
                                        // 1, so 7 slots.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((0xffL & word) < 128L) {
                                                int id = keys[(group << 3) + slot];
                                                // A node id present in the previous snapshot but
                                                // missing from the current nodes gets a
                                                // VIEW_DISAPPEAR event, and a signal is sent for
                                                // each one.
                                                if (!tracker.currentNodes().contains(id)) {
                                                    tracker.pendingEvents.add(new CaptureEvent(id, tracker.eventTime, CaptureEventType.VIEW_DISAPPEAR, null));
                                                    tracker.eventSignal.send(Unit.INSTANCE);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // The 7-slot last group ends the walk; the check after it
                                        // ends the walk when an all-empty last group was skipped.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                tracker.sendAppearEvents(view.getSemanticsOwner().getRootNode(), tracker.previousRoot);
                            } finally {
                                Trace.endSection();
                            }
                            // The current nodes become the new snapshot only after disappear and
                            // appear events are queued, so the next pass compares against this
                            // state.
                            tracker.updateSnapshots(tracker.currentNodes());
                            tracker.flushEvents();
                            // checkScheduled is cleared only after a full pass; an exception
                            // leaves it set, while the finally still closes the outer trace
                            // section.
                            tracker.checkScheduled = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            case 7:
                {
                    ActionMode actionMode = ((TextToolbar) this.target).actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return;
                }
            case 8:
                {
                    DisplayInfo displayInfo = (DisplayInfo) this.target;
                    ConsentManager manager = ConsentManager.INSTANCE;
                    DisplayStatus displayStatus = displayInfo.getDisplayStatus();
                    // VISIBLE marks start-up continued (what waits runs once the UI is gone); DISMISSED lets it run and clears it.
                    switch (displayStatus) {
                        case VISIBLE:
                            ConsentManager.setDialogVisible(true);
                            ConsentManager.continueStartup();
                            break;
                        case DISMISSED:
                            ConsentManager.setDialogVisible(false);
                            ConsentManager.setPendingCallback(null);
                            break;
                        case HIDDEN:
                        case DISABLED:
                            // HIDDEN and DISABLED continue start-up only when it has not already
                            // been continued, so a repeated status does not continue it twice.
                            if (!ConsentManager.startupContinued) {
                                ConsentManager.continueStartup();
                            }
                            break;
                        default:
                            // Any other status goes to WhenErrors.noBranchMatched().
                            WhenErrors.noBranchMatched();
                            break;
                    }
                    return;
                }
            case 9:
                {
                    PingReturn pingReturn = (PingReturn) this.target;
                    ConsentManager manager = ConsentManager.INSTANCE;
                    ConsentManager.cmpLoaded = pingReturn.getCmpLoaded();
                    // A null answer marks the GDPR status unknown, and GDPR counts as applying
                    // only when the answer is exactly TRUE; the US regulation flag follows the
                    // same rule.
                    ConsentManager.gdprStatusKnown = pingReturn.getGdprApplies() != null;
                    Boolean gdprApplies = pingReturn.getGdprApplies();
                    Boolean yes = Boolean.TRUE;
                    ConsentManager.gdprApplies = ObjectUtils.areEqual(gdprApplies, yes);
                    ConsentManager.usRegulationApplies = ObjectUtils.areEqual(pingReturn.getUsRegulationApplies(), yes);
                    // The privacy flags passed to LevelPlay are fixed here, whatever the ping
                    // reports.
                    LevelPlayPrivacySettings.setGDPRConsent(false);
                    LevelPlayPrivacySettings.setCCPA(true);
                    // For example, when GDPR applies and no choice is stored, StaticTaskRunnable
                    // kind 7 is posted to the main handler instead of continuing start-up
                    // directly.
                    if (!ConsentManager.showRequested && (!ConsentManager.gdprApplies || ConsentManager.hasStoredChoice())) {
                        ConsentManager.continueStartup();
                    } else {
                        ConsentManager.mainHandler.post(new StaticTaskRunnable(7));
                    }
                    return;
                }
            case 10:
                {
                    GoogleBasicConsents consents = (GoogleBasicConsents) this.target;
                    ConsentManager manager = ConsentManager.INSTANCE;
                    Context context = ConsentManager.appContext;
                    // Throws NullPointerException if appContext has not been set yet, before
                    // anything is written.
                    context.getClass();
                    SharedPreferences.Editor editor = context.getSharedPreferences("madflix_cmp", 0).edit();
                    GBCConsentValue adStorage = consents.getAdStorage();
                    GBCConsentValue granted = GBCConsentValue.GRANTED;
                    // Each consent is stored as true only when it is GRANTED; any other value
                    // stores false, analytics_storage included. apply() writes asynchronously, so
                    // the in-memory flag below is set before the write is certain to be on disk.
                    editor.putBoolean("ad_storage", adStorage == granted)
                            .putBoolean("ad_user_data", consents.getAdUserData() == granted)
                            .putBoolean("ad_personalization", consents.getAdPersonalization() == granted)
                            .putBoolean("analytics_storage", consents.getAnalyticsStorage() == granted ? true : fallback)
                            .putBoolean("choice_recorded", true).apply();
                    ConsentManager.choiceRecorded = true;
                    ConsentManager.applyConsentChoice();
                    return;
                }
            case 11:
                {
                    CountdownGate gate = (CountdownGate) this.target;
                    Object lock;
                    lock = gate.lock;
                    // Counts down once under the gate's lock and does nothing after release. For
                    // example, pendingCount 1 becomes 0 and completes the gate. A further call on
                    // a gate that is still not released drops it to -1, which stores an
                    // IllegalStateException as the failure instead of completing.
                    synchronized (lock) {
                        if (!gate.released) {
                            long remaining = gate.pendingCount -= 1L;
                            if (remaining <= 0L) {
                                if (remaining < 0L) {
                                    IllegalStateException e = new IllegalStateException();
                                    synchronized (gate.lock) {
                                        gate.failure = e;
                                    }
                                } else {
                                    gate.complete();
                                }
                            }
                        }
                    }
                    return;
                }
            case 12:
                {
                    PlaybackStateWatcher watcher = (PlaybackStateWatcher) this.target;
                    // Changes the player's playback state only while the watched state is active.
                    if (watcher.state.active) {
                        watcher.owner.player.setPlaybackState(3, false);
                    }
                    return;
                }
            case 13:
                ((RefreshTarget) this.target).refresh();
                return;
            case 14:
                {
                    ThreadDispatcher dispatcher = (ThreadDispatcher) this.target;
                    dispatcher.getClass();
                    // Dispatches only when run on the dispatcher's owner thread; on any other
                    // thread it does nothing.
                    if (Thread.currentThread() == (Thread) dispatcher.ownerThread) {
                        dispatcher.dispatch(-1, new IndexedCallback(21));
                    }
                    return;
                }
            case 15:
                {
                    OneShotRunner runner = (OneShotRunner) this.target;
                    Runnable pending = runner.pending;
                    if (pending != null) {
                        // The pending runnable is cleared only after it returns, so it runs at
                        // most once per successful call, while one that throws stays set.
                        pending.run();
                        runner.pending = null;
                    }
                    return;
                }
            case 16:
                PeriodicTask.tick((PeriodicTask) this.target);
                return;
            case 17:
                {
                    AnalyticsDispatcher analytics = (AnalyticsDispatcher) this.target;
                    // The event is sent before the listener set is released.
                    analytics.sendEvent(analytics.currentEventTime(), 1028, new EventInvoker(25));
                    analytics.listeners.release();
                    return;
                }
            case 18:
                {
                    PlaybackWatchdog watchdog = (PlaybackWatchdog) this.target;
                    // Acts only once idle time reaches 300000 ms (five minutes): it flags a reset
                    // on the output and restarts the idle count at 0.
                    if (watchdog.idleTimeMs >= 300000L) {
                        ((PlayerOutput) watchdog.holder.value).resetRequested = true;
                        watchdog.idleTimeMs = 0L;
                    }
                    return;
                }
            case 19:
                {
                    ReleaseGroup group = (ReleaseGroup) this.target;
                    group.loader.release();
                    group.queue.reset();
                    group.extractor.release();
                    return;
                }
            case 20:
                ((StateUpdater) this.target).update(false);
                return;
            case 21:
                ((ResettableSource) this.target).reset();
                return;
            case 22:
                ((ReleasableHolder) this.target).handle.release();
                return;
            case 23:
                {
                    PreparedPeriod period = (PreparedPeriod) this.target;
                    PeriodCallback callback = period.callback;
                    // Fails with NullPointerException when the period has no callback.
                    callback.getClass();
                    callback.onPrepared(period);
                    return;
                }
            case 24:
                ((ScheduledWork) this.target).runNow();
                return;
            case 25:
                {
                    PlayerCore player = (PlayerCore) this.target;
                    AudioSessionState session = player.audioSession;
                    Context context = player.context;
                    String platformInfo = PlatformInfo.info;
                    // A generated id of -1 is replaced by 0 before it is compared.
                    int generateAudioSessionId = AudioDeviceManager.getAudioManager(context).generateAudioSessionId();
                    if (generateAudioSessionId == -1) {
                        generateAudioSessionId = 0;
                    }
                    session.getClass();
                    Looper looper = Looper.myLooper();
                    Object current;
                    // The current value is read from the copy that belongs to the calling thread's
                    // looper, playback or app. A call from any other thread fails checkState.
                    if (looper == ((MessagePoster) session.playbackPoster).handler.getLooper()) {
                        current = session.playbackValue;
                    } else {
                        CompatBase.checkState(looper == ((MessagePoster) session.appPoster).handler.getLooper());
                        current = session.appValue;
                    }
                    // Only a changed id does anything. The app copy is set at once, while the
                    // playback copy is updated by a task posted only if its thread is still alive.
                    // The id is then passed to sendRendererMessage for targets 1 and 2.
                    if (((Integer) current).intValue() != generateAudioSessionId) {
                        Integer integer = (Integer) (session.appValue = generateAudioSessionId);
                        ValueUpdateRunnable update = new ValueUpdateRunnable(session, integer, 0);
                        MessagePoster poster = (MessagePoster) session.playbackPoster;
                        if (poster.handler.getLooper().getThread().isAlive()) {
                            poster.post(update);
                        }
                        player.sendRendererMessage(1, 10, generateAudioSessionId);
                        player.sendRendererMessage(2, 10, generateAudioSessionId);
                    }
                    return;
                }
            case 26:
                {
                    AnalyticsDispatcher analytics = ((PlayerSession) this.target).analytics;
                    analytics.sendEvent(analytics.currentEventTime(), 1034, new EventInvoker(19));
                    return;
                }
            case 27:
                {
                    PlayerMessage message = (PlayerMessage) this.target;
                    try {
                        if (false) {
                            throw (RendererException) null;
                        }
                        synchronized (message) {}
                        try {
                            // markAsProcessed(true) runs even when the handler throws; a
                            // RendererException is logged and then handed to
                            // ErrorReporter.rethrow.
                            message.target.handleMessage(message.type, message.payload);
                        } finally {
                            message.markAsProcessed(true);
                        }
                    } catch (RendererException error) {
                        Logger2.error("Unexpected error delivering message on external thread.", error);
                        ErrorReporter.rethrow(error);
                    }
                    return;
                }
            case 28:
                loadEmojiFont();
                return;
            default:
                {
                    FragmentRecord record = (FragmentRecord) this.target;
                    StateController controller = record.stateController;
                    Bundle savedState = record.savedState;
                    // The saved bundle is cleared after restoring, so it is restored only once.
                    controller.registry.restore(savedState);
                    record.savedState = null;
                    return;
                }
        }
    }
}
