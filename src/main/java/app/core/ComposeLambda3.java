/*
 * A single Function2 that dispatches on kind to one of about twenty small bodies, each reading its
 * two captured values from first and second and its call arguments from p1 and p2. Most bodies are
 * composable content: they take a Composer and changed flags, and either emit UI or skip to the
 * group end. Others are measure blocks that take a scope and Constraints and return a measure
 * result, plus a grid sizer, an event dispatcher, a value tracker, a drag follower and a text
 * field action. Cases 0 and 1 cooperate: the measure block of case 0 builds a case 1 lambda to
 * wrap its slot content.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
    /**
     * Selects the body run by invoke; it also fixes the runtime types that first and second are
     * cast to, so a mismatched kind fails with ClassCastException.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public ComposeLambda3(int t, Object f0, Object f1) {
        kind = t; first = f0; second = f1;
    }

    /**
     * Stores the slot in second and the other value in first; case 0 uses this form so case 1
     * reads its ModifierSlot from second and its PlaceablePayload from first.
     */
    public ComposeLambda3(ModifierSlot f1, Object f0, int t) {
        kind = t; second = f1; first = f0;
    }

    // the leading int is not stored
    public ComposeLambda3(int ignored, int t, Object f0, Object f1) {
        kind = t; first = f0; second = f1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            // Measures with the captured node chain after wrapping the slot: the payload pairs the
            // scope with the raw constraints, a case 1 lambda binds it to the slot, and collectIn
            // subcomposes that content before measure runs.
            case 0: { ItemMeasurer nodeChain = (ItemMeasurer) first;
                ModifierSlot slot = (ModifierSlot) second;
                ScopedFlowProvider slf = (ScopedFlowProvider) p1;
                Constraints constraints = (Constraints) p2;
                PlaceablePayload payload = new PlaceablePayload(slf, constraints.value);
                Function2 content = new ComposeLambda3(slot, payload, 1);
                return nodeChain.measure(slf, slf.collectIn(Unit.INSTANCE, new ModifierSlot(-431986394, content, true)), constraints.value);}
            case 1: { ModifierSlot nodeChain = (ModifierSlot) second;
                PlaceablePayload slot = (PlaceablePayload) first;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // shouldExecute receives the low bit of changed and whether its low two bits
                // differ from 2; when it returns false, skipToGroupEnd keeps what was composed
                // before.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) { nodeChain.invoke(slot, composer, 0); } else { composer.skipToGroupEnd(); }} break;
            case 2: { SlotContent nodeChain = (SlotContent) first;
                ModifierSlot slot = (ModifierSlot) second;
                Composer composer2 = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Emits a row layout node whose modifier is tagged contentPadding, then runs
                    // the slot content inside it in RowScope.
                    Modifier modifierNode = ModifierCompanion.INSTANCE.with("contentPadding", nodeChain);
                    Row helpers = RowFactory.create(RoundingUtils.START, Alignments.CENTER_VERTICALLY, composer2, 54);
                    int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
                    Composer current = composer2.getCompositionContext();
                    ComposeState hooks = ComposeHelper.materialize(composer2, modifierNode);
                    ComposeDefaults.Companion.getClass();
                    FactoryLambdas nodeReset = ComposeSlots.CONSTRUCTOR;
                    // The node is opened first, then either created through the constructor
                    // factory when inserting or reused, and only afterwards are the measure
                    // policy, locals, key hash and modifier set, so each setter applies to that
                    // node; endGroup(true) closes the node group this opened.
                    composer2.startReusableNode();
                    if (composer2.inserting) { composer2.createNode(nodeReset); } else { composer2.useNode(); }
                    ComposeHelper.set(helpers, ComposeSlots.SET_MEASURE_POLICY, composer2);
                    ComposeHelper.set(current, ComposeSlots.SET_LOCAL_MAP, composer2);
                    ComposeHelper.setCompositeKeyHash(composer2, compositeKeyHash, ComposeSlots.SET_COMPOSITE_KEY_HASH);
                    ComposeHelper.applyAttached(composer2, ComposeSlots.APPLY_ATTACHED);
                    ComposeHelper.set(hooks, ComposeSlots.SET_MODIFIER, composer2);
                    slot.invoke(RowScope.INSTANCE, composer2, 6);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
            } break;
            case 3: { SectionContent effect = (SectionContent) first;
                SectionItem state = (SectionItem) second;
                Composer composer = (Composer) p1;
                // Re-invokes the section content with recomputed changed flags; the incoming p2 is
                // not read here.
                effect.run(state, composer, BitUtils.updateChangedFlags(1));} break;
            case 4: { Function0 nodeChain = (Function0) first;
                Function0 slot = (Function0) second;
                Composer composer = (Composer) p1;
                ListBuilderUtils.listItem(nodeChain, slot, composer, BitUtils.updateChangedFlags(49));} break;
            case 5: { ContextMenuState nodeChain = (ContextMenuState) first;
                ClosableHandle slot = (ClosableHandle) second;
                Composer composer2 = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The derived state is remembered and rebuilt only when the menu state
                    // instance changes or nothing was remembered yet, so the menu reads the
                    // current data without re-creating the state on each recomposition.
                    boolean changed1 = composer2.changedInstance(nodeChain);
                    Object rememberedValue1 = composer2.rememberedValue();
                    if (changed1 || rememberedValue1 == ComposerEmpty.EMPTY) {
                        rememberedValue1 = DerivedStates.derivedOf(new DataFunctionReference(0, nodeChain, ContextMenuState.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 4));
                        composer2.updateRememberedValue(rememberedValue1);
                    }
                    ContextMenu.show(slot, (TextContextMenuData) ((ValueProvider) rememberedValue1).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
            } break;
            case 6: { ClosableHandle nodeChain = (ClosableHandle) first;
                TextContextMenuData slot = (TextContextMenuData) second;
                Composer composer = (Composer) p1;
                ContextMenu.show(nodeChain, slot, composer, BitUtils.updateChangedFlags(1));} break;
            // Routes an event by runtime type: observed events are added to the handler list,
            // channel events are checked and registered, recompose scopes are checked and
            // invalidated, and error events or any other type are ignored.
            case 7: { ListenerHolder nodeChain = (ListenerHolder) first;
                EventContext slot = (EventContext) second;
                int index = ((Integer) p1).intValue();
                Object result = (Object) p2;
                if (result instanceof ObservedEvent) {
                    ObservedEvent observed = (ObservedEvent) result; ((HandlerList) nodeChain.handlers).add(observed);
                } else if (!(result instanceof ErrorEvent)) {
                    if (result instanceof ChannelEvent) {
                        ResultKt2.checkResult(slot, index, result); nodeChain.register((ChannelEvent) result);
                    } else if (result instanceof RecomposeScope) {
                        ResultKt2.checkResult(slot, index, result); ((RecomposeScope) result).invalidate();
                    }
                } return Unit.INSTANCE;
            }
            case 8: { String nodeChain = (String) first;
                ComposeState slot = (ComposeState) second;
                Composer composer = (Composer) p1;
                KeyNavigation.navigationHeader(nodeChain, slot, composer, BitUtils.updateChangedFlags(1));} break;
            case 9: {
                GridSizer horizontalArrangement1 = (GridSizer) first;
                GridArranger nodeChain = (GridArranger) second;
                DensityScope density = (DensityScope) p1;
                Constraints constraints2 = (Constraints) p2;
                // An unbounded width is only logged; the code goes on and passes Integer.MAX_VALUE
                // to the sizer as the available space.
                if (Constraints.maxWidth(constraints2.value) == Integer.MAX_VALUE) {
                    Logger2.error("LazyVerticalGrid's width should be bound by parent.");
                }
                int availableSpace = Constraints.maxWidth(constraints2.value);
                // Column sizes come from the available width and the spacing converted to pixels;
                // positions starts zeroed and arrange fills it for a left-to-right layout, so
                // sizes[i] and positions[i] describe the same column.
                int[] sizes = Collections2.toIntArray(horizontalArrangement1.computeSizes(density, availableSpace, density.toPx(nodeChain.getSpacing())));
                int[] positions = new int[sizes.length];
                nodeChain.arrange(density, availableSpace, sizes, LayoutDirection.Ltr, positions);
                return new AnimatedValue(sizes, positions);
            }
            case 10: {
                LazyItemsSource itemProviderLambda = (LazyItemsSource) first;
                LazyItemState itemContentFactory = (LazyItemState) second;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ItemProvider itemProvider2 = (ItemProvider) itemProviderLambda.itemProvider.invoke();
                    int index2 = itemContentFactory.index;
                    Object key = itemContentFactory.key;
                    // the cached index is stale when the key moved; look it up again
                    if (index2 >= itemProvider2.getItemCount() || !itemProvider2.getKeyAt(index2).equals(key)) {
                        index2 = itemProvider2.indexOf(key);
                        if (index2 != -1) {
                            itemContentFactory.index = index2;
                        }
                    }
                    // When the key is no longer present, indexOf gives -1 and an empty replace
                    // group is emitted instead, which keeps the group structure the same whether
                    // or not content was drawn.
                    if (index2 != -1) {
                        composer.startReplaceGroup(-1664741271);
                        ListBuilderUtils.listItemContent(itemProvider2, itemProviderLambda.itemContent, index2, itemContentFactory.key, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1664505826);
                        composer.endGroup(false);
                    }
                    // The disposal callback is remembered per item state and the effect is keyed
                    // on the item key, so moving an item to a new index does not restart the
                    // effect, but a new key does.
                    boolean changed2 = composer.changed(itemContentFactory);
                    Object it2 = composer.rememberedValue();
                    if (changed2 || it2 == ComposerEmpty.EMPTY) {
                        it2 = new ItemCallback(itemContentFactory, 20);
                        composer.updateRememberedValue(it2);
                    }
                    Effects.disposableEffectKeys(new Object[]{key}, (Function1) it2, composer);
                } else {
                    composer.skipToGroupEnd();
                }} break;
            case 11: { LazyItemsSource itemProviderLambda = (LazyItemsSource) first;
                ItemMeasurer itemContentFactory = (ItemMeasurer) second;
                ScopedFlowProvider measurePolicy = (ScopedFlowProvider) p1;
                Constraints constraints3 = (Constraints) p2;
                // Measures through a content wrapper pairing the item source with the measure
                // scope, returning whatever the measurer produces.
                return itemContentFactory.measure(new ItemMeasureContent(itemProviderLambda, measurePolicy), constraints3.value);}
            case 12: { ModifierSlot nodeChain = (ModifierSlot) second;
                ChildScope slot = (ChildScope) first;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) { nodeChain.invoke(slot, composer, 0); } else { composer.skipToGroupEnd(); }} break;
            case 13: { TextLayoutInfo nodeChain = (TextLayoutInfo) first;
                ModifierSlot slot = (ModifierSlot) second;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) { TextViews.textContainer(nodeChain.layout, slot, composer, 0); } else { composer.skipToGroupEnd(); }} break;
            case 14: { String nodeChain = (String) first;
                Window slot = (Window) second;
                Composer composer = (Composer) p1;
                OverlayController.showOverlay(nodeChain, slot, composer, BitUtils.updateChangedFlags(1));} break;
            case 15: { long[] anchorHolder = (long[]) first;
                Function2 updateCallback = (Function2) second;
                // Records the latest long argument in the shared one-element array before
                // forwarding both arguments, so code holding the array can read the last value
                // passed.
                anchorHolder[0] = ((Long) p1).longValue();
                updateCallback.invoke(p1, p2);} break;
            case 16: { ActivationBatch titleFromValue = (ActivationBatch) first;
                Function0 warningFromValue = (Function0) second;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Emits a padded, filled row containing a loading text and a cancel button;
                    // the cancel button runs the captured callback.
                    Modifier bgModifier = FlowHelper.padding(Backgrounds.background(ModifierCompanion.INSTANCE, ColorFactory.color(4279570697L), ComposeDefaults.RECTANGLE), 28.0f);
                    Row row2 = RowFactory.create(RoundingUtils.START, Alignments.CENTER_VERTICALLY, composer, 0);
                    int currentKey = Long.hashCode(composer.compositeKeyHash);
                    Composer currentLocals = composer.getCompositionContext();
                    ComposeState modifier = ComposeHelper.materialize(composer, bgModifier);
                    ComposeDefaults.Companion.getClass();
                    FactoryLambdas factory = ComposeSlots.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) { composer.createNode(factory); } else { composer.useNode(); }
                    ComposeHelper.set(row2, ComposeSlots.SET_MEASURE_POLICY, composer);
                    ComposeHelper.set(currentLocals, ComposeSlots.SET_LOCAL_MAP, composer);
                    ComposeHelper.set(currentKey, ComposeSlots.SET_COMPOSITE_KEY_HASH, composer);
                    ComposeHelper.applyAttached(composer, ComposeSlots.APPLY_ATTACHED);
                    ComposeHelper.set(modifier, ComposeSlots.SET_MODIFIER, composer);
                    TextKt.Text(titleFromValue.getString("discover_loading"), null, ColorFactory.color(4294372824L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    DiscoverScreen.ActionButton(titleFromValue.getString("discover_cancel"), null, warningFromValue, composer, 0, 2);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }} break;
            case 17: { MutableState searchQuery = (MutableState) first;
                MutableState isFocused = (MutableState) second;
                Composer composer2 = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String str = (String) searchQuery.getValue();
                    TextStyling titleFromValue = new TextStyling(BaseColors.white, TextUnits.sp(16), null, 0L, 0, 0L, 16777212);

                    ComposeState composed = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
                    Object it = composer2.rememberedValue();
                    // Both callbacks are created only on the first composition; they capture the
                    // state objects themselves, so later compositions reuse them and still see
                    // current values.
                    if (it == ComposerEmpty.EMPTY) {
                        it = new FocusStateUpdater(isFocused, 23);
                        composer2.updateRememberedValue(it);
                    }
                    Modifier composed2 = Launcher.onFocusChanged(composed, (Function1) it);
                    Modifier modifier3 = Backgrounds.background(composed2, ColorFactory.color(4278979337L), DpFactory.rounded(14.0f));
                    // The border is 3 wide with the accent colour while the field has focus, and 1
                    // wide with a fixed colour otherwise.
                    float floatValue = ((Boolean) isFocused.getValue()).booleanValue() ? 3.0f : 1.0f;
                    long value = ((Boolean) isFocused.getValue()).booleanValue() ? AppColors.accent : ColorFactory.color(4282792227L);
                    Modifier outline = FlowHelper.padding(KeyBindingsHolder.border(modifier3, floatValue, value, DpFactory.rounded(14.0f)), 16.0f);
                    Object warningFromValue2 = composer2.rememberedValue();
                    if (warningFromValue2 == ComposerEmpty.EMPTY) {
                        warningFromValue2 = new StateUpdateCallback((StateBox) searchQuery, 24);
                        composer2.updateRememberedValue(warningFromValue2);
                    }
                    TextInputs.textField(str, (Function1) warningFromValue2, outline, false, titleFromValue, null, null, true, 0, 0, null, null, null, ComposableLambdas.remember(825896952, new PlaceholderContent((StateBox) searchQuery, 2), composer2), composer2, 100663344);
                } else {
                    composer2.skipToGroupEnd();
                }} break;
            case 18: {
                FloatHolder prev = (FloatHolder) first;
                SpringHolder anim = (SpringHolder) second;
                float target = ((Float) p1).floatValue();
                // Moves the tracked value toward the target by whatever the decay step allows:
                // with prev 4 and target 10 the offset is 6, and prev grows by the returned step,
                // not by 6 unless step returns 6.
                float offset = target - prev.value;
                float w = ((FlowScope) anim.decay).step(offset);
                prev.value += w; break;
            }
            case 19: { ComposeState nodeChain = (ComposeState) first;
                ModifierSlot slot = (ModifierSlot) second;
                Composer composer = (Composer) p1;
                EditorDefaults.editorContent(nodeChain, slot, composer, BitUtils.updateChangedFlags(49));} break;
            case 20: { DrawableSlot nodeChain = (DrawableSlot) first;
                Drawable slot = (Drawable) second;
                Composer composer = (Composer) p1;
                nodeChain.drawDrawable(slot, composer, BitUtils.updateChangedFlags(49));} break;
            default: { TextFieldState fieldState = (TextFieldState) first;
                CoroutineScope2 focusRequester = (CoroutineScope2) second;
                EventBusHolder evAttr = (EventBusHolder) p1;
                Context context = (Context) p2;
                // Runs a text field action: reads the annotated text and selection, validates the
                // selection bounds, then either hands loading to an image loader or runs the
                // action directly.
                boolean enabled = fieldState.isEnabled();
                TextFieldState.Annotated ann = fieldState.getAnnotation();
                TextRange safeSel = null;
                String text = ann != null ? ann.text : null;
                TextRange selection = fieldState.selection;
                if (selection != null) {
                    // start and end offsets are packed into one long
                    long packed = selection.packed;
                    PositionMapper byteRange = fieldState.byteRange;
                    // The start offset is the high 32 bits and the end the low 32 bits; packed (3L
                    // << 32) | 7 gives start 3 and end 7, and each is checked against the position
                    // mapper before a range is rebuilt.
                    int start = (int) (packed >> 32);
                    byteRange.checkPosition(start);
                    int end = (int) (packed & 0xffffffffL);
                    byteRange.checkPosition(end);
                    safeSel = new TextRange(FlowHelper.rangeOf(start, end));
                }
                ImageHolder imageHolder = fieldState.imageSource;
                StateAction callback = new StateAction(fieldState, focusRequester, context, 22);
                ReaderConfig config = ReaderDefaults.config;
                // The loader path needs API level 28 or later, text, a selection and a holder that
                // is an ImageLoader; in that path the callback goes to load, otherwise it runs at
                // once and text is applied only when text and selection both exist.
                if (Build.VERSION.SDK_INT >= 28 && text != null && safeSel != null && imageHolder != null && imageHolder instanceof ImageLoader) {
                    ((ImageLoader) imageHolder).load(evAttr, text, safeSel.packed, callback);
                    FlowHelper.applyText(evAttr, context, enabled, text, safeSel.packed);
                } else {
                    callback.invoke(evAttr);
                    if (text != null && safeSel != null) {
                        FlowHelper.applyText(evAttr, context, enabled, text, safeSel.packed);
                    }
                }
                break;
            }
        } return Unit.INSTANCE;
    }
}
