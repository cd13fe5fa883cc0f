/*
 * Packs several unrelated three-argument lambdas into one Function3, chosen by variant, each
 * closing over the two captured objects first and second. Cases 0, 1, 2 and the default are
 * composable bodies that take a Composer plus changed flags and skip their work when the flags
 * allow it. Case 3 picks a pager snap offset from a fling velocity and two candidate bounds, case
 * 4 builds an animated state from a derived value, and case 5 puts a resolved typeface span on a
 * Spannable. The composable cases keep objects across calls in the Composer's remembered-value
 * slots, reading them in a fixed sequence.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Spannable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaInvoker implements Function3 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ContentLambdaInvoker(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Marker the Composer hands back for a slot that was never filled; each remember block
        // compares against it so the object is built only on the first pass.
        Object empty = ComposerEmpty.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.second;
        Object obj5 = this.first;
        // Reused in case 3 as the fling class: 0 for a slow fling, 1 for a fast positive one, 2
        // for a fast negative one.
        int i = 0;
        switch (this.variant) {
            case 0: {
                SlotContent slotContent = (SlotContent) obj5;
                ModifierSlot modifierSlot = (ModifierSlot) obj4;
                ValueTransformer valueTransformer = (ValueTransformer) obj;
                Composer composer = (Composer) obj2;
                int asInt = (Integer) obj3;
                // The second argument is false only when bit 4 of the flags is set and bit 0 is
                // clear, e.g. flags 16; then the body is skipped and skipToGroupEnd passes over
                // its group.
                if (composer.shouldExecute(asInt & 1, (asInt & 17) != 16)) {
                    // The typography scope read from LOCAL_TYPOGRAPHY becomes the text style
                    // around a remembered lambda built from the captured slot content and
                    // modifier.
                    TextKt.ProvideTextStyle(((TypographySet) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).scope, AppHelpers.rememberCoroutineHolder(311252164, new ComposeLambda3(2, slotContent, modifierSlot), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Function1 function1 = (Function1) obj5;
                ListContentParams contentParams = (ListContentParams) obj4;
                BoxContentScope contentScope = (BoxContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int asInt = (Integer) obj3;
                if (composer2.shouldExecute(asInt & 1, (asInt & 17) != 16)) {
                    // The builder is created on the first pass and then reused from its slot.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ListContentBuilder();
                        composer2.updateRememberedValue(remembered);
                    }
                    ListContentBuilder contentBuilder = (ListContentBuilder) remembered;
                    // Clearing before the captured function refills the builder keeps entries from
                    // an earlier pass from piling up.
                    contentBuilder.entries.clear();
                    function1.invoke(contentBuilder);
                    contentBuilder.Render(contentParams, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ActivationBatch activationBatch = (ActivationBatch) obj5;
                MutableState mutableState = (MutableState) obj4;
                DialogScope dialogScope = (DialogScope) obj;
                Composer composer3 = (Composer) obj2;
                int asInt = (Integer) obj3;
                // Null-checks the dialog scope, which is otherwise unused here.
                dialogScope.getClass();
                if (composer3.shouldExecute(asInt & 1, (asInt & 17) != 16)) {
                    // The boolean state selects the localization key: true shows the
                    // checking-playback text, false the no-episodes text, at 11 sp.
                    TextKt.Text(activationBatch.localize(((Boolean) mutableState.getValue()).booleanValue() ? "media_checking_playback" : "media_no_episodes"), null, TextStyles.scope, AnalyticsLogger2.sp(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                FeedSource pager = (FeedSource) obj5;
                LayoutDirection direction = (LayoutDirection) obj4;
                float velocity = ((Float) obj).floatValue();
                // The lower bound, kept unless the upper one is chosen.
                float snapTo = ((Float) obj2).floatValue();
                float upperBound = ((Float) obj3).floatValue();
                boolean forward = EditorDefaults.isScrollingForward(pager, velocity);
                // horizontal right-to-left layouts flip the scroll direction
                if (pager.layoutInfo().orientation != Orientation.Vertical && direction != LayoutDirection.Ltr) {
                    forward = !forward;
                }
                // Dividing only when the page size is non-zero keeps a zero-sized layout at 0
                // pages dragged rather than producing infinity or NaN.
                int pageSize = pager.layoutInfo().pageSize;
                float pagesDragged;
                if (pageSize == 0) {
                    pagesDragged = 0.0f;
                } else {
                    pagesDragged = EditorDefaults.dragGestureDelta(pager) / pageSize;
                }
                // The int cast truncates toward zero, so 2.7 pages dragged gives 0.7 and -1.3
                // gives -0.3.
                float pageFraction = pagesDragged - (int) pagesDragged;
                DensityScope density = pager.density;
                // A speed whose magnitude reaches 400 dp in pixels counts as a fast fling; at
                // density 2 the limit is 800, so a velocity of -900 sets i to 2 and 300 leaves it
                // 0.
                if (!(Math.abs(velocity) < density.toPx(400.0f))) {
                    i = velocity > 0.0f ? 1 : 2;
                }
                if (i == 0) {
                    // More than half a page past: forward takes the upper bound, otherwise the lower
                    // one is kept.
                    if (Math.abs(pageFraction) > 0.5f) {
                        if (forward) {
                            snapTo = upperBound;
                        }
                    } else {
                        float abs = Math.abs(pagesDragged);
                        // The threshold is min(56 dp, half a page) over the page size with
                        // spacing. For example, 1000 px pages at density 2 give 112 / 1000 = 0.112
                        // pages. Past it, the upper bound is taken only when forward; below it, the
                        // lower is kept only when nearer zero.
                        if (abs >= Math.abs(Math.min(density.toPx(56.0f), pager.pageSizeWithSpacing() / 2.0f) / pager.pageSizeWithSpacing()) ? forward : !(Math.abs(snapTo) < Math.abs(upperBound))) {
                            snapTo = upperBound;
                        }
                    }
                } else if (i != 1) {
                    if (i != 2) {
                        snapTo = 0.0f;
                    }
                } else {
                    // A fast positive fling always takes the upper bound, whatever the drag
                    // distance.
                    snapTo = upperBound;
                }
                // The chosen offset is returned boxed as a Float.
                return snapTo;
            }
            case 4: {
                Function0 function0 = (Function0) obj5;
                Function1 function12 = (Function1) obj4;
                ComposeState composeState = (ComposeState) obj;
                Composer composer4 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The group opened here is closed by end(false) just before this case returns.
                composer4.startReplaceGroup(759876635);
                Object remembered = composer4.rememberedValue();
                if (remembered == empty) {
                    // The derived value over function0 is created once and kept, so later reads
                    // follow function0 through it.
                    remembered = DerivedStates.derivedOf(function0);
                    composer4.updateRememberedValue(remembered);
                }
                ValueProvider valueProvider = (ValueProvider) remembered;
                Object remembered2 = composer4.rememberedValue();
                if (remembered2 == empty) {
                    // The animated value starts from the derived value's current reading, with the
                    // shared converter and threshold; it is built only once, so later updates
                    // reach it through the effect block.
                    TimeValue value = (TimeValue) valueProvider.getValue();
                    long raw = value.value;
                    ValueConverter converter = AnimationDefaults.CONVERTER;
                    long threshold = AnimationDefaults.THRESHOLD;
                    TimeValue thresholdValue = new TimeValue(threshold);
                    remembered2 = new AnimatedValue(value, converter, thresholdValue, 8);
                    composer4.updateRememberedValue(remembered2);
                }
                AnimatedValue animatedValue = (AnimatedValue) remembered2;
                // The effect block, which takes both the derived provider and the animated value,
                // is rebuilt whenever the animated value instance changes.
                boolean h = composer4.changedInstance(animatedValue);
                Object remembered3 = composer4.rememberedValue();
                if (h || remembered3 == empty) {
                    remembered3 = new EffectBlock(valueProvider, animatedValue, null, 25);
                    composer4.updateRememberedValue(remembered3);
                }
                // Unit is passed as the key for the effect.
                AppUtils.rememberAnimationEffect(unit, (Function2) remembered3, composer4);
                Animatable animatable = animatedValue.animatable;
                boolean f = composer4.changed(animatable);
                Object remembered4 = composer4.rememberedValue();
                if (f || remembered4 == empty) {
                    // The getter over the animatable is rebuilt when the animatable changes and is
                    // then handed to function12, whose result is what this case returns.
                    remembered4 = new AnimatableValueGetter(animatable, 0);
                    composer4.updateRememberedValue(remembered4);
                }
                ComposeState composeState2 = (ComposeState) function12.invoke((Function0) remembered4);
                composer4.end(false);
                return composeState2;
            }
            case 5: {
                Spannable spannable = (Spannable) obj5;
                ParagraphResources paragraphResources = (ParagraphResources) obj4;
                SpanStyleSpec spanStyle = (SpanStyleSpec) obj;
                int intValue = ((Integer) obj2).intValue();
                int intValue2 = ((Integer) obj3).intValue();
                FontFamilySpec fontFamily = spanStyle.fontFamily;
                FontWeight fontWeight = spanStyle.fontWeight;
                // A missing weight falls back to FontWeight.NORMAL, a missing style to 0, and
                // missing synthesis to 65535 before the resolver is called.
                if (fontWeight == null) {
                    fontWeight = FontWeight.NORMAL;
                }
                FontStyleSpec fontStyle = spanStyle.fontStyle;
                int i2 = fontStyle != null ? fontStyle.value : 0;
                FontSynthesisSpec fontSynthesis = spanStyle.fontSynthesis;
                int i3 = fontSynthesis != null ? fontSynthesis.value : 65535;
                ParagraphState paragraphState = (ParagraphState) paragraphResources.state;
                TypefaceResult result = ((TypefaceResolver) paragraphState.fontResolver).resolve(fontFamily, fontWeight, i2, i3);
                Typeface typeface;
                // One branch chains a new TypefaceTracker onto the previous one and stores it on
                // the paragraph state before using its typeface; the other takes the result's
                // value directly.
                if (!(result instanceof TypefaceResult)) {
                    TypefaceTracker tracker = paragraphState.typefaceTracker;
                    Object resolved = (paragraphState.typefaceTracker = new TypefaceTracker(result, tracker)).typeface;
                    // Throws a NullPointerException if no typeface was resolved, before the cast.
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    Object resolved = result.value;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                }
                // The span covers the character range from intValue to intValue2 of the Spannable.
                spannable.setSpan(new TypefaceSpanCompat(typeface, 1), intValue, intValue2, 33);
                return unit;
            }
            default: {
                InteractionStream focusTarget = (InteractionStream) obj5;
                Function0 function02 = (Function0) obj4;
                ComposeState composeState3 = (ComposeState) obj;
                Composer composer5 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The group opened here is closed by end(false) before the combined state is
                // returned.
                composer5.startReplaceGroup(-896681958);
                Object remembered = composer5.rememberedValue();
                if (remembered == empty) {
                    // The coroutine scope, the ObjectUtils2 instance and the boolean state below
                    // are each created once and reused on later passes.
                    remembered = AppUtils.rememberScope(composer5);
                    composer5.updateRememberedValue(remembered);
                }
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) remembered;
                Object remembered2 = composer5.rememberedValue();
                if (remembered2 == empty) {
                    remembered2 = new ObjectUtils2();
                    composer5.updateRememberedValue(remembered2);
                }
                ObjectUtils2 objectUtils2 = (ObjectUtils2) remembered2;
                Object remembered3 = composer5.rememberedValue();
                if (remembered3 == empty) {
                    // Starts false and is passed only to the click handler.
                    remembered3 = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer5.updateRememberedValue(remembered3);
                }
                MutableState mutableState2 = (MutableState) remembered3;
                // Switch state derived from the focus target, used by the key handler.
                MutableState rememberSwitchState = Utils.rememberSwitchState(focusTarget, composer5);
                // The non-short-circuit | runs every changed check on each pass; the key handler
                // is rebuilt when any of its four inputs differs.
                boolean f2 = composer5.changed(rememberSwitchState) | composer5.changedInstance(coroutineScope2) | composer5.changed(focusTarget) | composer5.changedInstance(objectUtils2);
                Object remembered4 = composer5.rememberedValue();
                if (f2 || remembered4 == empty) {
                    Callback callback = new Callback(coroutineScope2, rememberSwitchState, focusTarget, objectUtils2, 10);
                    composer5.updateRememberedValue(callback);
                    remembered4 = callback;
                }
                // The key handler is attached first, and the click handler below wraps the result,
                // so both apply to the returned state.
                ComposeState withKeys = Launcher.attachHandler(composeState3, (Function1) remembered4);
                // The click handler is rebuilt when the scope, focus target, ObjectUtils2 instance
                // or function02 changes.
                boolean h2 = composer5.changedInstance(coroutineScope2) | composer5.changed(focusTarget) | composer5.changedInstance(objectUtils2) | composer5.changed(null) | composer5.changed(function02);
                Object remembered5 = composer5.rememberedValue();
                if (h2 || remembered5 == empty) {
                    KeyClickHandler clickHandler = new KeyClickHandler(coroutineScope2, function02, focusTarget, objectUtils2, mutableState2);
                    composer5.updateRememberedValue(clickHandler);
                    remembered5 = clickHandler;
                }
                ComposeState withClicks = Closer.attachHandler(withKeys, (Function1) remembered5);
                composer5.end(false);
                return withClicks;
            }
        }
    }
}
