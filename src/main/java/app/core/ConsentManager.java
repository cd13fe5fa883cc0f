package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.cmp.ChoiceCmp;
import com.inmobi.cmp.ChoiceCmpCallback;
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents;
import com.inmobi.cmp.data.model.ChoiceStyle;
import com.inmobi.cmp.model.ChoiceError;
import com.inmobi.cmp.model.DisplayInfo;
import com.inmobi.cmp.model.PingReturn;
import com.unity3d.mediation.LevelPlayPrivacySettings;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The app's bridge to the consent SDK (CMP): it starts the SDK once, turns the SDK's callbacks into
 * the main-thread tasks of TaskRunnable (8 UI status, 9 load, 10 Google basic consents), and holds
 * start-up (its pending callback, which applies the stored choice and tells the listeners whether
 * consent is valid) while the consent UI is on screen.
 */
public final class ConsentManager implements ChoiceCmpCallback {
    /** The app's CMP property (the portal's account id) and the site id the portal config is kept under. */
    public static final String ACCOUNT_ID = "p-madflix";
    public static final String SITE_ID = "madflix-android";

    /** Callbacks (Function1 of Boolean: consent valid) told when start-up continues and when a choice is recorded. */
    public static final List listeners = new CopyOnWriteArrayList();

    public static final ConsentManager INSTANCE = new ConsentManager();
    /** The same bridge under the name the root's consent effect uses. */
    public static final ConsentManager instance = INSTANCE;
    /** The application context, set at start-up before the CMP is used. */
    public static Context appContext;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** What the CMP's ping reported. */
    public static boolean cmpLoaded;
    public static boolean gdprStatusKnown;
    public static boolean gdprApplies;
    public static boolean usRegulationApplies;
    /** Set when the consent UI was asked for (from settings), so start-up waits for it. */
    public static boolean showRequested;
    public static boolean startupContinued;
    public static boolean choiceRecorded;
    public static boolean dialogVisible;
    /** What runs once start-up may continue; null when nothing waits. */
    public static Runnable pendingCallback;
    /** Whether the SDK was started in this process. */
    public static boolean started;
    private static WeakReference<Activity> host = new WeakReference<>(null);

    private ConsentManager() {
    }

    /**
     * The activity the consent UI shows over (the root's activity); also sets appContext. A UI that
     * was up over an earlier activity went with it, so it is shown again over the new one.
     */
    public static void setHost(Activity activity) {
        if (activity != null && host.get() != activity) {
            host = new WeakReference<>(activity);
            appContext = activity.getApplicationContext();
            if (dialogVisible) {
                mainHandler.post(ConsentManager::showConsentUi);
            }
        }
    }

    public static Activity host() {
        return host.get();
    }

    /**
     * Adds listener and starts the consent flow if it has not started; when start-up has already
     * gone on, the listener hears the current answer at once. Invoking the result unsubscribes.
     */
    public EventInvoker observeConsent(LifecycleActivity owner, Function1 listener) {
        listeners.add(listener);
        if (started && startupContinued && !dialogVisible) {
            listener.invoke(hasValidConsent());
        } else {
            start();
        }
        return new EventInvoker(listener, 0);
    }

    /** Starts the SDK once: start-up then waits for its load (and for its UI, when shown). */
    public static void start() {
        Context context = appContext;
        if (started || context == null) {
            return;
        }
        started = true;
        setPendingCallback(ConsentManager::applyConsentChoice);
        ChoiceCmp.startChoice((Application) context.getApplicationContext(), context.getPackageName(), ACCOUNT_ID, INSTANCE, new ChoiceStyle());
    }

    /** Shows the consent UI over the host activity; with no activity start-up goes on without it. */
    public static void showConsentUi() {
        Activity activity = host.get();
        if (activity == null || activity.isFinishing()) {
            continueStartup();
            return;
        }
        ChoiceCmp.forceDisplayUI(activity);
    }

    /** While the UI is shown start-up is held; hiding it lets a continued start-up run. */
    public static void setDialogVisible(boolean visible) {
        dialogVisible = visible;
        if (!visible && startupContinued) {
            runPending();
        }
    }

    public static void setPendingCallback(Runnable callback) {
        pendingCallback = callback;
    }

    /** Lets start-up go on: marks it continued and runs the waiting callback once no consent UI is up. */
    public static void continueStartup() {
        startupContinued = true;
        if (!dialogVisible) {
            runPending();
        }
    }

    private static void runPending() {
        Runnable callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.run();
        }
    }

    private static SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences("madflix_cmp", 0);
    }

    /** Whether a consent choice is stored (this run or an earlier one). */
    public static boolean hasStoredChoice() {
        SharedPreferences prefs = prefs();
        return choiceRecorded || (prefs != null && prefs.getBoolean("choice_recorded", false));
    }

    /** Whether ads may use storage: GDPR does not apply, or a stored choice grants ad storage. */
    public static boolean hasValidConsent() {
        if (!gdprApplies) {
            return true;
        }
        SharedPreferences prefs = prefs();
        return hasStoredChoice() && prefs != null && prefs.getBoolean("ad_storage", false);
    }

    /**
     * Hands the stored choice to the ad SDK's GDPR flag (where GDPR applies) and tells each
     * listener whether consent is now valid.
     */
    public static void applyConsentChoice() {
        Boolean valid = hasValidConsent();
        if (gdprApplies) {
            LevelPlayPrivacySettings.setGDPRConsent(valid);
        }
        for (Object listener : listeners) {
            ((Function1) listener).invoke(valid);
        }
    }

    @Override
    public void onCmpLoaded(PingReturn info) {
        mainHandler.post(new TaskRunnable(info, 9));
    }

    @Override
    public void onCmpUIStatusChanged(DisplayInfo info) {
        mainHandler.post(new TaskRunnable(info, 8));
    }

    @Override
    public void onGoogleBasicConsentChange(GoogleBasicConsents consents) {
        mainHandler.post(new TaskRunnable(consents, 10));
    }

    /** Errors are logged; a load that fails still ends in onCmpLoaded (not loaded), which lets start-up go on. */
    @Override
    public void onCmpError(ChoiceError error) {
        AppUtils.logInfo("ConsentManager", "CMP error " + error);
    }
}
