/*
 * Renders one text slot of Compose content, chosen by the case index fixed at construction, with
 * text looked up by key in the ActivationBatch strings. invoke receives the scope, the composer
 * and the changed-flags integer, casts them to the scope type that case expects, and emits a
 * TextLabels.label, sometimes inside a centered box node it builds itself. Every case except 0
 * first asks the composer whether to render and skips the group otherwise. Cases 10, 12 and 13
 * nest new instances of this class with other case indexes. invoke always returns the unit value.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function3 {
    /**
     * Selects the branch in invoke; any value outside 0 to 14 falls to the default branch, which
     * shows the phone help text.
     */
    public final int caseIndex;
    /**
     * Source of every displayed text, read with getString by key each time a branch renders.
     */
    public final ActivationBatch strings;

    public ScreenContentLambda(ActivationBatch strings, int caseIndex) {
        this.caseIndex = caseIndex;
        this.strings = strings;
    }

    // Each case index renders a different text slot of the screen.
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // forceRender stays false, so in the render checks below the second argument reduces to
        // whether (changed & 0x11) differs from 16.
        boolean forceRender = false;
        Object unit = UnitValue.INSTANCE;
        ActivationBatch strings = this.strings;
        switch (caseIndex) {
            case 0:
                {
                    // The getClass calls on the scope and on the changed value throw
                    // NullPointerException when either is null; case 0 never asks the composer
                    // whether to skip, so this label is emitted on every invocation.
                    ContentScope scope = (ContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    scope.getClass();
                    String text = strings.getString("double_back_exit");
                    long color = Palette.titleColor;
                    long fontSize = AnalyticsLogger2.sp(15);
                    FontWeights weight = FontWeights.medium;
                    // The modifier is built inside out: clip to a rounded(18) shape, paint the
                    // background color on a rectangle, add a border of width 1 in
                    // Palette.borderColor with the same rounding, then symmetric padding of 24 and
                    // 13 around the text.
                    TextLabels.label(text, Paddings.symmetric(ModifierEffects.border(Decorations.background(
                            ModifierEffects.clip(modifier, CornerShapes.rounded(18.0F)), ColorValues.of(3944355342L),
                            BasicShapes.rectangle), 1.0F, Palette.borderColor, CornerShapes.rounded(18.0F)), 24.0F, 13.0F),
                            color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                            131024);
                    return unit;
                }
            case 1:
                {
                    DialogScope scope = (DialogScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // Worked example: changed 0x10 gives (changed & 0x11) == 16, so the second
                    // argument is forceRender (false) and the first is 0; changed 0x11 gives 17,
                    // so the second argument is true and the first is 1.
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        String text = strings.getString("media_episodes");
                        long color = Palette.titleColor;
                        FontWeights weight = FontWeights.semiBold;
                        // Semi-bold episodes heading in the title color, with a single nonzero
                        // side padding of 4.
                        TextLabels.label(text, Paddings.sides(ModifierCompanion.INSTANCE, 0.0F, 4.0F, 0.0F, 0.0F, 13),
                                color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0,
                                131032);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 2:
                {
                    DialogScope scope = (DialogScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        String text = strings.getString("media_source_note_v43");
                        long color = Palette.mutedColor;
                        long fontSize = AnalyticsLogger2.sp(9);
                        // Small muted note at 9 sp, padded by 4 and 8 on two sides so it sits
                        // apart from the content around it.
                        TextLabels.label(text, Paddings.sides(ModifierCompanion.INSTANCE, 0.0F, 4.0F, 0.0F, 8.0F, 5),
                                color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                                131056);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 3:
                {
                    ItemScope scope = (ItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // The check result is passed directly here rather than through forceRender;
                    // since forceRender is false the outcome matches the other cases.
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // Centered box node holding the loading text
                        UiModifier padded = Paddings.all(SizeModifiers.fillWidth(modifier, 1.0F), 12.0F);
                        // The key hash, current locals and materialized modifier are gathered
                        // before startNode so they can be set on the node once it is open.
                        LayoutPolicy policy = BoxPolicies.measurePolicy(Alignments.center, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ComposeOps.materialize(composer, padded);
                        UiNodeHolder.companion.getClass();
                        NodeFactory factory = UiNodeSetters.nodeConstructor;
                        composer.startNode();
                        // While the composer is inserting, a new node is built from the factory;
                        // otherwise the node from the previous composition is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        // Setters run on the open node in this order: measure policy, locals, key
                        // hash, the update that applies the key hash, then the modifier.
                        ComposeOps.set(policy, UiNodeSetters.setMeasurePolicy, composer);
                        ComposeOps.set(locals, UiNodeSetters.setLocals, composer);
                        ComposeOps.set(hashCode, UiNodeSetters.setKeyHash, composer);
                        ComposeOps.update(composer, UiNodeSetters.applyKeyHash);
                        ComposeOps.set(materialized, UiNodeSetters.setModifier, composer);
                        // Emitted between startNode and endNode, so the label becomes the child of
                        // the centered box.
                        TextLabels.label(strings.getString("media_loading_more"), null, Palette.mutedColor,
                                AnalyticsLogger2.sp(10), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                                0, 131058);
                        // Closes the node opened above; each startNode in this class is paired
                        // with exactly one endNode.
                        composer.endNode(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 4:
                {
                    ButtonRowScope scope = (ButtonRowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        // Retry label with every style argument left at null or zero.
                        TextLabels.label(strings.getString("download_retry"), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 5:
                {
                    ButtonRowScope scope = (ButtonRowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // Shows the same retry text with the same arguments as case 4.
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        TextLabels.label(strings.getString("download_retry"), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 6:
                {
                    ItemScope scope = (ItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // Builds the same centered loading box as case 3.
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // Centered box node holding the loading text
                        UiModifier padded = Paddings.all(SizeModifiers.fillWidth(modifier, 1.0F), 12.0F);
                        LayoutPolicy policy = BoxPolicies.measurePolicy(Alignments.center, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ComposeOps.materialize(composer, padded);
                        UiNodeHolder.companion.getClass();
                        NodeFactory factory = UiNodeSetters.nodeConstructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        ComposeOps.set(policy, UiNodeSetters.setMeasurePolicy, composer);
                        ComposeOps.set(locals, UiNodeSetters.setLocals, composer);
                        ComposeOps.set(hashCode, UiNodeSetters.setKeyHash, composer);
                        ComposeOps.update(composer, UiNodeSetters.applyKeyHash);
                        ComposeOps.set(materialized, UiNodeSetters.setModifier, composer);
                        TextLabels.label(strings.getString("media_loading_more"), null, Palette.mutedColor,
                                AnalyticsLogger2.sp(10), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                                0, 131058);
                        composer.endNode(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 7:
                {
                    CardColumnScope scope = (CardColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        // TV help text at 14 sp in the help color.
                        TextLabels.label(strings.getString("web_tv_help"), null, Palette.helpColor,
                                AnalyticsLogger2.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                                0, 131058);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 8:
                {
                    DialogScope scope = (DialogScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        String text = strings.getString("web_activate");
                        long color = Palette.titleColor;
                        FontWeights weight = FontWeights.bold;
                        // Bold activation title at 18 sp in the title color.
                        TextLabels.label(text, null, color, AnalyticsLogger2.sp(18), weight, 0L, null, 0L, 0, false, 0,
                                0, null, null, composer, 199680, 0, 131026);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 9:
                {
                    DialogScope scope = (DialogScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        // Phone title, styled like the other dialog titles: bold, 18 sp, title
                        // color.
                        TextLabels.label(strings.getString("web_phone_title"), null, Palette.titleColor,
                                AnalyticsLogger2.sp(18), FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199680, 0, 131026);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 10:
                {
                    DialogScope scope = (DialogScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        // Wraps a nested instance with case 15, which falls to the default branch
                        // and shows the phone help, remembered by the composer under its own
                        // integer key and then rendered through Decorations.provideContent.
                        Decorations.provideContent(ComposableLambdas.remember(-510181686,
                                new ScreenContentLambda(strings, 15), composer), composer, 6);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 11:
                {
                    DialogScope scope = (DialogScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        // TV title, bold at 18 sp like the other dialog titles.
                        TextLabels.label(strings.getString("web_tv_title"), null, Palette.titleColor,
                                AnalyticsLogger2.sp(18), FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199680, 0, 131026);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 12:
                {
                    DialogScope scope = (DialogScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        // Same wrapping as case 10, but the nested case 7 shows the TV help text.
                        Decorations.provideContent(ComposableLambdas.remember(419317625,
                                new ScreenContentLambda(strings, 7), composer), composer, 6);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 13:
                {
                    DialogScope scope = (DialogScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        // Same wrapping again; the nested case 14 shows the unavailable text.
                        Decorations.provideContent(ComposableLambdas.remember(1441948924,
                                new ScreenContentLambda(strings, 14), composer), composer, 6);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 14:
                {
                    CardColumnScope scope = (CardColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        // Unavailable notice, styled like the help texts: 14 sp in the help color.
                        TextLabels.label(strings.getString("web_unavailable"), null, Palette.helpColor,
                                AnalyticsLogger2.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                                0, 131058);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Reached by case 15 from the nested lambda in case 10 and by any other index not
            // listed.
            default:
                {
                    CardColumnScope scope = (CardColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : forceRender)) {
                        TextLabels.label(strings.getString("web_phone_help"), null, Palette.helpColor,
                                AnalyticsLogger2.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                                0, 131058);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }
}
