/*
 * Renders ad-free status and offline-download availability as composable content, choosing one of
 * four bodies by caseIndex. Cases 0 and 1 draw text straight into a ContentScope, using the
 * AdPolicy and ResourceProvider. Case 2 and the default run in a DialogScope, where they wrap a
 * fresh instance set to case 0 or 1 in BorderKt.container. Each body first asks the composer
 * whether it must run, calls skipGroup when it need not, and returns Unit.
 */
package app.core;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class AdFreeStatusContent implements Function3 {
    /**
     * Selects the body in invoke: 0 is the status text, 1 is the offline text, 2 is the status
     * dialog, and any other value is the offline dialog.
     */
    public final int caseIndex;
    public final AdPolicy state;
    public final ResourceProvider resources;

    public AdFreeStatusContent(AdPolicy adPolicy, ResourceProvider resourceProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = adPolicy;
        this.resources = resourceProvider;
    }

    /**
     * This constructor and the one above differ only in parameter order; both fill the same three
     * fields.
     */
    public AdFreeStatusContent(ResourceProvider resourceProvider, AdPolicy adPolicy, int caseIndex) {
        this.caseIndex = caseIndex;
        this.resources = resourceProvider;
        this.state = adPolicy;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int mode = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        ResourceProvider resourceProvider = this.resources;
        AdPolicy adPolicy = this.state;
        boolean shouldRender = false;
        switch (mode) {
            case 0:
                ContentScope contentScope = (ContentScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                contentScope.getClass();
                // When the composer reports that nothing relevant changed for these flags, the
                // whole body is skipped through skipGroup in the else branch.
                if (composer.shouldCompose(changed & 1, (changed & 17) != 16)) {
                    AccessEntitlement accessEntitlement = adPolicy.entitlement;
                    // The title key depends only on entitlement.adFree, so any ad-free
                    // entitlement, whatever its source, shows the active text.
                    String statusTitle = resourceProvider.getString(accessEntitlement.adFree ? "adfree_active" : "free_with_ads");
                    long statusColor = AppColors.accent;
                    TextKt.text(statusTitle, null, statusColor, 0L, FontWeights.heading, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
                    String freeNote = resourceProvider.getString("tv_free_note");
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    long noteColor = AppColors.secondaryText;
                    TextKt.text(freeNote, FlowHelper.padding(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13), noteColor, AnalyticsLogger2.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                    Number expiresAt = accessEntitlement.expiresAtEpochMs;
                    // Each branch opens a group with its own key, and the shared endGroup below
                    // closes whichever one was opened, which keeps the with-expiry and
                    // without-expiry layouts apart in the composition.
                    if (expiresAt == null) {
                        composer.startGroup(-1300258094);
                    } else {
                        composer.startGroup(-1300258093);
                        Object[] formatArgs = new Object[1];
                        long expiresAtMs = expiresAt.longValue();
                        // getDateTimeInstance uses the default locale and time zone, so the expiry
                        // text follows the device settings.
                        Object formattedDate = DateFormat.getDateTimeInstance().format(new Date(expiresAtMs));
                        formattedDate.getClass();
                        formatArgs[0] = formattedDate;
                        TextKt.text(resourceProvider.format("expires", formatArgs), null, AppColors.mutedText, AnalyticsLogger2.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    composer.endGroup(false);
                    // Only rewarded entitlements show a remaining-time line; every other source
                    // opens an empty group, so the group structure stays matched.
                    if (accessEntitlement.source == EntitlementSource.REWARDED) {
                        composer.startGroup(512251440);
                        long remainingMs = adPolicy.rewardedRemainingMs;
                        // A negative remainder is clamped to zero, so an overdue reward shows as 0
                        // minutes rather than a negative duration.
                        if (remainingMs < 0) {
                            remainingMs = 0;
                        }
                        // Rounds the remaining time up to whole minutes.
                        long totalMinutes = (remainingMs + 59999) / 60000;
                        // For example, 7,261,000 ms rounds up to 122 minutes, which splits into 2
                        // hours and 2 minutes; 61,000 ms rounds up to 2 minutes.
                        long hours = totalMinutes / 60;
                        long minutes = totalMinutes % 60;
                        // The format is chosen by what is non-zero: 2h 2m uses
                        // duration_hours_minutes, exactly 120 minutes uses duration_hours, and
                        // anything under an hour, including zero, uses duration_minutes.
                        TextKt.text(resourceProvider.format("adfree_remaining", hours > 0 && minutes > 0 ? resourceProvider.format("duration_hours_minutes", Long.valueOf(hours), Long.valueOf(minutes)) : hours > 0 ? resourceProvider.format("duration_hours", Long.valueOf(hours)) : resourceProvider.format("duration_minutes", Long.valueOf(minutes))), null, AppColors.primaryText, AnalyticsLogger2.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    } else {
                        composer.startGroup(-1316006837);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 1:
                ContentScope offlineScope = (ContentScope) scopeArg;
                Composer offlineComposer = (Composer) composerArg;
                int offlineChanged = ((Integer) changedArg).intValue();
                offlineScope.getClass();
                if (offlineComposer.shouldCompose(offlineChanged & 1, (offlineChanged & 17) != 16)) {
                    AccessEntitlement entitlement = adPolicy.entitlement;
                    // Only these three paid sources count as including offline downloads; rewarded
                    // and any other source get the premium wording.
                    EntitlementSource[] paidSources = {EntitlementSource.PLAY_SUBSCRIPTION, EntitlementSource.WEB_SUBSCRIPTION, EntitlementSource.ACTIVATION_KEY};
                    boolean contains = ArrayUtils.toList(paidSources).contains(entitlement.source);
                    String offlineTitle = resourceProvider.getString(contains ? "offline_downloads_included_title" : "offline_downloads_premium_title");
                    long offlineTitleColor = AppColors.primaryText;
                    TextKt.text(offlineTitle, null, offlineTitleColor, 0L, FontWeights.heading, 0L, null, 0L, 0, false, 0, 0, null, null, offlineComposer, 196608, 0, 131034);
                    // The body line uses the same included-or-premium choice as the title, so the
                    // two texts always agree.
                    TextKt.text(resourceProvider.getString(contains ? "offline_downloads_included" : "offline_downloads_premium"), null, AppColors.secondaryText, AnalyticsLogger2.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, offlineComposer, 3072, 0, 131058);
                } else {
                    offlineComposer.skipGroup();
                }
                return unit;
            case 2:
                DialogScope statusDialogScope = (DialogScope) scopeArg;
                Composer statusDialogComposer = (Composer) composerArg;
                int statusDialogChanged = ((Integer) changedArg).intValue();
                statusDialogScope.getClass();
                if (statusDialogComposer.shouldCompose(statusDialogChanged & 1, (statusDialogChanged & 17) != 16)) {
                    // The dialog body is a case-0 instance built with the resources-first
                    // constructor and passed to the container as a composable lambda.
                    BorderKt.container(AppHelpers.composableLambda(-1907844745, new AdFreeStatusContent(resourceProvider, adPolicy, 0), statusDialogComposer), statusDialogComposer, 6);
                } else {
                    statusDialogComposer.skipGroup();
                }
                return unit;
            default:
                DialogScope offlineDialogScope = (DialogScope) scopeArg;
                Composer offlineDialogComposer = (Composer) composerArg;
                int offlineDialogChanged = ((Integer) changedArg).intValue();
                offlineDialogScope.getClass();
                if (offlineDialogComposer.shouldCompose(offlineDialogChanged & 1, (offlineDialogChanged & 17) != 16)) {
                    // The flag records the composer's decision, so the skip path and the render
                    // path each return on their own.
                    shouldRender = true;
                }
                if (shouldRender) {
                    // Mirrors case 2 but wraps the case-1 offline content.
                    BorderKt.container(AppHelpers.composableLambda(-803000366, new AdFreeStatusContent(adPolicy, resourceProvider, 1), offlineDialogComposer), offlineDialogComposer, 6);
                    return unit;
                }
                offlineDialogComposer.skipGroup();
                return unit;
        }
    }
}
