/*
 * Bundles seven unrelated three-argument callbacks into one Function3 class. invoke switches on
 * kind and casts the captured object and the three arguments to the types that branch expects, so
 * pairing a kind with the wrong captured type fails with ClassCastException when invoked. Kinds 0,
 * 4 and 5 take a Throwable first; kind 1 applies a requested text selection and returns a Boolean;
 * kind 2 feeds a pointer position to a tracker; kind 3 composes a caption; kind 6 and the default
 * branch build modifiers from remembered composer slots. Every branch other than 1, 6 and the
 * default returns the shared Unit value.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function3 {
    public final int kind;
    public final Object captured;

    public ComposeLambda2(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * This constructor always selects kind 4 and stores only the handle; the marker argument is
     * not kept.
     */
    public ComposeLambda2(final ContinuationHandle continuationHandle, final ContinuationMarker marker) {
        this.kind = 4;
        this.captured = continuationHandle;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Kind 6 and the default branch compare rememberedValue() with this marker to detect an
        // unfilled slot, and only then compute and store a value.
        AppServices empty = ComposerEmpty.marker;
        boolean zBooleanValue = true;
        UnitValue unit = UnitValue.instance;
        Object obj = this.captured;
        switch (this.kind) {
            case 0:
                ((Function1) obj).invoke((Throwable) arg1);
                return unit;
            case 1:
                // Kind 1 takes a selection start, an end and a flag. When the flag is false, both
                // offsets are first reported to the semantics owner. TRUE is returned only for a
                // single-line field whose new range differs from the current one and fits inside
                // the text.
                SemanticsTextField textField = (SemanticsTextField) obj;
                int selectionStart = (Integer) arg1;
                int selectionEnd = (Integer) arg2;
                boolean booleanValue = (Boolean) arg3;

                if (!booleanValue) {
                    textField.semanticsOwner.notifyOffset(selectionStart);
                }
                if (!booleanValue) {
                    textField.semanticsOwner.notifyOffset(selectionEnd);
                }

                if (textField.singleLine) {
                    // Упакованное выделение: начало в старших 32 битах, конец в младших
                    long selection = textField.textValue.selection;
                    int zeroRange = SelectionRange.zero;

                    // The current selection packs the start into the high 32 bits and the end into
                    // the low ones. For example, start 3 and end 7 is 3 * 2^32 + 7 = 12884901895,
                    // so a request for (3, 7) changes nothing and returns false.
                    if (selectionStart != ((int) (selection >> 32)) || selectionEnd != ((int) (selection & 4294967295L))) {
                        int iMin = Math.min(selectionStart, selectionEnd);
                        SelectionMode selectionMode = SelectionMode.None;

                        // Проверка, что диапазон лежит внутри текста
                        if (iMin >= 0 && Math.max(selectionStart, selectionEnd) <= textField.textValue.text.string.length()) {
                            // Only a non-empty range requested with the flag false enters
                            // selection mode; a collapsed range, or any range with the flag true,
                            // hides the selection instead.
                            if (!booleanValue && selectionStart != selectionEnd) {
                                textField.imeAction.enterSelection(true);
                            } else {
                                SelectionManager state = textField.imeAction;
                                state.setSelectionVisible(false);
                                state.setSelectionMode(selectionMode);
                            }

                            // The new value reuses the current text and replaces only the
                            // selection, packed by FlowHelper.packRange, before TRUE is returned.
                            textField.layoutNode.onValueChange.invoke(new EditorConfig(textField.textValue.text, FlowHelper.packRange(selectionStart, selectionEnd), null));
                            return Boolean.TRUE;
                        }

                        SelectionManager state2 = textField.imeAction;
                        state2.setSelectionVisible(false);
                        state2.setSelectionMode(selectionMode);
                        zBooleanValue = false;
                    } else {
                        zBooleanValue = false;
                    }
                } else {
                    zBooleanValue = false;
                }
                return zBooleanValue;
            case 2:
                PointerHandler handler = (PointerHandler) obj;
                PointerSample down = (PointerSample) arg1;
                PointerSample up = (PointerSample) arg2;
                TimeValue timeValue = (TimeValue) arg3;

                // Only the second sample's position is recorded; the first sample and the time
                // value are read but never used.
                handler.tracker.addPosition(up.position, TrackingMode.standard);
                return unit;

            case 3:
                AdPolicy policy = (AdPolicy) obj;
                DialogScope scope = (DialogScope) arg1;
                UiComposer textComposer = (UiComposer) arg2;
                int changedFlags = (Integer) arg3;
                scope.getClass();

                // shouldCompose receives bit 0 of changedFlags and whether bits 0x11 differ from
                // 16. For changedFlags 16 it receives 0 and false; when it declines, skipGroup
                // runs instead of rendering the text.
                if (textComposer.shouldCompose(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    TextRenderer.render(policy.title, null, TextStyles.caption, AnalyticsLogger2.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, textComposer, 3072, 0, 131058);
                    return unit;
                }

                textComposer.skipGroup();
                return unit;
            case 4:
                ContinuationHandle handle = (ContinuationHandle) obj;
                Throwable cause = (Throwable) arg1;
                UnitValue unit2 = (UnitValue) arg2;

                // Kind 4 ignores both arguments: it clears the handle's owner through the shared
                // atomic updater, then calls release(null).
                ContinuationHandle.ownerUpdater.set(handle, null);
                handle.release(null);
                return unit;
            case 5:
                DisposableResource disposable = (DisposableResource) obj;
                Throwable throwable = (Throwable) arg1;
                UnitValue unit3 = (UnitValue) arg2;

                // Kind 5 disposes the resource whatever Throwable arrives, including null.
                disposable.dispose();
                return unit;

            case 6:
                StateProvider stateProvider = (StateProvider) obj;
                ComposeState inputModifier = (ComposeState) arg1;
                UiComposer pointerComposer = (UiComposer) arg2;
                ((Integer) arg3).getClass();

                // Kind 6 must close this group with endGroup before returning. Each
                // rememberedValue() call reads the next slot, so the remember steps below must
                // keep the same order between recompositions.
                pointerComposer.startGroup(-102778667);
                Object next = pointerComposer.rememberedValue();
                if (next == empty) {
                    next = AppUtils.rememberCoroutineScope(pointerComposer);
                    pointerComposer.updateRememberedValue(next);
                }
                CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) next;

                Object next2 = pointerComposer.rememberedValue();
                if (next2 == empty) {
                    next2 = StateFactory.mutableStateOf(null);
                    pointerComposer.updateRememberedValue(next2);
                }
                ObservableState pointerState = (ObservableState) next2;

                // Wraps stateProvider in a state that holds its latest value; the pointer handler
                // receives this state, not the provider itself.
                ObservableState currentProvider = StateFactory.rememberUpdatedState(stateProvider, pointerComposer);

                boolean callbackChanged = pointerComposer.changed(null);
                Object next3 = pointerComposer.rememberedValue();
                if (callbackChanged || next3 == empty) {
                    next3 = new FocusCallback(pointerState, 1);
                    pointerComposer.updateRememberedValue(next3);
                }

                AppUtils.rememberLambda(null, (Function1) next3, pointerComposer);

                // The non-short-circuit | makes all three changed checks run even when an earlier
                // one is true, so each still consumes its slot and the slot reads that follow stay
                // aligned.
                boolean handlerChanged = pointerComposer.changedInstance(coroutineScopeRef) | pointerComposer.changed(null) | pointerComposer.changed(currentProvider);
                Object next4 = pointerComposer.rememberedValue();
                if (handlerChanged || next4 == empty) {
                    next4 = new PointerHandlerLambda(coroutineScopeRef, pointerState, currentProvider);
                    pointerComposer.updateRememberedValue(next4);
                }

                // Returns a pointerInput modifier built on the empty Modifier companion and driven
                // by the remembered handler.
                ComposeState modifier = PointerInputModifiers.pointerInput(ModifierCompanion.instance, null, (PointerInputEventHandler) next4);
                pointerComposer.endGroup(false);
                return modifier;
            default:
                // Any kind outside 0 to 6 lands here. It builds a modifier from the base modifier
                // plus a click lambda and a position lambda that share one offset state.
                final SelectionManager selectionManager = (SelectionManager) obj;
                final ComposeState baseModifier = (ComposeState) arg1;
                final UiComposer composer = (UiComposer) arg2;
                ((Integer) arg3).getClass();

                composer.startGroup(1980580247);
                // Reading the density here ties the position lambda to it, so a density change
                // rebuilds that lambda below.
                DensityScope density = (DensityScope) composer.consume(CompositionLocals.localDensity);

                Object nextF = composer.rememberedValue();
                if (nextF == empty) {
                    // The offset starts at PointOffset(0L), and the same state object is passed to
                    // both lambdas, so they work on one shared offset.
                    nextF = StateFactory.mutableStateOf(new PointOffset(0L));
                    composer.updateRememberedValue(nextF);
                }
                ObservableState offsetState = (ObservableState) nextF;

                boolean selectionChanged = composer.changedInstance(selectionManager);
                Object nextF2 = composer.rememberedValue();
                // The click lambda is rebuilt only when the selectionManager instance changes or
                // the slot is still unfilled.
                if (selectionChanged || nextF2 == empty) {
                    // Создание Lambda для клика (Function0):
                    Function0 function0 = new ClickHandler(5, selectionManager, offsetState);
                    composer.updateRememberedValue(function0);
                    nextF2 = function0;
                }
                final Function0 function02 = (Function0) nextF2;

                boolean densityChanged = composer.changed(density);
                Object nextF3 = composer.rememberedValue();
                if (densityChanged || nextF3 == empty) {
                    // Создание Lambda для офсета (Function1):
                    Function1 function1 = new PositionHandler(density, offsetState, 0);
                    composer.updateRememberedValue(function1);
                    nextF3 = function1;
                }
                final Function1 function12 = (Function1) nextF3;

                AnimationConfig animationSpec = Animations.defaultSpec;

                // Both remembered lambdas are wrapped in a ContentLambdaInvoker of kind 4, which
                // is attached to the base modifier.
                ComposeState modifier2 = ComposeHelper.attach(baseModifier, new ContentLambdaInvoker(4, function02, function12));
                composer.endGroup(false);
                return modifier2;
        }
    }
}
