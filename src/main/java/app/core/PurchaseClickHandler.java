/*
 * Handles purchase button keys of the form "web:...". "web:open" reopens the stored checkout URL;
 * every other key is ignored while busy is true. For plan keys starting with "web:phone_" or
 * "web:tv_" it first tries to reuse a checkout link from a stored activation; when none fits, the
 * key falls through to the same path as any other key: a restore request bumps restoreCount, an
 * unavailable web flow posts a message, and otherwise busy is set and CatalogRefreshCoroutine is
 * launched.
 */
package app.core;

import java.net.URI;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseClickHandler extends BaseFunctionAdapter implements Function1 {
    public final CustomTabsLauncher browser;
    public final EntitlementStore entitlementStore;
    public final ResourceProvider strings;
    public final CoroutineScope2 scope;
    public final MutableState checkoutUrl;
    public final MutableState busy;
    public final boolean skipBrowser;
    public final MutableIntState restoreCount;
    public final MutableState statusMessage;
    public final MutableState webAvailable;
    public final ApiClient webBillingClient;

    public PurchaseClickHandler(CustomTabsLauncher customTabsLauncher, EntitlementStore entitlementStore, ResourceProvider resourceProvider, CoroutineScope2 coroutineScope2, MutableState mutableState, MutableState mutableState2, boolean z, MutableIntState mutableIntState, MutableState mutableState3, MutableState mutableState4, ApiClient demoBillingManager, MutableState mutableState5, MutableState mutableState6, MutableIntState mutableIntState2, MutableState mutableState7) {
        super(1, ColorFactory.class, "buyPlan", "MadFlixApp$buyPlan(Lcom/ixroro/dijlatv/monetization/PaymentBrowser;Lcom/ixroro/dijlatv/monetization/EntitlementStore;Lcom/ixroro/dijlatv/localization/AppStrings;Lkotlinx/coroutines/CoroutineScope;Lcom/ixroro/dijlatv/monetization/PlayBillingManager;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;ZLandroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/ixroro/dijlatv/monetization/WebBillingClient;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V", 0);
        this.browser = customTabsLauncher;
        this.entitlementStore = entitlementStore;
        this.strings = resourceProvider;
        this.scope = coroutineScope2;
        this.checkoutUrl = mutableState;
        this.busy = mutableState2;
        this.skipBrowser = z;
        this.restoreCount = mutableIntState;
        this.statusMessage = mutableState3;
        this.webAvailable = mutableState4;
        this.webBillingClient = demoBillingManager;
    }

    @Override
    public final Object invoke(Object obj) {
        final String s = (String)obj;
        // A null key throws NullPointerException here.
        s.getClass();
        // Opening skips the busy check and uses whatever URL checkoutUrl currently holds.
        boolean isOpen = s.equals("web:open");
        CustomTabsLauncher browser = this.browser;
        MutableState checkoutUrl = this.checkoutUrl;
        if (isOpen) {
            browser.launchUrl((String)checkoutUrl.getValue());
        }
        else {
            MutableState busy = this.busy;
            if (!(Boolean)busy.getValue()) {
                boolean validCheckout = false;
                boolean isPhonePlan = StringUtils.startsWith(s, "web:phone_", false);
                EntitlementStore entitlementStore = this.entitlementStore;
                boolean skipBrowser = this.skipBrowser;
                if (isPhonePlan || StringUtils.startsWith(s, "web:tv_", false)) {
                    // The plan id is the key without "web:", e.g. "web:tv_year" gives "tv_year",
                    // which is compared to each activation's id.
                    final String removePrefix = Strings.removePrefix(s, "web:");
                    final List loadPurchases = entitlementStore.loadPurchases();
                    // The iterator starts past the last element and walks backwards, so the match
                    // is the last non-expired activation with that id in list order.
                    final ListIterator iterator = loadPurchases.listIterator(loadPurchases.size());
                    Object previous;
                    Activation activation;
                    // newest unexpired activation for this plan
                    do {
                        if (!iterator.hasPrevious()) {
                            previous = null;
                            break;
                        }
                        previous = iterator.previous();
                        activation = (Activation)previous;
                    } while (!ObjectUtils.equal(activation.id, removePrefix) || activation.expired);
                    final Activation match = (Activation)previous;
                    if (match != null) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        boolean expired = match.expired;
                        String url;
                        // A link is reused only with more than 20000 ms of validity left: an
                        // activation expiring 15000 ms from now gives 15000 > 20000 false and is
                        // skipped.
                        if (!expired && match.expiresAt - currentTimeMillis > 20000L) {
                            url = match.url;
                            Object result;
                            try {
                                final URI uri = new URI(url);
                                // The URL must be https on the checkout host with no user info, no
                                // explicit port and a path under /c/pay/; anything else is not
                                // reused.
                                if (ObjectUtils.equal(uri.getScheme(), "https") && ObjectUtils.equal(uri.getHost(), "checkout.stripe.com")
                                        && uri.getRawUserInfo() == null && uri.getPort() == -1) {
                                    final String path = uri.getPath();
                                    path.getClass();
                                    if (StringUtils.startsWith(path, "/c/pay/", false)) {
                                        validCheckout = true;
                                    }
                                }
                                result = validCheckout;
                            }
                            catch (Throwable e) {
                                // A malformed URL (URISyntaxException) or a null path lands here
                                // and counts as invalid.
                                result = new Failure(e);
                            }
                            Boolean fallback = Boolean.FALSE;
                            if (!(Boolean)(result instanceof Failure ? fallback : result)) {
                                url = null;
                            }
                        }
                        else {
                            url = null;
                        }
                        // A usable link is stored before any browser launch, so "web:open" can
                        // reopen it even when skipBrowser is true.
                        if (url != null) {
                            checkoutUrl.setValue(url);
                            if (!skipBrowser) {
                                browser.launchUrl(url);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reached by non-plan keys and by plan keys with no reusable link.
                boolean isRestore = s.equals("web:restore");
                ResourceProvider strings = this.strings;
                MutableIntState restoreCount = this.restoreCount;
                MutableState statusMessage = this.statusMessage;
                if (isRestore) {
                    // Restore does not set busy; it only increments restoreCount and shows the
                    // checking message.
                    restoreCount.set(restoreCount.get() + 1);
                    statusMessage.setValue(strings.getString("web_checking"));
                }
                else if (!(Boolean)this.webAvailable.getValue()) {
                    statusMessage.setValue(strings.getString("web_unavailable"));
                }
                else {
                    // busy goes true before the launch, so clicks that arrive while it stays true
                    // return at the busy check.
                    busy.setValue(Boolean.TRUE);
                    // The coroutine receives the same busy, checkoutUrl, statusMessage and
                    // restoreCount states this handler uses.
                    final CatalogRefreshCoroutine catalogRefreshCoroutine = new CatalogRefreshCoroutine(s, entitlementStore, this.webBillingClient, skipBrowser, browser, strings, checkoutUrl, statusMessage, restoreCount, busy, null);
                    CoroutineLauncher.launch(this.scope, null, null, catalogRefreshCoroutine, 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
