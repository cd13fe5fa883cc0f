// Stands in for the InMobi CMP SDK's entry object com.inmobi.cmp.ChoiceCmp: it loads its configuration
// through the SDK's jobs in app.core (AppCoroutineTask kinds 6 and 5: PortalConfigLoader, the vendor
// lists) from the consent portal, reports the load, and shows a plain consent screen whose choice it
// reports through the app's callback and logs at the portal.
package com.inmobi.cmp;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.core.AppCoroutineTask;
import app.core.AppUtils;
import app.core.BackgroundTaskLambda;
import app.core.CmpSettings;
import app.core.CmpState;
import app.core.ConfigApi;
import app.core.ConnectivityChecker;
import app.core.ConsentHolder;
import app.core.ConsentPrefs;
import app.core.ConsentViewModel;
import app.core.CoroutineBase;
import app.core.GeoIpInfo;
import app.core.GoogleVendor;
import app.core.PortalConfig;
import app.core.PortalConfigLoader;
import app.core.PortalConfigParser;
import app.core.Regulation;

import com.inmobi.cmp.core.cmpapi.status.DisplayStatus;
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents;
import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue;
import com.inmobi.cmp.data.model.ChoiceStyle;
import com.inmobi.cmp.model.DisplayInfo;
import com.inmobi.cmp.model.PingReturn;
import com.inmobi.cmp.model.Regulations;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** The consent SDK's entry object: start, show the UI, and the shared state its jobs use. */
public final class ChoiceCmp {
    public static final ChoiceCmp INSTANCE = new ChoiceCmp();

    public static ChoiceCmpCallback callback;
    public static ConsentViewModel g = new ConsentViewModel();
    public static Boolean userSubscribed;
    public static final Map<String, Object> defaultValues = new LinkedHashMap<>();
    public static Object fonts;
    public static Application application;
    public static String appPackageId;
    /** The publisher's account id (the SDK's pCode). */
    public static String pCode;
    public static ChoiceStyle style;
    private static PortalConfigLoader portalConfigLoader;

    private ChoiceCmp() {
    }

    public static ChoiceCmpCallback getCallback() {
        return callback;
    }

    /**
     * Starts the SDK: loads the portal config (and, where GDPR applies, the vendor lists) in the
     * background, then reports onCmpLoaded with which regulations apply to this user.
     */
    public static void startChoice(Application app, String packageId, String accountId, ChoiceCmpCallback cmpCallback, ChoiceStyle choiceStyle) {
        application = app;
        appPackageId = packageId;
        pCode = accountId;
        callback = cmpCallback;
        style = choiceStyle;
        g.preferences = new ConsentPrefs(app);
        ConsentHolder.application = app;
        portalConfigLoader = null;
        Thread thread = new Thread(ChoiceCmp::load, "choice-cmp");
        thread.setDaemon(true);
        thread.start();
    }

