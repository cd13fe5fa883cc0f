package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The membership page (route ad_free; the membership route goes there too): the status card and the
 * offline downloads note (AdFreeStatusContent), the phone and TV plans of the web billing config, which start a
 * web checkout through the purchase handler (PurchaseClickHandler), the checkout card
 * (WebCheckoutScreen: on a TV with a checkout open, the payment page as a QR code with its open and
 * restore buttons, else the restore button) and the code entry, whose codes the activation handler
 * takes (ActivateKeyAction: a web subscription code, a TV code or a licence key; on a TV also typed
 * with the remote's digits). Their messages go to the screen's message line.
 */
public final class MembershipScreen {
    /** The offers of each platform: the purchase action's prefix, the title and the help text. */
    static final String[][] PLANS = {
            {"web:phone_", "web_phone_title", "web_phone_help"},
            {"web:tv_", "web_tv_title", "web_tv_help"}};

    private MembershipScreen() {
    }

    /**
     * onPurchase is the purchase handler, onActivate the activation handler, onOffer the rewarded
     * offer (OfferActionHandler); tv picks the TV layout.
     */
    public static void Render(Composer c, ResourceProvider strings, boolean tv, Function1 onPurchase, Function1 onActivate,
            Function0 onOffer) {
        c.startGroup(-1517003900);
        PurchaseClickHandler purchases = (PurchaseClickHandler) onPurchase;
        long now = System.currentTimeMillis();
        AdPolicy status = new AdPolicy("");
        status.entitlement = purchases.entitlementStore.getEntitlement(now);
        status.rewardedRemainingMs = purchases.entitlementStore.getRewardedUntil() - now;
        status.qrContent = (String) purchases.checkoutUrl.getValue();
        StateHolder code = (StateHolder) HomeContent.remember(c, () -> StateFactory.mutableStateOf(""));
        StateHolder tvHelp = (StateHolder) HomeContent.remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        // The plan check (with its Play Integrity check) runs once the page is shown; its message goes to the message line.
        ActivateKeyAction activation = (ActivateKeyAction) onActivate;
        android.app.Activity activity = HlsPlaylists.findActivity(c.host.getContext());
        Effects.launched("plan_check", SuspendBody.asBlock((Function2) HomeContent.remember(c, () -> new PlanCheckAction(
                (IntegrityConfig) activation.licenseActivationClient, new PlanController(),
                new IntegrityTokenProvider(activity, (IntegrityConfig) activation.licenseActivationClient),
                purchases.entitlementStore, activity, StateFactory.mutableStateOf(new PlanStatus()), null, activation.message,
                activation.loading, null, null))), c);
        // The page in a box, so that its dialogs cover it.
        c.emit(OverlayNodes.layout(MeasurePolicy.BOX, 0, 0f, EmptyModifier.INSTANCE.with("fillMaxSize", 1f)), () -> {
            HomeContent.list(c, () -> {
                new AdFreeStatusContent(strings, status, 2).invoke(SlotScope.INSTANCE, c, 0);
                new AdFreeStatusContent(strings, status, 3).invoke(SlotScope.INSTANCE, c, 0);
                // The plans of the web billing config, each under its platform's title.
                for (Object id : (java.util.List) ((WebBillingApi) purchases.webBillingClient).plans.getValue()) {
                    String action = "web:" + id;
                    for (String[] plan : PLANS) {
                        if (action.startsWith(plan[0])) {
                            if (tv && plan[0].equals("web:tv_")) {
                                // On a TV the TV plan's help is a dialog (TvHelpContent) with the saved TV code.
                                HomeContent.button(c, strings.getString("nav_help"), (Function0) () -> {
                                    tvHelp.setValue(Boolean.TRUE);
                                    return Unit.INSTANCE;
                                }, HomeContent.padded().with("testTag", "tv_help"));
                            } else {
                                HomeContent.text(c, strings.getString(plan[2]), Palette.helpColor, 13, false, HomeContent.padded());
                            }
                            HomeContent.button(c, strings.getString(plan[1]), (Function0) () -> onPurchase.invoke(action),
                                    HomeContent.padded().with("testTag", action));
                        }
                    }
                }
                if (tv && status.qrContent != null && !status.qrContent.isEmpty()) {
                    new WebCheckoutScreen(strings, status, true, onPurchase, 0).invoke(SlotScope.INSTANCE, c, 0);
                } else {
                    new WebCheckoutScreen(strings, tv, status, onPurchase).invoke(SlotScope.INSTANCE, c, 0);
                }
                HomeContent.text(c, strings.getString("web_code"), AppColors.textPrimary, 15, true, HomeContent.padded());
                // On a TV the remote's OK activates the code (KeyEventHandler kind 2). Its digits the
                // focused field types itself, once each, so the handler's digit branch adds none.
                Function0 activate = () -> onActivate.invoke(code.getValue());
                Function1 onDigit = digit -> Unit.INSTANCE;
                HomeContent.field(c, (String) code.getValue(), strings.getString("web_code"), code.component2(),
                        HomeContent.padded().with("testTag", "membership_code")
                                .with("onKeyEvent", KeyEventHolder.onNative(new KeyEventHandler(tv, onDigit, (String) code.getValue(), activate))));
                HomeContent.button(c, strings.getString("web_activate"), activate,
                        HomeContent.padded().with("testTag", "membership_activate"));
                HomeContent.button(c, strings.getString("reward_home_title"), onOffer,
                        HomeContent.padded().with("testTag", "reward_home"));
            });
            if (Boolean.TRUE.equals(tvHelp.getValue())) {
                LicenseResult saved = purchases.entitlementStore.getTvPurchaseCode();
                AdPolicy tvCode = new AdPolicy(saved == null ? "" : saved.tvCode);
                OverlayNodes.dialog(c, tv, () -> {
                    new TvHelpContent(strings, tv, c.host.getContext(), tvCode, onPurchase, 0).invoke(SlotScope.INSTANCE, c, 0);
                    OverlayNodes.button(c, strings.getString("media_close"), () -> {
                        tvHelp.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    });
                });
            }
            // The offer's request shows the reward-home dialog (HomeDialogAction variant 1); its Continue
            // answers the offer available (OfferActionHandler.answer), which asks the ads controller for
            // the rewarded ad, whose reward starts the ad-free session.
            OfferActionHandler offer = (OfferActionHandler) onOffer;
            if (Boolean.TRUE.equals(offer.rewardRequested.getValue())) {
                Function0 confirm = () -> {
                    offer.rewardRequested.setValue(Boolean.FALSE);
                    offer.answer(purchases.entitlementStore).invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                };
                OverlayNodes.dialog(c, tv, () -> {
                    new HomeDialogAction(strings, true, confirm).invoke(new DialogScope() {
                    }, c, 0);
                    OverlayNodes.button(c, strings.getString("language_cancel"), () -> {
                        offer.rewardRequested.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    });
                });
            }
        });
        c.endGroup();
    }
}
