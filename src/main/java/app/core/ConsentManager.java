package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's consent (CMP) bridge; so far only its listener list, which an unsubscribe removes a callback from. */
public final class ConsentManager {
    /** Callbacks told about consent changes. */
    public static final List listeners = new CopyOnWriteArrayList();

    public static final ConsentManager INSTANCE = new ConsentManager();
    /** The application context, set at start-up before the CMP is used. */
    public static android.content.Context appContext;
    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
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

    private ConsentManager() {
    }

    public static void setDialogVisible(boolean visible) {
        dialogVisible = visible;
    }

    public static void setPendingCallback(Runnable callback) {
        pendingCallback = callback;
    }

    /** Lets start-up go on: marks it continued and runs the waiting callback once. */
    public static void continueStartup() {
        startupContinued = true;
        Runnable callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.run();
        }
    }

    private static android.content.SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences("madflix_cmp", 0);
    }

    /** Whether a consent choice is stored (this run or an earlier one). */
    public static boolean hasStoredChoice() {
        android.content.SharedPreferences prefs = prefs();
        return choiceRecorded || (prefs != null && prefs.getBoolean("choice_recorded", false));
    }

    /** Whether ads may use storage: GDPR does not apply, or a stored choice grants ad storage. */
    public static boolean hasValidConsent() {
        if (!gdprApplies) {
            return true;
        }
        android.content.SharedPreferences prefs = prefs();
        return hasStoredChoice() && prefs != null && prefs.getBoolean("ad_storage", false);
    }

    /** Tells each listener (a Function1) whether consent is now valid. */
    public static void applyConsentChoice() {
        Boolean valid = hasValidConsent();
        for (Object listener : listeners) {
            ((kotlin.jvm.functions.Function1) listener).invoke(valid);
        }
    }
}
