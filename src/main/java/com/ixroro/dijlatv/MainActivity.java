/*
 * Entry screen: onCreate checks the app signature, classifies the device as television or mobile,
 * reports that and the app version to Firebase Analytics and telemetry, makes sure the shared
 * consent config exists, handles a notification extra and deep link, then installs a Compose host
 * view as content. Every resume repeats the signature check and then, through the lazily obtained
 * UpdateInstaller, prunes cached update APKs, re-offers a pending install, records the open time
 * and schedules delayed startup jobs. Intents delivered later go through the same extra and
 * deep-link handling as the launch intent. A failed signature check shows an error screen and
 * skips everything after it.
 */
package com.ixroro.dijlatv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AdExposureTask;
import app.core.AnalyticsDispatcher;
import app.core.AnalyticsLogger2;
import app.core.AppUtils;
import app.core.ColorFactory;
import app.core.ColorRange;
import app.core.ComposeHostView;
import app.core.ConsentConfig;
import app.core.ConsentDataHandler;
import app.core.ConsentProvider;
import app.core.ConsentState;
import app.core.ConsentStateProvider;
import app.core.DeepLinkParser;
import app.core.ErrorReporter;
import app.core.ErrorScreen;
import app.core.LambdaDispatcher;
import app.core.LayoutDefaults;
import app.core.LazyHolder;
import app.core.LogTask;
import app.core.MatchGroups;
import app.core.MatchResultWrapper;
import app.core.ModifierSlot;
import app.core.MutableBoolStateFlow;
import app.core.NotificationHelper;
import app.core.ObjectUtils;
import app.core.ParcelableMutableState;
import app.core.ResultCallback;
import app.core.ResultContract;
import androidx.activity.result.ActivityResultLauncher;
import app.core.SetPropertyTask;
import app.core.SignatureVerifier;
import app.core.StartupRunnable;
import app.core.StateFactory;
import app.core.StringUtils;
import app.core.Strings;
import app.core.TaskQueue;
import app.core.TelemetryHub;
import app.core.TelemetrySession;
import app.core.UpdateFactory;
import app.core.UpdateInfo;
import app.core.UpdateInstaller;

public final class MainActivity extends ComponentActivity {
    /**
     * Built through UpdateFactory when getValue() is first called; onResume and
     * startRequiredUpdate both read it as an UpdateInstaller.
     */
    public final LazyHolder updateManager$delegate;
    public final ParcelableMutableState loadingState;
    public final ActivityResultLauncher activityResultLauncher;

