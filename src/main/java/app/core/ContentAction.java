package app.core;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The entry of a licence key or code (MadFlixApp.activateKey, the excluded ActivateKeyAction's
 * role), ignored while an activation runs (loading): a TV code ("TV…") shows tv_wrong_place, a key
 * that is not MFX- and four groups of five capitals or digits shows key_format_invalid. Activating a
 * well-formed key or a web code ("W…") belongs to the activation job.
 */
public final class ContentAction implements Function1 {
    static final Pattern KEY_FORMAT = Pattern.compile("^MFX-[A-Z0-9]{5}(?:-[A-Z0-9]{5}){3}$");

    public final ResourceProvider strings;
    public final MutableState loading;
    public final MutableState message;

    public ContentAction(ResourceProvider strings, CoroutineScope2 scope, MutableState loading, MutableState message,
            EntitlementStore entitlementStore, ValueProvider webBilling, MutableState webBusy,
            MutableState webMessage, MutableIntState attemptCount, IntegrityConfig licenseClient,
            MutableState licenseBusy) {
        this.strings = strings;
        this.loading = loading;
        this.message = message;
    }

    @Override
    public Object invoke(Object value) {
        if (Boolean.TRUE.equals(loading.getValue())) {
            return Unit.INSTANCE;
        }
        String code = ((String) value).trim().toUpperCase(Locale.ROOT);
        if (code.startsWith("W")) {
            return Unit.INSTANCE;
        }
        if (code.startsWith("TV")) {
            message.setValue(strings.getString("tv_wrong_place"));
        } else if (!KEY_FORMAT.matcher(code.replaceAll("\\s+", "")).matches()) {
            message.setValue(strings.getString("key_format_invalid"));
        }
        return Unit.INSTANCE;
    }
}
