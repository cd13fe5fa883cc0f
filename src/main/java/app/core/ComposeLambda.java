/*
 * Packs six different composable or callback bodies into one Function2, picking the body by kind
 * and reading its four captured objects by slot. Kinds 0, 1 and 4 emit UI themselves unless the
 * composer skips the group. Kinds 2 and 3 call another composable again with fixed changed flags.
 * Any other kind is a playback-progress callback that takes position and duration as its two
 * arguments. Each constructor fixes which object goes in which slot, so the casts in invoke only
 * hold when the kind matches the constructor that was used.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke; first to fourth hold captured objects whose types depend on
     * this value.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The caller supplies kind here, so the slot types must match the casts for that kind; for
     * example, any kind outside 0 to 4 expects PlaybackAnalytics, long[], MediaSessionUpdater and
     * MediaInfo.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always builds kind 3, which forwards its four slots to AnimationUtils.render.
     */
    public ComposeLambda(SectionData sectionData, SectionState sectionState, SectionStyle sectionStyle, ModifierSlot modifierSlot, int i) {
        this.kind = 3;
        this.first = sectionData;
        this.second = sectionState;
        this.third = sectionStyle;
        this.fourth = modifierSlot;
    }

    /**
     * For kind 4 the strings go to first and the content type to second, matching the casts in
     * that branch.
     */
    public ComposeLambda(ContentType contentType, ActivationBatch strings, String str, Function1 function1) {
        this.kind = 4;
        this.second = contentType;
        this.first = strings;
        this.third = str;
        this.fourth = function1;
    }

    /**
     * For kind 2 the Function0 goes to third and the modifier to first, matching the casts in that
     * branch.
     */
    public ComposeLambda(Function0 function0, Modifier modifier, SemanticsConfig semanticsConfig, ContentSpec content, int i) {
        this.kind = 2;
        this.third = function0;
        this.first = modifier;
        this.second = semanticsConfig;
        this.fourth = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object param1, Object param2) {
        int i = this.kind;
        // rememberedValue returns this sentinel when nothing is stored yet; the branches below
        // compare against it by identity.
        Object empty = ComposerEmpty.value;
        Object unit = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                ActivationBatch strings = (ActivationBatch) first;
                AccentColor accentColor = (AccentColor) second;
                Function0 function0 = (Function0) third;
                Function0 function02 = (Function0) fourth;
                Composer composer = (Composer) param1;
                int intValue = ((Integer) param2).intValue();
                // The group composes only when shouldExecute allows it; the second argument is
                // false only when the low two bits of the changed flags are exactly 2, and a
                // refused group is skipped with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The outer box fills the screen with a fixed color, is padded by 24, and
                    // centers the card inside it.
                    Modifier backdrop = FlowHelper.padding(BackgroundModifiers.background(SizeModifiers.fillMaxSize, ColorFactory.color(3858759680L), ShapeConstants.rectangle), 24.0f);
                    LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(AdCallbacks.center, false);
                    int i2 = Long.hashCode(composer.compoundKeyHash);
                    ComposeBundle locals = composer.currentLocals();
                    Modifier materialized = ComposeHelper.materializeModifier(composer, backdrop);
                    ComposeSingletons.instance.getClass();
                    FactoryLambdas localProviderFactory = ComposeSlots.nodeFactory;
                    // Node emission runs in a fixed order: start a reusable node, create it when
                    // the composer is inserting or reuse the existing one, then set measure
                    // policy, locals, key hash and modifier.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(localProviderFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter composeSetter = ComposeSlots.measurePolicySetter;
                    ComposeHelper.set(boxPolicy, composeSetter, composer);
                    ComposeSetter composeSetter2 = ComposeSlots.localsSetter;
                    ComposeHelper.set(locals, composeSetter2, composer);
                    ComposeSetter composeSetter3 = ComposeSlots.keyHashSetter;
                    ComposeHelper.set(Integer.valueOf(i2), composeSetter3, composer);
                    ComposeModifier composeModifier = ComposeSlots.keyHashApplier;
                    ComposeHelper.applyKeyHash(composer, composeModifier);
                    ComposeSetter composeSetter4 = ComposeSlots.modifierSetter;
                    ComposeHelper.set(materialized, composeSetter4, composer);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The card takes 92% of the width, capped at 520, with a two-color gradient,
                    // rounded 28 corners and a 1-wide border, padded 24 by 27.
                    Modifier cardWidth = SizeModifiers.widthMax(SizeModifiers.fillWidth(modifierCompanion, 0.92f), 520.0f);
                    ColorValue[] gradientColors = new ColorValue[2];
                    gradientColors[0] = new ColorValue(ColorFactory.color(4280096524L));
                    gradientColors[1] = new ColorValue(ColorFactory.color(4279044614L));
                    Modifier card = FlowHelper.paddingXY(KeyBindingsHolder.border(BackgroundModifiers.backgroundBrush(cardWidth, ActionKeyMap.gradient(AppUtils.listOf(gradientColors)), DpFactory.rounded(28.0f), 4), 1.0f, Palette.borderColor, DpFactory.rounded(28.0f)), 24.0f, 27.0f);
                    HorizontalAlign centerAlign = AdCallbacks.centerHorizontally;
                    // The column stacks from the top and centers its children horizontally.
                    ColumnPolicy columnPolicy = ColumnFactory.columnPolicy(VerticalArrangements.top, centerAlign, composer, 48);
                    int i3 = Long.hashCode(composer.compoundKeyHash);
                    ComposeBundle locals2 = composer.currentLocals();
                    Modifier materialized2 = ComposeHelper.materializeModifier(composer, card);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(localProviderFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(columnPolicy, composeSetter, composer);
                    ComposeHelper.set(locals2, composeSetter2, composer);
                    // The column node's key hash is applied through the same setter and applier as
                    // the outer box.
                    KeyBuilder.updateKeyHash(i3, composer, composeSetter3, composer, composeModifier);
                    ComposeHelper.set(materialized2, composeSetter4, composer);
                    // The content stacks a star glyph, the localized title and body, and then two
                    // buttons, separated by spacers of 8, 9, 22 and 10.
                    TextComposables.text("★", null, Palette.starColor, AnalyticsLogger2.sp(33), FontWeights2.heavy, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    AppHelpers.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0f));
                    TextComposables.text(strings.getString("review_title"), null, Palette.titleColor, AnalyticsLogger2.sp(21), FontWeights2.bold, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514);
                    AppHelpers.spacer(composer, SizeModifiers.height(modifierCompanion, 9.0f));
                    TextComposables.text(strings.getString("review_body"), null, Palette.bodyColor, AnalyticsLogger2.sp(13), null, 0L, new TextAlignment(3), AnalyticsLogger2.sp(20), 0, false, 0, 0, null, null, composer, 3456, 6, 129522);
                    AppHelpers.spacer(composer, SizeModifiers.height(modifierCompanion, 22.0f));
                    // The first button is the highlighted one, using the accent color and the
                    // first Function0; the second passes false, no color and the second Function0.
                    FlowHelper.dialogButton(strings.getString("review_action"), true, accentColor, function0, composer, 432);
                    AppHelpers.spacer(composer, SizeModifiers.height(modifierCompanion, 10.0f));
                    FlowHelper.dialogButton(strings.getString("review_not_now"), false, null, function02, composer, 432);
                    // Two endGroup calls close the column node first and then the outer box node.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                StateHolder state = (StateHolder) second;
                ModifierSlot content = (ModifierSlot) third;
                DispatchingThunk overlay = (DispatchingThunk) fourth;
                Composer composer = (Composer) param1;
                int intValue2 = ((Integer) param2).intValue();
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The Dismissal callback is created only on first composition and reused
                    // afterwards, so the modifier receives the same instance on every
                    // recomposition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new Dismissal(state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier tracked = ResultKt2.withCallback(modifier, (Function1) remembered);
                    // The box aligns children to the top start; the caller's content is drawn
                    // first and the overlay after it.
                    LayoutPolicy layoutPolicy = BoxPolicies.boxPolicy(AdCallbacks.topStart, true);
                    int i4 = Long.hashCode(composer.compoundKeyHash);
                    ComposeBundle locals3 = composer.currentLocals();
                    Modifier materialized3 = ComposeHelper.materializeModifier(composer, tracked);
                    ComposeSingletons.instance.getClass();
                    FactoryLambdas localProviderFactory2 = ComposeSlots.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(localProviderFactory2);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(layoutPolicy, ComposeSlots.measurePolicySetter, composer);
                    ComposeHelper.set(locals3, ComposeSlots.localsSetter, composer);
                    ComposeHelper.set(Integer.valueOf(i4), ComposeSlots.keyHashSetter, composer);
                    ComposeHelper.applyKeyHash(composer, ComposeSlots.keyHashApplier);
                    ComposeHelper.set(materialized3, ComposeSlots.modifierSetter, composer);
                    // The caller's content composes inside the box before the overlay is emitted.
                    content.invoke(composer, 0);
                    // The DismissAction is remembered the same way and is bound to the same state
                    // holder as the Dismissal above.
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new DismissAction(state, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    overlay.render(6, (Function0) remembered2, composer);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Function0 function03 = (Function0) third;
                Modifier modifier2 = (Modifier) first;
                SemanticsConfig semanticsConfig = (SemanticsConfig) second;
                ContentSpec contentSpec = (ContentSpec) fourth;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // Calls contentPanel again with the captured arguments; updateChangedFlags(1)
                // supplies the flags and the incoming int is ignored.
                AnalyticsLogger2.contentPanel(function03, modifier2, semanticsConfig, contentSpec, composer, BitUtils.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                SectionData sectionData = (SectionData) first;
                SectionState sectionState = (SectionState) second;
                SectionStyle sectionStyle = (SectionStyle) third;
                ModifierSlot modifierSlot = (ModifierSlot) fourth;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // Same pattern as kind 2: re-renders the section through AnimationUtils.render
                // with flags from updateChangedFlags(3073).
                AnimationUtils.render(sectionData, sectionState, sectionStyle, modifierSlot, composer, BitUtils.updateChangedFlags(3073));
                return unit;
            }
            case 4: {
                int i5 = 0;
                ContentType contentType = (ContentType) second;
                ActivationBatch strings2 = (ActivationBatch) first;
                String str = (String) third;
                Function1 function1 = (Function1) fourth;
                Composer composer = (Composer) param1;
                int intValue3 = ((Integer) param2).intValue();
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // For SERIES content every category is kept; for any other type only the
                    // category with id anime survives, so the filtered list may hold one item or
                    // none.
                    Iterable categories = (Iterable) DiscoverOverlay.categories;
                    ArrayList arrayList = new ArrayList();
                    for (Object item : categories) {
                        Category category = (Category) item;
                        if (contentType == ContentType.SERIES || category.id.equals("anime")) {
                            arrayList.add(item);
                        }
                    }
                    int size = arrayList.size();
                    // An index loop walks the filtered copy, emitting one chip per category in
                    // list order.
                    while (i5 < size) {
                        Object entry = arrayList.get(i5);
                        i5++;
                        Category category2 = (Category) entry;
                        String label = strings2.getString(category2.labelKey);
                        boolean selected = ObjectUtils.areEqual(str, category2.id);
                        // The click callback is rebuilt when the selection handler or the category
                        // changed, or when nothing was remembered; otherwise the stored callback
                        // is reused.
                        boolean changed = composer.changed(function1) | composer.changed(category2);
                        Object remembered3 = composer.rememberedValue();
                        if (changed || remembered3 == empty) {
                            remembered3 = new CallbackLambda(function1, category2, 1);
                            composer.updateRememberedValue(remembered3);
                        }
                        // Each chip shows the localized label and is selected when its id equals
                        // the current selection string.
                        DiscoverOverlay.filterChip(0, 4, label, (Function0) remembered3, composer, null, selected);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                PlaybackAnalytics analytics = (PlaybackAnalytics) first;
                long[] progress = (long[]) second;
                MediaSessionUpdater sessionUpdater = (MediaSessionUpdater) third;
                MediaInfo mediaInfo = (MediaInfo) fourth;
                long position = (Long) param1;
                long duration = (Long) param2;
                // Elapsed realtime is monotonic, so changes to the wall clock do not affect the
                // deltas.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long lastPosition = analytics.lastPosition;
                long positionDelta = position - lastPosition;
                long realtimeDelta = elapsedRealtime - analytics.lastRealtime;
                // Count watched time only when the position advanced in step with the wall clock.
                if (lastPosition >= 0L && 1L <= realtimeDelta && realtimeDelta < 15001L && 1L <= positionDelta && positionDelta <= realtimeDelta + 1500L) {
                    // Example: last position 10000, now 12000, after 2000 ms of real time;
                    // positionDelta 2000 is within 2000+1500, so 2000 is added. A jump to 70000 in
                    // the same time gives 60000, above 3500, and adds nothing, as does any gap of
                    // 15001 ms or more.
                    long watched = analytics.watchedMs;
                    analytics.watchedMs = Math.min(positionDelta, realtimeDelta) + watched;
                }
                // The sample is stored even when the step was rejected, so the next call measures
                // from here rather than from before a seek.
                analytics.lastPosition = position;
                analytics.lastRealtime = elapsedRealtime;
                JSONObject eventContext = analytics.eventContext;
                // Milestones are checked only when an event context is set, and every tick that
                // meets a threshold calls logEvent for it again.
                if (eventContext != null) {
                    if (analytics.watchedMs > 0L) {
                        PlaybackAnalytics.logEvent(analytics, eventContext, "playback_started");
                    }
                    RemoteConfig config = analytics.configSource.current();
                    // The default threshold is 300000 ms, which matches the playback_5m name; the
                    // analytics.movieMeaningfulMs value in remote config overrides it, and the
                    // default stays when that value is missing.
                    long meaningfulMs = 300000L;
                    if (config != null) {
                        JSONObject object = config.json.optJSONObject("analytics");
                        if (object != null) {
                            meaningfulMs = object.optLong("movieMeaningfulMs", 300000L);
                        }
                    }
                    if (analytics.watchedMs >= meaningfulMs) {
                        PlaybackAnalytics.logEvent(analytics, eventContext, "playback_5m");
                    }
                    // Percent milestones need a positive duration. Example: a duration of 120000
                    // gives thresholds of 30000, 60000 and 90000, and 114000 for complete; the
                    // products are computed in long.
                    if (duration > 0L) {
                        for (Number number : (List<Number>) AppUtils.listOf(new Integer[]{25, 50, 75})) {
                            int percent = number.intValue();
                            if (analytics.watchedMs >= percent * duration / 100L) {
                                PlaybackAnalytics.logEvent(analytics, eventContext, "playback_" + percent);
                            }
                        }
                        if (analytics.watchedMs >= 95L * duration / 100L) {
                            PlaybackAnalytics.logEvent(analytics, eventContext, "playback_complete");
                        }
                    }
                }
                // Negative values are clamped to 0 only for the progress array and the session
                // update; the watched-time arithmetic above uses the raw values.
                if (position < 0L) {
                    position = 0L;
                }
                progress[0] = position;
                if (duration < 0L) {
                    duration = 0L;
                }
                progress[1] = duration;
                sessionUpdater.update(mediaInfo.mediaId, mediaInfo.title, mediaInfo.subtitle, position, duration, false);
                return unit;
            }
        }
    }
}