    /**
     * Result contracts are registered while the activity is being constructed because AndroidX
     * rejects registerForActivityResult once the activity has reached STARTED.
     */
    public MainActivity() {
        this.updateManager$delegate = new LazyHolder(new UpdateFactory(this, 0));
        this.loadingState = StateFactory.mutableStateOf(Boolean.FALSE);
        this.activityResultLauncher = registerForActivityResult(new ResultContract(1), new ErrorReporter(21));
        registerForActivityResult(new ResultContract(3), new ResultCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any analytics, consent or content setup, so a failing check returns with
        // none of them done and no content view set.
        if (!SignatureVerifier.hasValidSignature((Context) this)) {
            ErrorScreen.showError((Context) this);
            return;
        }

        WebView.setWebContentsDebuggingEnabled(false);

        Configuration configuration = getResources().getConfiguration();
        PackageManager packageManager = getPackageManager();

        // A device counts as a television when the configuration's UI mode type says so or the
        // leanback or television feature is declared; as a fallback, one with neither a
        // touchscreen nor telephony also counts, even without those features.
        boolean booleanValue = (configuration.uiMode & 15) == 4 ||
                packageManager.hasSystemFeature("android.software.leanback") ||
                packageManager.hasSystemFeature("android.hardware.type.television") ||
                (!packageManager.hasSystemFeature("android.hardware.touchscreen") &&
                 !packageManager.hasSystemFeature("android.hardware.telephony"));

        // Stores the application context rather than the activity in the static field, so that
        // static reference does not keep this activity alive.
        AnalyticsLogger2.context = getApplicationContext();
        final String deviceType = booleanValue ? "television" : "mobile";

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance((Context) this);
        AnalyticsDispatcher analyticsDispatcher = instance.a;
        analyticsDispatcher.getClass();
        analyticsDispatcher.submit(new AdExposureTask(analyticsDispatcher, deviceType, 0));
        Bundle bundle = new Bundle();
        bundle.putString("device_type", deviceType);
        bundle.putString("app_version", Strings.truncate(36, "4.1.17"));
        instance.a(bundle, "madflix_app_open");

        // Three user properties are queued on the telemetry session's task queue, and then a log
        // entry is posted; version_code is sent as the string "129".
        TelemetryHub telemetryHub = TelemetryHub.getInstance();
        TelemetrySession session = telemetryHub.session;
        ((TaskQueue) session.dispatch.target).submit(new SetPropertyTask(session, "device_type", deviceType, 8));
        TelemetrySession session2 = telemetryHub.session;
        ((TaskQueue) session2.dispatch.target).submit(new SetPropertyTask(session2, "app_version", "4.1.17", 8));
        TelemetrySession session3 = telemetryHub.session;
        String versionCode = Integer.toString(129);
        ((TaskQueue) session3.dispatch.target).submit(new SetPropertyTask(session3, "version_code", versionCode, 8));
        String concat = "MADFLIX telemetry initialized";
        TelemetrySession session4 = telemetryHub.session;
        // The log entry carries the time elapsed since the session started: for example,
        // startMillis 1000 and now 4500 give 3500.
        long currentTimeMillis = System.currentTimeMillis();
        LogTask task = new LogTask(session4, currentTimeMillis - session4.startMillis, concat);
        ((TaskQueue) session4.dispatch.target).post(task);

        // Only television devices get these decor view visibility flags; on mobile the decor
        // view's visibility is left unchanged.
        if (booleanValue) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }

        // Root content lambda; below it is wrapped in a ModifierSlot and passed to the Compose
        // host view's setContent.
        LambdaDispatcher content = new LambdaDispatcher(this, 8);

        ConsentConfig consentConfig;
        // Creates the shared ConsentConfig lazily under the class lock, so concurrent first calls
        // build only one; the application context is used when present and the activity is the
        // fallback when it is null.
        synchronized (ConsentProvider.class) {
            consentConfig = ConsentProvider.instance;
            if (consentConfig == null) {
                Context applicationContext = getApplicationContext();
                ConsentDataHandler dataHandler = new ConsentDataHandler(applicationContext == null ? this : applicationContext);
                consentConfig = ConsentProvider.instance = new ConsentConfig(dataHandler);
            }
        }
        ((ConsentState) ((ConsentStateProvider) consentConfig.stateProvider).get()).getClass();
        // The getClass() call just above throws NullPointerException if the provider's get()
        // returns null, so loading is cleared only after a non-null consent state is obtained.
        this.loadingState.setValue(Boolean.FALSE);

        MutableBoolStateFlow mutableBoolStateFlow = NotificationHelper.enabledState;
        Intent intent = getIntent();
        // Same extra handling as onNewIntent, so both the launch intent and an intent delivered to
        // the running activity set the notifications state to true; a null launch intent is
        // skipped.
        if (intent != null && intent.getBooleanExtra("madflix_updates", false)) {
            MutableBoolStateFlow mutableBoolStateFlow2 = NotificationHelper.enabledState;
            mutableBoolStateFlow2.getClass();
            mutableBoolStateFlow2.emit(null, true);
        }

        MutableBoolStateFlow mutableBoolStateFlow3 = DeepLinkParser.deepLinkFlow;
        // The launch intent goes to the deep-link parser here; intents that arrive later are
        // routed through onNewIntent.
        DeepLinkParser.handleDeepLink(getIntent());

        // Apply content
        ModifierSlot composeView2 = new ModifierSlot(-1362869667, content, true);

        final ViewGroup.LayoutParams layoutParams = LayoutDefaults.defaultLayoutParams;
        final ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // The content frame's first child decides reuse: an existing ComposeHostView has its
        // content replaced, so no second host is added; an empty frame gives null, which fails the
        // instanceof test, so a new host is built.
        final View childAt = viewGroup.getChildAt(0);
        final ComposeHostView existingView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composeView2);
        } else {
            ComposeHostView composeView = new ComposeHostView((Context) this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composeView2);
            View decorView = getWindow().getDecorView();

            // The composition finds its lifecycle, ViewModel store and saved-state owners through
            // these decor view tags; each tag is set to this activity only when no owner is found,
            // so an owner that already exists is never overwritten.
            if (AppUtils.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ObjectUtils.findViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ColorFactory.findSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, LayoutDefaults.defaultLayoutParams);
        }
        // Startup job kind 3 runs on the UI thread three seconds after onCreate, through the decor
        // view's handler; the early return on a failed signature check means it is never posted in
        // that case.
        this.getWindow().getDecorView().postDelayed(new StartupRunnable(this, 3), 3000L);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Throws NullPointerException on a null intent before anything else runs.
        intent.getClass();
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this one and not the
        // launch intent.
        setIntent(intent);
        MutableBoolStateFlow mutableBoolStateFlow = NotificationHelper.enabledState;
        if (intent.getBooleanExtra("madflix_updates", false)) {
            MutableBoolStateFlow mutableBoolStateFlow2 = NotificationHelper.enabledState;
            mutableBoolStateFlow2.getClass();
            mutableBoolStateFlow2.emit(null, true);
        }
        MutableBoolStateFlow mutableBoolStateFlow3 = DeepLinkParser.deepLinkFlow;
        DeepLinkParser.handleDeepLink(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeated on every resume, so returning to the app runs the check again before any update
        // handling.
        if (!SignatureVerifier.hasValidSignature((Context) this)) {
            ErrorScreen.showError((Context) this);
            return;
        }

        // Uses the same lazy delegate that startRequiredUpdate reads, so both work with one
        // installer object.
        UpdateInstaller instance = (UpdateInstaller) this.updateManager$delegate.getValue();
        resumeUpdates(instance);
    }

    /**
     * The rest of onResume, once the signature check has passed: prunes the cached update APKs,
     * re-offers a pending update, notes the visit and posts the start-up jobs.
     */
    public final void resumeUpdates(UpdateInstaller instance) {
        // Delete downloaded update APKs whose version code is not newer than the installed one
        File[] files = new File(instance.activity.getCacheDir(), "madflix_updates").listFiles();
        // listFiles() returns null when the directory is missing or cannot be listed, so a device
        // with no downloads skips pruning entirely.
        if (files != null) {
            for (File file : files) {
                Pattern pattern = Pattern.compile("^update-(phone|tv)-([0-9]+)\\.apk$");
                pattern.getClass();

                String name = file.getName();
                name.getClass();

                Matcher matcher = pattern.matcher(name);
                matcher.getClass();

                MatchResultWrapper matchResult = !matcher.matches() ? null : new MatchResultWrapper(matcher, name);
                String group;
                Long versionCode = matchResult != null && (group = (String) ((MatchGroups) matchResult.groups()).get(2)) != null
                        ? StringUtils.parseLongOrNull(group) : null;
                // For example, update-tv-129.apk gives 129 and is deleted, and
                // update-phone-130.apk gives 130 and is kept; a name that doesn't match the
                // pattern, or whose digits don't parse, leaves versionCode null and the file is
                // kept.
                if (versionCode != null && versionCode <= 129L) {
                    file.delete();
                }
            }
        }

        ColorRange colorRange = instance.pendingUpdate;
        // A pending update is offered again only once this app may request package installs; the
        // field is cleared before prompting, so a later resume does not prompt for the same file
        // again.
        if (colorRange != null && instance.activity.getPackageManager().canRequestPackageInstalls()) {
            instance.pendingUpdate = null;
            UpdateInfo updateInfo = (UpdateInfo) colorRange.info;
            File file = (File) colorRange.file;
            instance.promptInstall(file, updateInfo);
        }

        MutableBoolStateFlow mutableBoolStateFlow = NotificationHelper.enabledState;
        SharedPreferences prefs = getSharedPreferences("watch-notifications-v124", 0);
        // Records this resume's wall-clock time under lastOpened; apply() saves it in the
        // background without blocking the UI thread.
        prefs.edit().putLong("lastOpened", System.currentTimeMillis()).apply();

        // Jobs 0 and 1 run five seconds after each resume and job 2 runs after twelve seconds;
        // each resume posts them again.
        getWindow().getDecorView().postDelayed(new StartupRunnable(this, 0), 5000L);
        getWindow().getDecorView().postDelayed(new StartupRunnable(this, 1), 5000L);
        getWindow().getDecorView().postDelayed(new StartupRunnable(this, 2), 12000L);
    }

    public static final int DEFAULT_FLAG = 0;

    /** Read by the root content (LambdaDispatcher kind 8) when it composes; nothing uses its value. */
    public static final int requestCode = 0;

    /**
     * The required-update screen's "update now": a forced update check, whose dialog offers the
     * download and install of the new version.
     */
    public final void startRequiredUpdate() {
        ((UpdateInstaller) this.updateManager$delegate.getValue()).checkForUpdate(true);
    }
}
