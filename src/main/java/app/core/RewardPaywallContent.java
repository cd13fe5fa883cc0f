/*
 * Composable body that draws a dimmed full-screen box holding a centered card. The card has a
 * brand line, a daily headline, a body paragraph, an offline-downloads row with a gradient icon
 * and two texts, and a column of up to three buttons. isAdFree swaps in the ad-free texts and
 * hides the reward and plans buttons. hasRewardHome and compact choose among the body texts, and
 * includesOffline picks the offline texts. compact also narrows the card, widens its padding and
 * enlarges fonts. Every layout node follows one pattern: startReusableNode, create or reuse, apply
 * policy, locals, key hash and modifier, then a matching composer.end(true) once its children are
 * emitted.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RewardPaywallContent implements Function2 {
    public final boolean compact;
    public final ActivationBatch strings;
    public final boolean isAdFree;
    public final boolean hasRewardHome;
    public final boolean includesOffline;
    public final AccentColor rewardHomeModifier;
    public final Function0 onRewardHomeClick;
    public final Function0 onViewPlansClick;
    public final AccentColor continueModifier;
    public final Function0 onContinueClick;

    public RewardPaywallContent(boolean compact, boolean isAdFree, ActivationBatch strings, boolean hasRewardHome, boolean includesOffline, AccentColor rewardHomeModifier, Function0 onRewardHomeClick, Function0 onViewPlansClick, AccentColor continueModifier, Function0 onContinueClick) {
        this.compact = compact;
        this.isAdFree = isAdFree;
        this.strings = strings;
        this.hasRewardHome = hasRewardHome;
        this.includesOffline = includesOffline;
        this.rewardHomeModifier = rewardHomeModifier;
        this.onRewardHomeClick = onRewardHomeClick;
        this.onViewPlansClick = onViewPlansClick;
        this.continueModifier = continueModifier;
        this.onContinueClick = onContinueClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // changed carries the caller's flags; the second argument is false only when its low two
        // bits equal 2. For changed = 2, (2 & 3) != 2 is false, and if shouldExecute then
        // declines, the whole screen is skipped through skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The screen layer fills the available space, paints a fixed background color under
            // the default shape and insets its content by 24.
            ComposeState screenModifier = FlowHelper.padding(BorderKt.background(Alignment.fillMaxSize, ColorFactory.color(3858759680L), UnitValue.defaultShape), 24.0f);
            MeasurePolicy screenPolicy = ColorGroup.boxPolicy(AdCallbacks.center, false);
            int screenKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle screenLocals = composer.currentLocals();
            ComposeState screenMaterialized = ComposeHelper.materialize(composer, screenModifier);
            ComposeNode.companion.getClass();
            FactoryLambdas constructor = ComposeSlots.constructor;
            composer.startReusableNode();
            // While inserting, the composer has no node at this slot yet and creates one;
            // otherwise it reuses the node already there.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Policy, locals, key hash and modifier are applied in this order for every node
            // below; from the card on, the two key-hash steps are done in one applyKeyHash call.
            ComposeHelper.update(screenPolicy, ComposeSlots.setPolicy, composer);
            ComposeHelper.update(screenLocals, ComposeSlots.setLocals, composer);
            ComposeHelper.update(Integer.valueOf(screenKeyHash), ComposeSlots.setKeyHash, composer);
            ComposeHelper.updateKeyHash(composer, ComposeSlots.keyHashBlock);
            ComposeHelper.update(screenMaterialized, ComposeSlots.setModifier, composer);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Card width is 72% of the space when compact and 92% otherwise, then bounded by 650
            // through maxSize. With 600 available that gives 432 or 552; with 1000 it gives 720 or
            // 920, both held to 650.
            ComposeState cardSize = Alignment.maxSize(Alignment.fillWidth(modifierCompanion, this.compact ? 0.72f : 0.92f), 650.0f);
            // Two fixed colors form the card's vertical gradient.
            Arrangement[] cardColors = {new Arrangement(ColorFactory.color(4280096524L)), new Arrangement(ColorFactory.color(4279044614L))};
            ComposeState cardBackground = BorderKt.backgroundBrush(cardSize, ActionKeyMap.verticalBrush(AppUtils.listOf(cardColors)), DpFactory.roundedShape(28.0f), 4);
            long accent = Palette.accent;
            // The 1-wide accent border uses the same 28 corner radius as the background, so the
            // two outlines coincide. The inner padding is 34 when compact and 24 otherwise, with
            // 28 on the other axis.
            ComposeState cardModifier = FlowHelper.paddingSymmetric(KeyBindingsHolder.border(cardBackground, 1.0f, accent, DpFactory.roundedShape(28.0f)), this.compact ? 34.0f : 24.0f, 28.0f);
            // The card's children stack from the top and are centered horizontally.
            ColumnPolicy cardPolicy = RowFactory.columnPolicy(RoundingUtils.top, AdCallbacks.centerHorizontally, composer, 48);
            int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle cardLocals = composer.currentLocals();
            ComposeState cardMaterialized = ComposeHelper.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.update(cardPolicy, ComposeSlots.setPolicy, composer);
            ComposeHelper.update(cardLocals, ComposeSlots.setLocals, composer);
            KeyBuilder.applyKeyHash(cardKeyHash, composer, ComposeSlots.setKeyHash, composer, ComposeSlots.keyHashBlock);
            ComposeHelper.update(cardMaterialized, ComposeSlots.setModifier, composer);
            long brand = Palette.brand;
            // Fixed brand line, bold at 25sp in the brand color.
            TextKt.text("VIEWTIDE", null, brand, AnalyticsLogger2.sp(25), FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            AppHelpers.spacer(composer, Alignment.height(modifierCompanion, 14.0f));
            // The headline uses the ad-free daily title or the reward title. It is semi-bold, at
            // 24sp when compact and 21sp otherwise.
            String string = this.isAdFree ? this.strings.getString("daily_title") : this.strings.getString("daily_reward_title");
            long textPrimary = Palette.textPrimary;
            TextKt.text(string, null, textPrimary, AnalyticsLogger2.sp(this.compact ? 24 : 21), FontWeights.semiBold, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 130514);
            AppHelpers.spacer(composer, Alignment.height(modifierCompanion, 10.0f));
            String string2;
            // Ad-free users always get the ad-free body. Otherwise a reward home gives the reward
            // body; without one, compact layouts get daily_tv_body and others fall back to the
            // reward body. So daily_tv_body appears only for a compact layout that is not ad-free
            // and has no reward home.
            if (this.isAdFree) {
                string2 = this.strings.getString("daily_adfree_body");
            } else {
                string2 = this.hasRewardHome ? this.strings.getString("daily_reward_body") : this.compact ? this.strings.getString("daily_tv_body") : this.strings.getString("daily_reward_body");
            }
            long textSecondary = Palette.textSecondary;
            // Body text is 15sp on 23sp lines when compact and 13sp on 20sp lines otherwise.
            long bodySize = this.compact ? AnalyticsLogger2.sp(15) : AnalyticsLogger2.sp(13);
            long bodyLineHeight = AnalyticsLogger2.sp(this.compact ? 23 : 20);
            TextKt.text(string2, null, textSecondary, bodySize, null, 0L, new TextAlignment(3), bodyLineHeight, 0, false, 0, 0, null, null, composer, 384, 0, 129522);
            AppHelpers.spacer(composer, Alignment.height(modifierCompanion, 16.0f));
            // The offline row spans the full width with its own background and a 1-wide border,
            // both at corner radius 16, and padding of 14 and 12.
            ComposeState offlineModifier = FlowHelper.paddingSymmetric(KeyBindingsHolder.border(BorderKt.background(Alignment.fillWidth(modifierCompanion, 1.0f), ColorFactory.color(4279702285L), DpFactory.roundedShape(16.0f)), 1.0f, ColorFactory.color(4283120416L), DpFactory.roundedShape(16.0f)), 14.0f, 12.0f);
            // Row items begin at the start edge and are centered vertically.
            Row offlinePolicy = RowFactory.rowPolicy(RoundingUtils.start, AdCallbacks.centerVertically, composer, 48);
            int offlineKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle offlineLocals = composer.currentLocals();
            ComposeState offlineMaterialized = ComposeHelper.materialize(composer, offlineModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.update(offlinePolicy, ComposeSlots.setPolicy, composer);
            ComposeHelper.update(offlineLocals, ComposeSlots.setLocals, composer);
            KeyBuilder.applyKeyHash(offlineKeyHash, composer, ComposeSlots.setKeyHash, composer, ComposeSlots.keyHashBlock);
            ComposeHelper.update(offlineMaterialized, ComposeSlots.setModifier, composer);
            // A 38-square icon box, filled with a horizontal gradient from the brand color to the
            // accent color, holds a single bold arrow glyph.
            ComposeState iconModifier = BorderKt.backgroundBrush(Alignment.size(modifierCompanion, 38.0f), ActionKeyMap.horizontalBrush(AppUtils.listOf(new Arrangement[]{new Arrangement(brand), new Arrangement(accent)})), DpFactory.roundedShape(12.0f), 4);
            MeasurePolicy iconPolicy = ColorGroup.boxPolicy(AdCallbacks.center, false);
            int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle iconLocals = composer.currentLocals();
            ComposeState iconMaterialized = ComposeHelper.materialize(composer, iconModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.update(iconPolicy, ComposeSlots.setPolicy, composer);
            ComposeHelper.update(iconLocals, ComposeSlots.setLocals, composer);
            KeyBuilder.applyKeyHash(iconKeyHash, composer, ComposeSlots.setKeyHash, composer, ComposeSlots.keyHashBlock);
            ComposeHelper.update(iconMaterialized, ComposeSlots.setModifier, composer);
            TextKt.text("↓", null, ColorFactory.color(4279241476L), AnalyticsLogger2.sp(22), FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            // Closes the icon box, so the text column that follows is its sibling in the row.
            composer.end(true);
            ComposeState offlineTextPadding = FlowHelper.paddingDefault(modifierCompanion, 12.0f, 0.0f, 0.0f, 0.0f, 14);
            // The text column is padded 12 from the icon and chains a Spacing(1.0f, true) element
            // onto that padding.
            Modifier offlineTextModifier = offlineTextPadding.then(new Spacing(1.0f, true));
            HorizontalAlignmentValue startAlignment = AdCallbacks.start;
            ColumnPolicy offlineTextPolicy = RowFactory.columnPolicy(RoundingUtils.top, startAlignment, composer, 0);
            int offlineTextKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle offlineTextLocals = composer.currentLocals();
            ComposeState offlineTextMaterialized = ComposeHelper.materialize(composer, offlineTextModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.update(offlineTextPolicy, ComposeSlots.setPolicy, composer);
            ComposeHelper.update(offlineTextLocals, ComposeSlots.setLocals, composer);
            KeyBuilder.applyKeyHash(offlineTextKeyHash, composer, ComposeSlots.setKeyHash, composer, ComposeSlots.keyHashBlock);
            ComposeHelper.update(offlineTextMaterialized, ComposeSlots.setModifier, composer);
            // With includesOffline the included title and body are shown; otherwise the premium
            // pair is. The title is bold at 15sp when compact and 13sp otherwise.
            String string3 = this.strings.getString(this.includesOffline ? "offline_downloads_included_title" : "offline_downloads_premium_title");
            TextKt.text(string3, null, textPrimary, this.compact ? AnalyticsLogger2.sp(15) : AnalyticsLogger2.sp(13), FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131026);
            String string4 = this.strings.getString(this.includesOffline ? "offline_downloads_included" : "offline_downloads_premium");
            // The offline body is 12sp on 18sp lines when compact and 10sp on 15sp lines
            // otherwise.
            long offlineBodySize = AnalyticsLogger2.sp(this.compact ? 12 : 10);
            long offlineBodyLineHeight = this.compact ? AnalyticsLogger2.sp(18) : AnalyticsLogger2.sp(15);
            TextKt.text(string4, FlowHelper.paddingDefault(modifierCompanion, 0.0f, 3.0f, 0.0f, 0.0f, 13), textSecondary, offlineBodySize, null, 0L, null, offlineBodyLineHeight, 0, false, 0, 0, null, null, composer, 432, 0, 130032);
            // These two ends close the text column and then the offline row, in reverse order of
            // opening.
            composer.end(true);
            composer.end(true);
            AppHelpers.spacer(composer, Alignment.height(modifierCompanion, 24.0f));
            ComposeState buttonsModifier = Alignment.fillWidth(modifierCompanion, 1.0f);
            // The buttons fill the width and are spaced through an ArrangementSpec of 11.
            ColumnPolicy buttonsPolicy = RowFactory.columnPolicy(new ArrangementSpec(android.view.Gravity.TOP, 11.0f), startAlignment, composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle buttonsLocals = composer.currentLocals();
            ComposeState buttonsMaterialized = ComposeHelper.materialize(composer, buttonsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.update(buttonsPolicy, ComposeSlots.setPolicy, composer);
            ComposeHelper.update(buttonsLocals, ComposeSlots.setLocals, composer);
            KeyBuilder.applyKeyHash(buttonsKeyHash, composer, ComposeSlots.setKeyHash, composer, ComposeSlots.keyHashBlock);
            ComposeHelper.update(buttonsMaterialized, ComposeSlots.setModifier, composer);
            // The reward button appears only when the user is not ad-free and a reward home
            // exists. Each branch opens a replace group: a distinct key when the button is drawn,
            // a shared key for the empty case. The end(false) after it closes whichever group was
            // opened, so groups stay balanced.
            if (!this.isAdFree && this.hasRewardHome) {
                composer.startReplaceGroup(2096672751);
                FlowHelper.actionButton(this.strings.getString("reward_home_title"), true, this.rewardHomeModifier, this.onRewardHomeClick, composer, 432);
            } else {
                composer.startReplaceGroup(2089435212);
            }
            composer.end(false);
            if (!this.isAdFree) {
                composer.startReplaceGroup(2097021718);
                // View plans appears whenever the user is not ad-free. It carries
                // rewardHomeModifier only when no reward button was drawn, so that modifier is
                // attached to one button at most.
                FlowHelper.actionButton(this.strings.getString("view_plans"), false, this.hasRewardHome ? null : this.rewardHomeModifier, this.onViewPlansClick, composer, 48);
            } else {
                composer.startReplaceGroup(2089435212);
            }
            composer.end(false);
            // The continue button is always drawn. Its boolean follows isAdFree, the same slot
            // that is true for the reward button and false for view plans.
            FlowHelper.actionButton(this.strings.getString("continue"), this.isAdFree, this.continueModifier, this.onContinueClick, composer, 384);
            // Closes the buttons column, the card column and the screen box, innermost first.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            // When shouldExecute declines, the composer skips to the end of this group without
            // emitting anything.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
