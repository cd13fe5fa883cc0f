/*
 * Emits one page of a multi-page walkthrough card into a Composer: a header with a brand label,
 * heading and page counter, a progress row with one segment per item, the current item's badge,
 * subtitle and caption, a row of sample chips chosen by page index, an optional hint line, and
 * Skip, Previous and Next/Continue buttons. All per-page content comes from reading pagerState, so
 * it must hold an index that exists in items. The dark flag selects a narrower card with larger
 * text, taller badge and deeper shadows versus a compact variant, and it also controls the hint
 * line and one chip set. The Previous and Next actions are stored in the composer and rebuilt only
 * when their inputs change.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures all inputs at construction; invoke receives the Composer and an Integer of change flags
 * through Function2's raw Object parameters and casts them.
 */
public final class WalkthroughContent implements Function2 {
    public final boolean dark;
    /**
     * Top padding applied to the outer card, just below the width fraction.
     */
    public final float topPadding;
    /**
     * Pages of the walkthrough; each element is cast to WalkthroughItem, and the list size sets
     * the number of progress segments, the counter's denominator and the last-page test for the
     * Next label.
     */
    public final List items;
    /**
     * Resolves the button and heading labels by the keys "walkthrough", "skip", "previous", "next"
     * and "continue".
     */
    public final ActivationBatch stringResources;
    /**
     * Holds the current zero-based page index, read with getValue at every use and handed to both
     * the Previous and Next actions.
     */
    public final Counter2 pagerState;
    /**
     * Run directly by the Skip button and also passed into the Next action.
     */
    public final Function0 onSkip;
    /**
     * Passed to focusRequester to build the modifier of the Next button only.
     */
    public final AccentColor modifier;

