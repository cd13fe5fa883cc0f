/*
 * Handles a code the user enters to unlock features and routes it by its prefix. Codes starting
 * with "W" are normalized, checked with WebCodes and handed to an ActivateTask. Codes starting
 * with "TV" are rejected with a message. All other input is normalized into a license key, matched
 * against a fixed key format and handed to an ActivationJob. Both launch paths set the shared
 * loading state to true before launching, and invoke does nothing while that state is true.
 * Results and errors reach the UI by writing localized strings from appStrings into message.
 */
package app.core;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as a one-argument function that takes the entered text and returns Unit. Each field is UI
 * state or a service captured when the action is built, and is passed on to whichever task gets
 * launched.
 */
public final class ActivateKeyAction extends BaseFunctionAdapter implements Function1 {
    public final AppStrings appStrings;
    public final CoroutineScope coroutineScope;
    public final MutableState loading;
    public final MutableState message;
    public final EntitlementStore entitlementStore;
    public final WebBillingClient webBillingClient;
    public final MutableState webBusy;
    public final MutableState webMessage;
    public final MutableIntState attemptCount;
    public final LicenseActivationClient licenseActivationClient;
    public final MutableState licenseBusy;

    public ActivateKeyAction(AppStrings appStrings, CoroutineScope coroutineScope, MutableState loading, MutableState message, EntitlementStore entitlementStore, WebBillingClient webBillingClient, MutableState webBusy, MutableState webMessage, MutableIntState attemptCount, LicenseActivationClient licenseActivationClient, MutableState licenseBusy) {
        super(1, ColorFactory.class, "activateKey", "MadFlixApp$activateKey(Lcom/ixroro/dijlatv/localization/AppStrings;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/ixroro/dijlatv/monetization/EntitlementStore;Lcom/ixroro/dijlatv/monetization/WebBillingClient;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Lcom/ixroro/dijlatv/monetization/LicenseActivationClient;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V", 0);
        this.appStrings = appStrings;
        this.coroutineScope = coroutineScope;
        this.loading = loading;
        this.message = message;
        this.entitlementStore = entitlementStore;
        this.webBillingClient = webBillingClient;
        this.webBusy = webBusy;
        this.webMessage = webMessage;
        this.attemptCount = attemptCount;
        this.licenseActivationClient = licenseActivationClient;
        this.licenseBusy = licenseBusy;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        MutableState loading = this.loading;
        // While loading is true the entered text is ignored entirely, so a second submit during an
        // activation is dropped.
        if (!((Boolean) loading.getValue()).booleanValue()) {
            // The prefix test runs on trimmed, upper-cased text, so " w12" counts as a web code.
            // Locale.ROOT keeps the upper-casing independent of the device language.
            boolean isWebCode = StringsKt__StringsJVMKt.startsWith(StringsKt__StringsKt.trim(str).toString().toUpperCase(Locale.ROOT), "W", false);
            AppStrings appStrings = this.appStrings;
            CoroutineScope coroutineScope = this.coroutineScope;
            MutableState message = this.message;
            EntitlementStore entitlementStore = this.entitlementStore;
            MutableIntState attemptCount = this.attemptCount;
            if (isWebCode) {
                String normalizeWebCode = WebCodes.normalizeWebCode(str);
                // Validation runs on the normalized form, and that same normalized string is the
                // one given to the task.
                if (!WebCodes.isValidWebCode(normalizeWebCode)) {
                    message.setValue(appStrings.getString("web_failed"));
                } else {
                    // Loading is set before the launch so the guard above blocks re-entry as soon
                    // as the task is queued.
                    loading.setValue(Boolean.TRUE);
                    CoroutineLauncher.launch(coroutineScope, null, null, new ActivateTask(entitlementStore, this.webBillingClient, normalizeWebCode, appStrings, this.webBusy, this.webMessage, attemptCount, message, loading, null), 3);
                }
            } else if (StringsKt__StringsJVMKt.startsWith(StringsKt__StringsKt.trim(str).toString().toUpperCase(Locale.ROOT), "TV", false)) {
                // The "TV" check runs only after the "W" check has failed. It only reports a
                // message and starts no work.
                message.setValue(appStrings.getString("tv_wrong_place"));
            } else {
                String normalizeKey = CoroutineLauncher.normalizeKey(str);
                // The key must be "MFX-" followed by four groups of five uppercase letters or
                // digits, joined by hyphens. For example, "MFX-AB12C-3DE45-FGH67-JK89L" is 27
                // characters and matches.
                Pattern compile = Pattern.compile("^MFX-[A-Z0-9]{5}(?:-[A-Z0-9]{5}){3}$");
                if (!compile.matcher(normalizeKey).matches()) {
                    message.setValue(appStrings.getString("key_format_invalid"));
                } else if (StringsKt__StringsJVMKt.contains("com.example.streamapp", ".debug", false)) {
                    message.setValue(appStrings.getString("key_release_build_required"));
                } else {
                    loading.setValue(Boolean.TRUE);
                    // The progress message is shown before the job starts and stays until the job
                    // writes to message.
                    message.setValue(appStrings.getString("activating_key"));
                    CoroutineLauncher.launch(coroutineScope, null, null, new ActivationJob(this.licenseActivationClient, normalizeKey, entitlementStore, appStrings, this.licenseBusy, attemptCount, message, loading, null), 3);
                }
            }
        }
        // Unit is returned on every path, including the ignored and rejected ones.
        return Unit.INSTANCE;
    }
}