    /** Shows the consent UI over activity (on the main thread). */
    public static void forceDisplayUI(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> new ConsentScreen(activity).show());
    }

    /** The loader of this publisher's portal config (site = the app's package, account = pCode). */
    public static PortalConfigLoader portalConfigLoader() {
        if (portalConfigLoader == null) {
            portalConfigLoader = new PortalConfigLoader(new ConnectivityChecker(application), g.preferences,
                    new ConfigApi(), new PortalConfigParser(), pCode, appPackageId);
        }
        return portalConfigLoader;
    }

    /** Loads the default consent values given at start-up. */
    public static void _access$loadDefaultValues(ChoiceCmp cmp, Map<String, Object> values) {
        if (values != null) {
            defaultValues.putAll(values);
        }
    }

    /** Keeps the fonts the consent screens use. */
    public static void handleFonts(Object fonts) {
        ChoiceCmp.fonts = fonts;
    }

    private static void load() {
        PingReturn ping;
        try {
            // The app's style and its fonts first (BackgroundTaskLambda kind 6 does not suspend).
            new BackgroundTaskLambda(style, null).invokeSuspend(kotlin.Unit.INSTANCE);
            run(new AppCoroutineTask(new CmpSettings(), true, null));
            PortalConfig config = g.portalConfig;
            List<Regulations> regulations = config.getApplicableRegulations();
            GeoIpInfo geo = config.getGeoInfo();
            if (regulations == null || geo == null || geo.country == null || geo.country.isEmpty()) {
                // No usable answer (and nothing stored): which rules apply is unknown.
                ping = new PingReturn(false, null, null);
            } else {
                String country = geo.country.toUpperCase(Locale.ROOT);
                boolean gdpr = regulations.contains(Regulations.GDPR)
                        && CmpState.get().coreConfig.gdprScope.countries.contains(country);
                boolean us = (regulations.contains(Regulations.USP) || regulations.contains(Regulations.MSPA))
                        && "US".equals(country);
                CmpState.get().consentFlags.gdprApplies = gdpr;
                g.preferences.putInt(1, gdpr ? 1 : 0);
                if (gdpr) {
                    try {
                        run(new AppCoroutineTask(true, null));
                    } catch (Throwable failure) {
                        AppUtils.logInfo("ChoiceCmp", "vendor lists not loaded: " + failure);
                    }
                }
                ping = new PingReturn(true, gdpr, us);
            }
        } catch (Throwable failure) {
            AppUtils.logInfo("ChoiceCmp", "load failed: " + failure);
            ping = new PingReturn(false, null, null);
        }
        ChoiceCmpCallback cmpCallback = callback;
        if (cmpCallback != null) {
            cmpCallback.onCmpLoaded(ping);
        }
    }

    private static void run(Function2 task) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, CoroutineBase.block(task));
    }

    /** Tells the app the UI is shown (VISIBLE) or gone (DISMISSED). */
    static void reportDisplay(DisplayStatus status) {
        ChoiceCmpCallback cmpCallback = callback;
        if (cmpCallback != null) {
            cmpCallback.onCmpUIStatusChanged(new DisplayInfo(status));
        }
    }

    /**
     * Records the user's choice: all purposes and vendors accepted or all refused. The Google
     * vendors' additional consent string ("1~id.id...") and the consent string ("1YYY" or "1NNN")
     * are stored, the app hears the Google basic consents, and where the portal config turns
     * consent logging on, the SDK's job logs the stored consent string (AppCoroutineTask kind 7,
     * through ConsentRequestService) under the regulation that applies.
     */
    static void recordChoice(boolean accepted) {
        StringBuilder additional = new StringBuilder("1~");
        if (accepted) {
            for (GoogleVendor vendor : g.googleVendors.vendors.values()) {
                if (additional.length() > 2) {
                    additional.append('.');
                }
                additional.append(vendor.id);
            }
        }
        ConsentPrefs preferences = g.preferences;
        if (preferences != null) {
            preferences.putString(31, additional.toString());
            int choice = accepted ? 1 : 2;
            ConsentPrefs.saveConsentString(preferences, choice, choice, choice);
        }
        GBCConsentValue value = accepted ? GBCConsentValue.GRANTED : GBCConsentValue.DENIED;
        ChoiceCmpCallback cmpCallback = callback;
        if (cmpCallback != null) {
            cmpCallback.onGoogleBasicConsentChange(new GoogleBasicConsents(value, value, value, value));
        }
        Map<String, Boolean> features = g.portalConfig.getFeatures();
        if (preferences != null && features != null && Boolean.TRUE.equals(features.get("consentLogging"))) {
            Regulation regulation = Boolean.TRUE.equals(CmpState.get().consentFlags.gdprApplies) ? Regulation.GDPR : Regulation.MSPA;
            Thread thread = new Thread(() -> {
                try {
                    run(new AppCoroutineTask(preferences.getString(37), regulation, accepted, null));
                } catch (Throwable failure) {
                    AppUtils.logInfo("ChoiceCmp", "consent not logged: " + failure);
                }
            }, "choice-cmp-log");
            thread.setDaemon(true);
            thread.start();
        }
    }
}
