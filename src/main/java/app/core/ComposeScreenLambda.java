/*
 * Composable content lambda whose mode picks one of four screens: a reset dialog (mode 0), a
 * bordered card drawn directly with box and row nodes (mode 1), and two navigation-button prompts
 * (mode 2 and any other value). Every branch reads its texts from the ActivationBatch by key and
 * wraps the Function1 action in an EventInvoker that is remembered in the composition. Each branch
 * also passes the large flag on to size its output. The integer third argument decides whether a
 * branch runs its body or skips to the end of its group.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeScreenLambda implements Function3 {
    public final Function1 action;
    /**
     * Source of every displayed string, looked up by fixed keys.
     */
    public final ActivationBatch state;
    public final int mode;
    /**
     * Selects the bigger variant. In mode 1 it raises the padding and text sizes; in the other
     * modes it is passed as-is to the dialog and button helpers.
     */
    public final boolean large;

    public ComposeScreenLambda(ActivationBatch state, Function1 action, boolean large, int mode) {
        this.mode = mode;
        this.state = state;
        this.action = action;
        this.large = large;
    }

    /**
     * Shorthand constructor that always yields the mode 1 card.
     */
    public ComposeScreenLambda(Function1 action, boolean large, ActivationBatch state) {
        this.mode = 1;
        this.action = action;
        this.large = large;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                DialogScope dialogScope = (DialogScope) obj;
                Composer composer = (Composer) obj2;
                int intValue0 = ((Integer) obj3).intValue();
                ActivationBatch state = this.state;
                // Dereferences the scope, so a null scope fails here with NullPointerException.
                dialogScope.getClass();
                // Runs the body unless skipping is allowed. The second argument is false only when
                // bit 4 of the mask is set and bit 0 is clear: a mask of 16 gives 16 & 17 = 16 and
                // permits a skip, while 17 or 0 force the body to run.
                if (composer.shouldExecute(intValue0 & 1, (intValue0 & 17) != 16)) {
                    String string = state.getString("countries");
                    String string2 = state.getString("customize_home_help");
                    String string3 = state.getString("arrange");
                    boolean changedInstance = composer.changedInstance(this.action);
                    Object rememberedValue = composer.rememberedValue();
                    // The EventInvoker is rebuilt only when the action instance changed or nothing
                    // has been remembered yet. Recompositions with the same action therefore reuse
                    // one callback object, and the helper is not handed a new lambda each time.
                    if (changedInstance || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new EventInvoker(this.action, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    KeyNavigation.resetDialog(string, string2, string3, (Function0) rememberedValue, this.large, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                DialogScope dialogScope2 = (DialogScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                ActivationBatch state2 = this.state;
                dialogScope2.getClass();
                if (composer2.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Modifier chain, applied in order: weight 1 in the parent, a clip using 22
                    // dp, a solid background in the first fixed color, then a border of width 1 in
                    // the second fixed color using the same 22 dp.
                    ComposeState bordered = KeyBindingsHolder.withBorder(BorderKt.background(KeyBindingsHolder.withClip(Alignment.weight(modifierCompanion, 1.0f), DpFactory.dp(22.0f)), ColorFactory.colorOf(4279570957L), ColorKt.DEFAULT_SHAPE), 1.0f, ColorFactory.colorOf(4282791968L), DpFactory.dp(22.0f));
                    boolean changedInstance2 = composer2.changedInstance(this.action);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                        rememberedValue2 = new EventInvoker(this.action, 2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    ComposeState clickable = JsonUtils.clickable(bordered, false, null, (Function0) rememberedValue2, 15);
                    boolean large = this.large;
                    // Padding comes last in the chain: 30 when large is true, otherwise 22,
                    // matching the larger text below.
                    ComposeState padded = AtomicHelper.padding(clickable, large ? 30.0f : 22.0f);
                    LayoutPolicy boxPolicy = ColorGroup.boxPolicy(Alignments.TOP_START, false);
                    // The key hash, the current scope and the materialized modifier are captured
                    // before the node starts, because they are written into the node right after
                    // it is created or reused.
                    int hashCode = Long.hashCode(composer2.compositeKeyHash);
                    ComposeBundle currentRecomposeScope = composer2.currentRecomposeScope();
                    ComposeState materialized = ComposeHelper.materialize(composer2, padded);
                    ComposeSingletons.lambda7.getClass();
                    FactoryLambdas localProviderFactory = ComposeSlots.CONSTRUCTOR;
                    // Node protocol: start a reusable node, create it only while the composer is
                    // inserting and otherwise reuse the existing one, then set policy, scope, key
                    // hash and modifier. A matching endGroup closes it.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(localProviderFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelper.setValue(boxPolicy, ComposeSlots.SET_POLICY, composer2);
                    ComposeHelper.setValue(currentRecomposeScope, ComposeSlots.SET_SCOPE, composer2);
                    ComposeHelper.setValue(Integer.valueOf(hashCode), ComposeSlots.SET_KEY_HASH, composer2);
                    ComposeHelper.apply(composer2, ComposeSlots.KEY_APPLIER);
                    ComposeHelper.setValue(materialized, ComposeSlots.SET_MODIFIER, composer2);
                    // Nested row node inside the box, using the START and CENTER_VERTICALLY
                    // constants and built with the same protocol. Its key hash is applied through
                    // KeyBuilder instead of a direct setValue.
                    Row rowPolicy = RowFactory.rowPolicy(RoundingUtils.START, Alignments.CENTER_VERTICALLY, composer2, 0);
                    int hashCode2 = Long.hashCode(composer2.compositeKeyHash);
                    ComposeBundle currentRecomposeScope2 = composer2.currentRecomposeScope();
                    ComposeState materialized2 = ComposeHelper.materialize(composer2, modifierCompanion);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(localProviderFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelper.setValue(rowPolicy, ComposeSlots.SET_POLICY, composer2);
                    ComposeHelper.setValue(currentRecomposeScope2, ComposeSlots.SET_SCOPE, composer2);
                    KeyBuilder.applyKey(hashCode2, composer2, ComposeSlots.SET_KEY_HASH, composer2, ComposeSlots.KEY_APPLIER);
                    ComposeHelper.setValue(materialized2, ComposeSlots.SET_MODIFIER, composer2);
                    // Title text: bold, primary color, 22 sp when large and 18 sp otherwise.
                    TextKt.Text(state2.getString("build_home"), null, ThemeColors.PRIMARY_TEXT, AnalyticsLogger2.sp(large ? 22 : 18), FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 196608, 0, 131026);
                    // Body text with 8 in the second of its four padding values, secondary color,
                    // 13 sp when large and 11 sp otherwise.
                    TextKt.Text(state2.getString("build_home_body"), AtomicHelper.paddingEach(modifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13), ThemeColors.SECONDARY_TEXT, AnalyticsLogger2.sp(large ? 13 : 11), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 131056);
                    // The first endGroup closes the row and the second closes the box. Dropping or
                    // reordering them would leave the composer's groups unbalanced.
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                DialogScope dialogScope3 = (DialogScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                ActivationBatch state3 = this.state;
                dialogScope3.getClass();
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Mode 2 and the default share the same button helper; they differ only in
                    // their three string keys and the EventInvoker index.
                    String string4 = state3.getString("add_countries");
                    String string5 = state3.getString("choose_country_directory");
                    String string6 = state3.getString("open_countries");
                    Function1 function1 = this.action;
                    boolean changedInstance3 = composer3.changedInstance(function1);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changedInstance3 || rememberedValue4 == ComposerEmpty.EMPTY) {
                        rememberedValue4 = new EventInvoker(function1, 4);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    KeyNavigation.navigationButton(0, string4, string5, string6, (Function0) rememberedValue4, composer3, this.large);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DialogScope dialogScope4 = (DialogScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                ActivationBatch state4 = this.state;
                dialogScope4.getClass();
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    String string7 = state4.getString("no_selected_channels");
                    String string8 = state4.getString("add_channel_help");
                    String string9 = state4.getString("open_countries");
                    Function1 function12 = this.action;
                    boolean changedInstance4 = composer4.changedInstance(function12);
                    Object rememberedValue5 = composer4.rememberedValue();
                    if (changedInstance4 || rememberedValue5 == ComposerEmpty.EMPTY) {
                        rememberedValue5 = new EventInvoker(function12, 7);
                        composer4.updateRememberedValue(rememberedValue5);
                    }
                    KeyNavigation.navigationButton(0, string7, string8, string9, (Function0) rememberedValue5, composer4, this.large);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