    public WalkthroughContent(boolean dark, float topPadding, List items, ActivationBatch stringResources, Counter2 pagerState, Function0 onSkip, AccentColor modifier) {
        this.dark = dark;
        this.topPadding = topPadding;
        this.items = items;
        this.stringResources = stringResources;
        this.pagerState = pagerState;
        this.onSkip = onSkip;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        RoundedShape rectangle = ShapeConstants.rectangle;
        Composer composer = (Composer) o;
        Integer num = (Integer) o2;
        LayoutPair layoutPair = Alignments.topPair;
        LayoutPair layoutPair2 = Alignments.bottomPair;
        RowArrangement focusDirection = RoundingUtils.focusDirection;
        RowArrangement rowArrangement = RoundingUtils.arrangement;
        // Emission runs only when the composer accepts these flags: bit 0 is passed as one
        // argument and whether bits 0–1 differ from 2 as the other; for example num 2 gives (0,
        // false) and num 3 gives (1, true). When it declines, the else branch skips to the group
        // end so nothing is re-emitted.
        if (composer.shouldExecute(num.intValue() & 1, (num.intValue() & 3) != 2)) {
            // Width fraction of the outer card: 0.72 when dark, 0.94 otherwise, so the dark
            // variant is the narrower card.
            float f2 = this.dark ? 0.72f : 0.94f;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            ComposeState padding = SizeModifiers.padding(SizeModifiers.fillMaxWidth(modifierCompanion, f2), 0.0f, this.topPadding, 1);
            ComposeState clip = KeyBindingsHolder.clip(padding, DpFactory.dp(28.0f));
            // Builds the outer card modifier from inside out: the padded box clipped at 28 dp gets
            // a two-color gradient background, a 1-wide border in the surface color with 28 dp
            // corners, is combined with a remembered scrim, and finally gets a shadow of 30 when
            // dark or 20 otherwise.
            ComposeState shadow = FlowHelper.shadow(CoroutineHolder.combine(KeyBindingsHolder.border(BorderKt.backgroundBrush(clip, ActionKeyMap.linearGradient(AppUtils.listOf(new ColorValue(ColorFactory.of(4279570697L)), new ColorValue(ColorFactory.of(4278781958L)))), null, 6), 1.0f, ColorKt.surface, DpFactory.dp(28.0f)), CoroutineHolder.rememberScrim(composer), true), this.dark ? 30.0f : 20.0f);
            VerticalAlignment verticalAlignment = Alignments.verticalAlignment;
            Row row = RowFactory.create(rowArrangement, verticalAlignment, composer, 0);
            // The composite key is read before the node starts and later stored on the node
            // through the SET_LAYOUT_DIRECTION setter.
            int hashCode = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap = composer.getCompositionLocalMap();
            ComposeState materialize = ComposeHelper.materialize(composer, shadow);
            ComposeSingletons.instance.getClass();
            FactoryLambdas localProviderFactory = ComposeSlots.CONSTRUCTOR;
            // Each layout node in this method follows the same order: start the node, create it
            // while the composer is inserting or reuse the existing one otherwise, then set
            // measure policy, composition locals, composite key and modifier before any child is
            // emitted. Every endNode(true) below closes one of these startNode calls, and every
            // endNode(false) closes a startGroup.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
            ComposeHelper.set(row, setMeasurePolicy, composer);
            ComposeSetter setDensity = ComposeSlots.SET_DENSITY;
            ComposeHelper.set(compositionLocalMap, setDensity, composer);
            ComposeSetter setLayoutDirection = ComposeSlots.SET_LAYOUT_DIRECTION;
            ComposeHelper.set(Integer.valueOf(hashCode), setLayoutDirection, composer);
            ComposeModifier composeModifier = ComposeSlots.MODIFIER_SLOT;
            ComposeHelper.apply(composer, composeModifier);
            ComposeSetter setModifier = ComposeSlots.SET_MODIFIER;
            ComposeHelper.set(materialize, setModifier, composer);
            ComposeState fillMaxWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            // Header row: the brand and title column on one side and the page counter on the
            // other, using the focusDirection arrangement.
            Row rememberPair = RowFactory.create(focusDirection, layoutPair2, composer, 54);
            int hashCode2 = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap2 = composer.getCompositionLocalMap();
            ComposeState materialize2 = ComposeHelper.materialize(composer, fillMaxWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(rememberPair, setMeasurePolicy, composer);
            ComposeHelper.set(compositionLocalMap2, setDensity, composer);
            KeyBuilder.setCompositeKey(hashCode2, composer, setLayoutDirection, composer, composeModifier);
            ComposeHelper.set(materialize2, setModifier, composer);
            // Inner row holding the brand label and the walkthrough heading.
            Row row2 = RowFactory.create(rowArrangement, verticalAlignment, composer, 0);
            int hashCode3 = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap3 = composer.getCompositionLocalMap();
            ComposeState materialize3 = ComposeHelper.materialize(composer, modifierCompanion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(row2, setMeasurePolicy, composer);
            ComposeHelper.set(compositionLocalMap3, setDensity, composer);
            KeyBuilder.setCompositeKey(hashCode3, composer, setLayoutDirection, composer, composeModifier);
            ComposeHelper.set(materialize3, setModifier, composer);
            long j = ColorKt.accent;
            TextKt.text("STREAMBOX", null, j, AnalyticsLogger2.sp(12), FontWeights.Bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            ActivationBatch activationBatch = this.stringResources;
            String string = activationBatch.getString("walkthrough");
            long j2 = ColorKt.textHint;
            // Heading size is 27 sp when dark and 21 sp otherwise.
            long sp = this.dark ? AnalyticsLogger2.sp(27) : AnalyticsLogger2.sp(21);
            TextKt.text(string, null, j2, sp, FontWeights.Bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            // Closes the brand and title row so the counter that follows is a sibling inside the
            // header row.
            composer.endNode(true);
            // Counter is one-based over the item count: pagerState 0 with 6 items shows "1 / 6",
            // and the last page shows "6 / 6".
            TextKt.text((this.pagerState.getValue() + 1) + " / " + this.items.size(), null, ColorKt.scope, AnalyticsLogger2.sp(11), FontWeights.Medium, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // Closes the header row.
            composer.endNode(true);
            ComposeState paddedBy = FlowHelper.paddedBy(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13);
            // Progress row with 6 spacing between segments and 16 top padding.
            Row pairState = RowFactory.create(RowFactory.spacedBy(6.0f), layoutPair, composer, 6);
            int hashCode4 = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap4 = composer.getCompositionLocalMap();
            ComposeState materialize4 = ComposeHelper.materialize(composer, paddedBy);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(pairState, setMeasurePolicy, composer);
            ComposeHelper.set(compositionLocalMap4, setDensity, composer);
            KeyBuilder.setCompositeKey(hashCode4, composer, setLayoutDirection, composer, composeModifier);
            ComposeHelper.set(materialize4, setModifier, composer);
            composer.startGroup(-2053045038);
            // One progress segment per page; pages up to the current one are highlighted.
            Collection collection = (Collection) this.items;
            // Walks indices 0 through size − 1 inclusive, producing one segment per item.
            Iterator iterator = new IndexRange(0, collection.size() - 1, 1).iterator();
            while (true) {
                IndexRangeIterator rangeIterator = (IndexRangeIterator) iterator;
                if (!rangeIterator.hasMore) {
                    break;
                }
                int index = rangeIterator.nextInt();
                // Each segment is clipped at 99 dp and filled with the accent color when its index
                // is at or before the current page; on page 2, segments 0, 1 and 2 are accent and
                // the rest use the fixed dim color.
                ColorGroup.box(BorderKt.backgroundColor(KeyBindingsHolder.clip(SizeModifiers.withSpacing(new Spacing(1.0f, true), 4.0f), DpFactory.dp(99.0f)), index <= this.pagerState.getValue() ? ColorKt.accent : ColorFactory.of(4281346335L), rectangle), composer, 0);
            }
            // Closes the loop group, then the progress row.
            composer.endNode(false);
            composer.endNode(true);
            // Fetches the item for the current page; a pagerState value outside 0..size − 1 makes
            // List.get throw here, which also covers an empty items list.
            WalkthroughItem walkthroughItem = (WalkthroughItem) this.items.get(this.pagerState.getValue());
            // Content card: 20 top padding, clipped at 22 dp, a fixed background, a 1-wide border
            // with 22 dp corners, and a shadow of 24 when dark or 18 otherwise.
            ComposeState shadow2 = FlowHelper.shadow(KeyBindingsHolder.border(BorderKt.backgroundColor(KeyBindingsHolder.clip(FlowHelper.paddedBy(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 20.0f, 0.0f, 0.0f, 13), DpFactory.dp(22.0f)), ColorFactory.of(4279242250L), rectangle), 1.0f, ColorFactory.of(4282266401L), DpFactory.dp(22.0f)), this.dark ? 24.0f : 18.0f);
            MeasurePolicy columnModifier = ColorGroup.columnPolicy(Alignments.START, false);
            int hashCode5 = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap5 = composer.getCompositionLocalMap();
            ComposeState materialize5 = ComposeHelper.materialize(composer, shadow2);
            ComposeSingletons.instance.getClass();
            FactoryLambdas localProviderFactory2 = ComposeSlots.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory2);
            } else {
                composer.useNode();
            }
            ComposeSetter setMeasurePolicy2 = ComposeSlots.SET_MEASURE_POLICY;
            ComposeHelper.set(columnModifier, setMeasurePolicy2, composer);
            ComposeSetter setDensity2 = ComposeSlots.SET_DENSITY;
            ComposeHelper.set(compositionLocalMap5, setDensity2, composer);
            ComposeSetter setLayoutDirection2 = ComposeSlots.SET_LAYOUT_DIRECTION;
            ComposeHelper.set(Integer.valueOf(hashCode5), setLayoutDirection2, composer);
            ComposeModifier composeModifier2 = ComposeSlots.MODIFIER_SLOT;
            ComposeHelper.apply(composer, composeModifier2);
            ComposeSetter setModifier2 = ComposeSlots.SET_MODIFIER;
            ComposeHelper.set(materialize5, setModifier2, composer);
            VerticalAlignment verticalAlignment3 = Alignments.HORIZONTAL;
            ComposeState fillMaxWidth2 = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            // Row inside the card that holds the badge followed by the subtitle, caption and
            // chips.
            Row row3 = RowFactory.create(rowArrangement, verticalAlignment3, composer, 48);
            int hashCode6 = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap6 = composer.getCompositionLocalMap();
            ComposeState materialize6 = ComposeHelper.materialize(composer, fillMaxWidth2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory2);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(row3, setMeasurePolicy2, composer);
            ComposeHelper.set(compositionLocalMap6, setDensity2, composer);
            KeyBuilder.setCompositeKey(hashCode6, composer, setLayoutDirection2, composer, composeModifier2);
            ComposeHelper.set(materialize6, setModifier2, composer);
            // Badge height is 78 when dark and 66 otherwise, clipped at 22 dp and filled with a
            // gradient from the accent color to the surface color.
            ComposeState clip3 = KeyBindingsHolder.clip(SizeModifiers.height(modifierCompanion, this.dark ? 78.0f : 66.0f), DpFactory.dp(22.0f));
            List listOf = AppUtils.listOf(new ColorValue(ColorKt.accent), new ColorValue(ColorKt.surface));
            ComposeState backgroundBrush = BorderKt.backgroundBrush(clip3, new GradientBrush(0L, 9187343241974906880L, listOf), null, 6);
            // Centered column so the title sits in the middle of the badge.
            MeasurePolicy columnModifier2 = ColorGroup.columnPolicy(Alignments.CENTER, false);
            int hashCode7 = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap7 = composer.getCompositionLocalMap();
            ComposeState materialize7 = ComposeHelper.materialize(composer, backgroundBrush);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory2);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(columnModifier2, setMeasurePolicy2, composer);
            ComposeHelper.set(compositionLocalMap7, setDensity2, composer);
            KeyBuilder.setCompositeKey(hashCode7, composer, setLayoutDirection2, composer, composeModifier2);
            ComposeHelper.set(materialize7, setModifier2, composer);
            String str = (String) walkthroughItem.title;
            long hct = ColorFactory.of(4278781700L);
            // Short titles (icons) are drawn larger than text titles.
            long sp3 = ((String) walkthroughItem.title).length() <= 2 ? AnalyticsLogger2.sp(24) : AnalyticsLogger2.sp(14);
            FontWeights fontWeights = FontWeights.Bold;
            TextKt.text(str, null, hct, sp3, fontWeights, 0L, new TextDecorationSpec(3), 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 130514);
            // Closes the badge column; the texts that follow stay in the card row.
            composer.endNode(true);
            // Subtitle with 15 top padding, 21 sp when dark and 17 sp otherwise.
            TextKt.text((String) walkthroughItem.subtitle, FlowHelper.paddedBy(modifierCompanion, 0.0f, 15.0f, 0.0f, 0.0f, 13), ColorKt.textHint, this.dark ? AnalyticsLogger2.sp(21) : AnalyticsLogger2.sp(17), fontWeights, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131024);
            // Caption in the muted color with 7 top padding, 14 sp when dark and 12 sp otherwise.
            TextKt.text((String) walkthroughItem.caption, FlowHelper.paddedBy(modifierCompanion, 0.0f, 7.0f, 0.0f, 0.0f, 13), ColorKt.textMuted, this.dark ? AnalyticsLogger2.sp(14) : AnalyticsLogger2.sp(12), null, 0L, new TextDecorationSpec(3), this.dark ? AnalyticsLogger2.sp(21) : AnalyticsLogger2.sp(18), 0, false, 0, 0, null, null, composer, 48, 0, 129520);
            // Chip set is chosen by page index alone: pages 0 through 4 each have their own
            // labels, and every index of 5 or more falls to the default case, so with more than
            // six items the later pages repeat that set.
            switch (this.pagerState.getValue()) {
                case 0:
                    // Each case opens its own distinctly keyed group and closes it with the
                    // endNode(false) that follows.
                    composer.startGroup(-995199107);
                    KeyNavigation.Chips(AppUtils.listOf("Countries", "Categories", "Favorites"), this.dark, composer, 6);
                    composer.endNode(false);
                    break;
                case 1:
                    composer.startGroup(-995195694);
                    KeyNavigation.Chips(AppUtils.listOf("Movies", "Series", "Anime"), this.dark, composer, 6);
                    composer.endNode(false);
                    break;
                case 2:
                    composer.startGroup(-995192622);
                    KeyNavigation.Chips(AppUtils.listOf("Viking", "Cowboy", "Actor"), this.dark, composer, 6);
                    composer.endNode(false);
                    break;
                case 3:
                    composer.startGroup(-995189366);
                    // On page 3 the labels depend on dark, and this call passes 0 as the last flag
                    // where the other cases pass 6.
                    KeyNavigation.Chips(this.dark ? AppUtils.listOf("↑ Subtitles", "← 10s", "OK  Play", "10s →") : AppUtils.listOf("CC", "−1s", "AUTO", "+1s"), this.dark, composer, 0);
                    composer.endNode(false);
                    break;
                case 4:
                    composer.startGroup(-995180598);
                    KeyNavigation.Chips(AppUtils.listOf("☆", "Hold OK", "★"), this.dark, composer, 6);
                    composer.endNode(false);
                    break;
                default:
                    composer.startGroup(-995177674);
                    KeyNavigation.Chips(AppUtils.listOf("Watch ad", "+20 min", "Max 8h"), this.dark, composer, 6);
                    composer.endNode(false);
                    break;
            }
            // Closes the card row, then the content card column.
            composer.endNode(true);
            composer.endNode(true);
            // Hint line appears only when dark; both branches open a group so the single
            // endNode(false) after them stays balanced.
            if (this.dark) {
                composer.startGroup(-1887406312);
                String str4 = "←  →    •    OK";
                long j8 = ColorKt.scope;
                long sp4 = AnalyticsLogger2.sp(10);
                FontWeights fontWeights3 = FontWeights.Medium;
                TextKt.text(str4, FlowHelper.paddedBy(new BlankModifier(), 0.0f, 13.0f, 0.0f, 0.0f, 13), j8, sp4, fontWeights3, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            } else {
                composer.startGroup(-1937856394);
            }
            composer.endNode(false);
            // Bottom row with 18 top padding, holding Skip on one side and the navigation buttons
            // on the other.
            ComposeState paddedBy2 = FlowHelper.paddedBy(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 18.0f, 0.0f, 0.0f, 13);
            Row rememberPair2 = RowFactory.create(focusDirection, layoutPair2, composer, 54);
            int hashCode8 = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap8 = composer.getCompositionLocalMap();
            ComposeState materialize8 = ComposeHelper.materialize(composer, paddedBy2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory2);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(rememberPair2, setMeasurePolicy2, composer);
            ComposeHelper.set(compositionLocalMap8, setDensity2, composer);
            KeyBuilder.setCompositeKey(hashCode8, composer, setLayoutDirection2, composer, composeModifier2);
            ComposeHelper.set(materialize8, setModifier2, composer);
            String string2 = activationBatch.getString("skip");
            Function0 function0 = this.onSkip;
            // Skip appears on every page and runs onSkip directly, with no remembered wrapper.
            KeyNavigation.Button(0, 6, string2, function0, composer, null, false);
            // Navigation row with 9 spacing for Previous and Next.
            Row pairState2 = RowFactory.create(RowFactory.spacedBy(9.0f), layoutPair, composer, 6);
            int hashCode9 = Long.hashCode(composer.compositeKey);
            ComposeBundle compositionLocalMap9 = composer.getCompositionLocalMap();
            ComposeState materialize9 = ComposeHelper.materialize(composer, modifierCompanion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(localProviderFactory2);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(pairState2, setMeasurePolicy2, composer);
            ComposeHelper.set(compositionLocalMap9, setDensity2, composer);
            KeyBuilder.setCompositeKey(hashCode9, composer, setLayoutDirection2, composer, composeModifier2);
            ComposeHelper.set(materialize9, setModifier2, composer);
            int currentPage = this.pagerState.getValue();
            Object obj = ComposerEmpty.EMPTY;
            // Previous exists only after the first page; on page 0 an empty group with a different
            // key is opened instead, so the endNode(false) below always has a group to close.
            if (currentPage > 0) {
                composer.startGroup(734498925);
                String string3 = activationBatch.getString("previous");
                // Reuses the stored PreviousAction unless pagerState has changed or no value has
                // been stored yet (EMPTY), in which case a new one is built and stored.
                boolean changed = composer.changed(this.pagerState);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed || rememberedValue3 == obj) {
                    rememberedValue3 = new PreviousAction(this.pagerState, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                KeyNavigation.Button(0, 6, string3, (Function0) rememberedValue3, composer, null, false);
            } else {
                composer.startGroup(683331286);
            }
            composer.endNode(false);
            // Label is "continue" on the last page and "next" otherwise; with 6 items pages 0–4
            // show "next" and page 5 shows "continue".
            String string4 = activationBatch.getString(this.pagerState.getValue() >= this.items.size() - 1 ? "continue" : "next");
            ComposeState focusModifier = JsonUtils.focusRequester(modifierCompanion, this.modifier);
            // Bitwise | makes all three changed() checks run on every pass rather than stopping at
            // the first true one.
            boolean changed2 = composer.changed(this.pagerState) | composer.changed(this.items) | composer.changed(function0);
            Object rememberedValue4 = composer.rememberedValue();
            // Rebuilds the Next action whenever pages, pager or onSkip change, or when nothing is
            // stored yet, so the stored action never keeps an older list or callback.
            if (changed2 || rememberedValue4 == obj) {
                rememberedValue4 = new SwitchTask(this.items, function0, this.pagerState, 8);
                composer.updateRememberedValue(rememberedValue4);
            }
            // Next is the only button given the focus modifier, and it passes 384 and true where
            // Skip and Previous pass 0 and false.
            KeyNavigation.Button(384, 0, string4, (Function0) rememberedValue4, composer, focusModifier, true);
            // Closes, in order, the navigation row, the bottom row and the outer card row.
            composer.endNode(true);
            composer.endNode(true);
            composer.endNode(true);
        } else {
            // Declined pass: the composer skips this group and the nodes from the last pass are
            // left in place.
            composer.skipToGroupEnd();
        }
        // Returns Unit because Function2's invoke must return an Object.
        return kotlin.Unit.INSTANCE;
    }
}
