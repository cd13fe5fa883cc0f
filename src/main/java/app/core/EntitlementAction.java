package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The membership page's purchase actions (MadFlixApp.buyPlan, the excluded PurchaseClickHandler's
 * role): "web:open" opens the stored checkout page (checkoutUrl) in the browser; while busy nothing
 * else happens; "web:restore" counts one more restore request (restoreCount, which the activation
 * check follows) and shows web_checking; a plan ("web:phone_*", "web:tv_*") while web billing is
 * unavailable shows web_unavailable. Starting a new checkout belongs to the purchase job.
 */
public final class EntitlementAction implements Function1 {
    public final CustomTabsLauncher browser;
    public final ResourceProvider strings;
    public final MutableState checkoutUrl;
    public final MutableState busy;
    public final MutableIntState restoreCount;
    public final MutableState message;
    public final MutableState webAvailable;

    public EntitlementAction(CustomTabsLauncher browser, EntitlementStore entitlementStore, ResourceProvider strings,
            CoroutineScope2 scope, MutableState checkoutUrl, MutableState busy, boolean skipBrowser,
            MutableIntState restoreCount, MutableState message, MutableState webAvailable, ValueProvider webBilling,
            MutableState offerExtra, MutableState offerStatus, MutableIntState offerAttempts,
            MutableState offerResult) {
        this.browser = browser;
        this.strings = strings;
        this.checkoutUrl = checkoutUrl;
        this.busy = busy;
        this.restoreCount = restoreCount;
        this.message = message;
        this.webAvailable = webAvailable;
    }

    @Override
    public Object invoke(Object value) {
        String action = (String) value;
        if (action.equals("web:open")) {
            Object url = checkoutUrl.getValue();
            if (url instanceof String) {
                browser.launchUrl((String) url);
            }
        } else if (!Boolean.TRUE.equals(busy.getValue())) {
            if (action.equals("web:restore")) {
                restoreCount.setIntValue(restoreCount.getIntValue() + 1);
                message.setValue(strings.getString("web_checking"));
            } else if (!Boolean.TRUE.equals(webAvailable.getValue())) {
                message.setValue(strings.getString("web_unavailable"));
            }
        }
        return Unit.INSTANCE;
    }
}
