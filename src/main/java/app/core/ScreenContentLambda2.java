/*
 * A composition body that installs six provided values and then renders a MediaPlayerScreen built
 * from the rest of the captured state. The constructor captures a fixed set of states, callbacks,
 * flags and services. invoke gets a Composer and an integer flag word and either skips the group
 * or runs it. On a run, appScope, dialogState, repository, onBackToMenu, providedFlag and
 * appScope.details go into a ProvidedEntry array under six composition keys. Every field except
 * repository, onBackToMenu and providedFlag is passed to a new MediaPlayerScreen, which is wrapped
 * by composableLambda and given to ComposeRuntime.provideAll with the entries.
 */
package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and assigned once by the constructor, so each run of invoke works with the
 * same objects. Values change only through the mutable state objects themselves, which the caller
 * that built this lambda also holds.
 */
public final class ScreenContentLambda2 implements Function2 {
    /**
     * Provided under SourceInfoLocal.KEY. invoke also reads its details field for DetailLocal.KEY
     * and passes it to MediaPlayerScreen right after featureFlags, so it must be non-null whenever
     * the body runs.
     */
    public final SourceInfo appScope;
    /**
     * Provided under ActivationBatchLocal.KEY and also passed to MediaPlayerScreen, where it sits
     * between flag3 and flag4 instead of at its field position.
     */
    public final ResourceProvider dialogState;
    /**
     * Used only as a provided value under SessionLocal.KEY and never passed to MediaPlayerScreen
     * as an argument.
     */
    public final Session repository;
    /**
     * Used only as a provided value under DiscoverOverlay.KEY.
     */
    public final Function1 onBackToMenu;
    /**
     * Used only as a provided value under PlayerDialog.KEY.
     */
    public final boolean providedFlag;
    /**
     * The first argument of MediaPlayerScreen. From here on, fields are forwarded in declaration
     * order, apart from dialogState and appScope, which are placed elsewhere.
     */
    public final ChannelPreferences channelPreferences;
    public final boolean flag1;
    public final Function0 onAction;
    public final ObservableState state1;
    public final ObservableState state2;
    public final ObservableState state3;
    public final ObservableState state4;
    public final ObservableState state5;
    /**
     * state1 to state9, then readable1, state10 and state11, reach MediaPlayerScreen as one run
     * between onAction and player.
     */
    public final ObservableState state6;
    public final ObservableState state7;
    public final ObservableState state8;
    public final ObservableState state9;
    /**
     * Sits between state9 and state10 both here and in the MediaPlayerScreen call.
     */
    public final MutableIntState readable1;
    public final ObservableState state10;
    public final ObservableState state11;
    /**
     * Forwarded after state11 and followed by screenModel and flag2.
     */
    public final ExoPlayer player;
    public final StreamResolver screenModel;
    public final boolean flag2;
    public final ItemLayoutConfig controller1;
    public final AccessEntitlement hostBridge;
    public final EventHandler viewOptions;
    public final AdPolicyPreferences accessManager;
    public final Session navigationHandler;
    public final AdPolicy noticeConfig;
    /**
     * Followed directly by dialogState in the MediaPlayerScreen call, then by flag4.
     */
    public final boolean flag3;
    public final boolean flag4;
    public final String text1;
    public final String text2;
    /**
     * Followed by appScope in the MediaPlayerScreen call, then by context.
     */
    public final EntitlementStore featureFlags;
    /**
     * Follows appScope in the MediaPlayerScreen call, not featureFlags as in the field list.
     */
    public final Context context;
    public final LifecycleActivity layoutMetrics;
    public final ObservableState state12;
    public final boolean flag5;
    public final ItemLayoutConfig controller2;
    public final PageState pageState;
    public final ThemeProvider viewOptionsStore;
    public final CustomTabsLauncher progressTracker;
    public final CoroutineScope2 taskScope;
    /**
     * From state13 through numeric4, fields reach MediaPlayerScreen in exactly the order declared
     * here, mixing ObservableState, MutableIntState, MutableLongState, tabModel and gridState.
     * This list and that call must change together.
     */
    public final ObservableState state13;
    public final ObservableState state14;
    public final ObservableState state15;
    public final ObservableState state16;
    public final ObservableState state17;
    public final ObservableState state18;
    public final ObservableState state19;
    public final ObservableState state20;
    public final ObservableState state21;
    public final ObservableState state22;
    public final ObservableState state23;
    public final MutableIntState readable2;
    public final MutableIntState readable3;
    public final ObservableState state24;
    public final MutableIntState readable4;
    public final ObservableState state25;
    public final ObservableState state26;
    public final ObservableState state27;
    public final ObservableState state28;
    public final ObservableState state29;
    public final ObservableState state30;
    public final ObservableState state31;
    /**
     * numeric1 and numeric2 follow state31 as two adjacent MutableLongState arguments. numeric3
     * comes after state49 and numeric4 after state55.
     */
    public final MutableLongState numeric1;
    public final MutableLongState numeric2;
    public final ObservableState state32;
    public final ObservableState state33;
    public final MutableIntState readable5;
    public final ObservableState state34;
    public final ObservableState state35;
    public final ObservableState state36;
    public final ObservableState state37;
    public final ObservableState state38;
    public final MutableIntState readable6;
    public final ObservableState state39;
    /**
     * The only ValueProvider, forwarded between state39 and state40.
     */
    public final ValueProvider tabModel;
    public final ObservableState state40;
    public final ObservableState state41;
    public final MutableIntState readable7;
    public final ObservableState state42;
    public final ObservableState state43;
    public final ObservableState state44;
    public final ObservableState state45;
    public final ObservableState state46;
    public final ObservableState state47;
    public final ObservableState state48;
    public final ObservableState state49;
    public final MutableLongState numeric3;
    public final MutableIntState readable8;
    public final ObservableState state50;
    public final ObservableState state51;
    public final ObservableState state52;
    public final ObservableState state53;
    /**
     * The only IntegrityConfig, forwarded between state53 and state54.
     */
    public final IntegrityConfig gridState;
    public final ObservableState state54;
    public final ObservableState state55;
    /**
     * The last argument of MediaPlayerScreen, as it is of this constructor.
     */
    public final MutableLongState numeric4;

    /**
     * Stores each argument unchanged. Dozens of parameters share the type ObservableState, and
     * many others are MutableIntState, MutableLongState or boolean. A swap between two of the same type
     * still compiles and silently wires the wrong state, so call sites must keep this exact order.
     */
    public ScreenContentLambda2(SourceInfo appScope, ResourceProvider dialogState, Session repository,
            Function1 onBackToMenu, boolean providedFlag, ChannelPreferences channelPreferences, boolean flag1,
            Function0 onAction, ObservableState state1, ObservableState state2, ObservableState state3,
            ObservableState state4, ObservableState state5, ObservableState state6, ObservableState state7,
            ObservableState state8, ObservableState state9, MutableIntState readable1, ObservableState state10,
            ObservableState state11, ExoPlayer player, StreamResolver screenModel, boolean flag2,
            ItemLayoutConfig controller1, AccessEntitlement hostBridge, EventHandler viewOptions, AdPolicyPreferences accessManager,
            Session navigationHandler, AdPolicy noticeConfig, boolean flag3, boolean flag4,
            String text1, String text2, EntitlementStore featureFlags, Context context, LifecycleActivity layoutMetrics,
            ObservableState state12, boolean flag5, ItemLayoutConfig controller2, PageState pageState,
            ThemeProvider viewOptionsStore, CustomTabsLauncher progressTracker, CoroutineScope2 taskScope,
            ObservableState state13, ObservableState state14, ObservableState state15, ObservableState state16,
            ObservableState state17, ObservableState state18, ObservableState state19, ObservableState state20,
            ObservableState state21, ObservableState state22, ObservableState state23, MutableIntState readable2,
            MutableIntState readable3, ObservableState state24, MutableIntState readable4, ObservableState state25,
            ObservableState state26, ObservableState state27, ObservableState state28, ObservableState state29,
            ObservableState state30, ObservableState state31, MutableLongState numeric1, MutableLongState numeric2,
            ObservableState state32, ObservableState state33, MutableIntState readable5, ObservableState state34,
            ObservableState state35, ObservableState state36, ObservableState state37, ObservableState state38,
            MutableIntState readable6, ObservableState state39, ValueProvider tabModel, ObservableState state40,
            ObservableState state41, MutableIntState readable7, ObservableState state42, ObservableState state43,
            ObservableState state44, ObservableState state45, ObservableState state46, ObservableState state47,
            ObservableState state48, ObservableState state49, MutableLongState numeric3, MutableIntState readable8,
            ObservableState state50, ObservableState state51, ObservableState state52, ObservableState state53,
            IntegrityConfig gridState, ObservableState state54, ObservableState state55, MutableLongState numeric4) {
        this.appScope = appScope;
        this.dialogState = dialogState;
        this.repository = repository;
        this.onBackToMenu = onBackToMenu;
        this.providedFlag = providedFlag;
        this.channelPreferences = channelPreferences;
        this.flag1 = flag1;
        this.onAction = onAction;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.readable1 = readable1;
        this.state10 = state10;
        this.state11 = state11;
        this.player = player;
        this.screenModel = screenModel;
        this.flag2 = flag2;
        this.controller1 = controller1;
        this.hostBridge = hostBridge;
        this.viewOptions = viewOptions;
        this.accessManager = accessManager;
        this.navigationHandler = navigationHandler;
        this.noticeConfig = noticeConfig;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.text1 = text1;
        this.text2 = text2;
        this.featureFlags = featureFlags;
        this.context = context;
        this.layoutMetrics = layoutMetrics;
        this.state12 = state12;
        this.flag5 = flag5;
        this.controller2 = controller2;
        this.pageState = pageState;
        this.viewOptionsStore = viewOptionsStore;
        this.progressTracker = progressTracker;
        this.taskScope = taskScope;
        this.state13 = state13;
        this.state14 = state14;
        this.state15 = state15;
        this.state16 = state16;
        this.state17 = state17;
        this.state18 = state18;
        this.state19 = state19;
        this.state20 = state20;
        this.state21 = state21;
        this.state22 = state22;
        this.state23 = state23;
        this.readable2 = readable2;
        this.readable3 = readable3;
        this.state24 = state24;
        this.readable4 = readable4;
        this.state25 = state25;
        this.state26 = state26;
        this.state27 = state27;
        this.state28 = state28;
        this.state29 = state29;
        this.state30 = state30;
        this.state31 = state31;
        this.numeric1 = numeric1;
        this.numeric2 = numeric2;
        this.state32 = state32;
        this.state33 = state33;
        this.readable5 = readable5;
        this.state34 = state34;
        this.state35 = state35;
        this.state36 = state36;
        this.state37 = state37;
        this.state38 = state38;
        this.readable6 = readable6;
        this.state39 = state39;
        this.tabModel = tabModel;
        this.state40 = state40;
        this.state41 = state41;
        this.readable7 = readable7;
        this.state42 = state42;
        this.state43 = state43;
        this.state44 = state44;
        this.state45 = state45;
        this.state46 = state46;
        this.state47 = state47;
        this.state48 = state48;
        this.state49 = state49;
        this.numeric3 = numeric3;
        this.readable8 = readable8;
        this.state50 = state50;
        this.state51 = state51;
        this.state52 = state52;
        this.state53 = state53;
        this.gridState = gridState;
        this.state54 = state54;
        this.state55 = state55;
        this.numeric4 = numeric4;
    }

    /**
     * Returns the Unit singleton whether it renders or skips. A new entries array and a new
     * MediaPlayerScreen are built on every run that is not skipped, so no screen object is reused
     * across runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        // The cast and unboxing throw if the second argument is not an Integer or is null.
        int intValue = (Integer) obj2;
        // The low bit, and a test of the low two bits against 2, are the inputs to shouldExecute.
        // Example: flag 3 passes 1 and true, flag 2 passes 0 and false, and flag 6 also passes 0
        // and false, since 6 & 3 is 2.
        if (composeScope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The array length must match the six assignments below. A slot left unset would hand
            // a null entry to provideAll.
            ProvidedEntry[] entries = new ProvidedEntry[6];
            CompositionKey sourceKey = SourceInfoLocal.KEY;
            SourceInfo appScope = this.appScope;
            entries[0] = sourceKey.provides(appScope);
            CompositionKey batchKey = ActivationBatchLocal.KEY;
            ResourceProvider dialogState = this.dialogState;
            entries[1] = batchKey.provides(dialogState);
            entries[2] = SessionLocal.KEY.provides(this.repository);
            entries[3] = DiscoverOverlay.KEY.provides(this.onBackToMenu);
            entries[4] = PlayerDialog.KEY.provides(this.providedFlag);
            // appScope.details is read at run time, not at construction, so each run that is not
            // skipped uses the value it holds then.
            entries[5] = DetailLocal.KEY.provides(appScope.details);
            // Argument order differs from field order in two places: dialogState comes after
            // flag3, and appScope comes after featureFlags. Neighbours of the same type, such as
            // the ObservableState runs, would still compile if shuffled, so keep this list in step
            // with the MediaPlayerScreen constructor.
            MediaPlayerScreen mediaPlayerScreen = new MediaPlayerScreen(this.channelPreferences, this.flag1,
                    this.onAction, this.state1, this.state2, this.state3, this.state4, this.state5, this.state6,
                    this.state7, this.state8, this.state9, this.readable1, this.state10, this.state11, this.player,
                    this.screenModel, this.flag2, this.controller1, this.hostBridge, this.viewOptions,
                    this.accessManager, this.navigationHandler, this.noticeConfig, this.flag3, dialogState,
                    this.flag4, this.text1, this.text2, this.featureFlags, appScope, this.context,
                    this.layoutMetrics, this.state12, this.flag5, this.controller2, this.pageState,
                    this.viewOptionsStore, this.progressTracker, this.taskScope, this.state13, this.state14,
                    this.state15, this.state16, this.state17, this.state18, this.state19, this.state20,
                    this.state21, this.state22, this.state23, this.readable2, this.readable3, this.state24,
                    this.readable4, this.state25, this.state26, this.state27, this.state28, this.state29,
                    this.state30, this.state31, this.numeric1, this.numeric2, this.state32, this.state33,
                    this.readable5, this.state34, this.state35, this.state36, this.state37, this.state38,
                    this.readable6, this.state39, this.tabModel, this.state40, this.state41, this.readable7,
                    this.state42, this.state43, this.state44, this.state45, this.state46, this.state47,
                    this.state48, this.state49, this.numeric3, this.readable8, this.state50, this.state51,
                    this.state52, this.state53, this.gridState, this.state54, this.state55, this.numeric4);
            // composableLambda wraps the screen with composeScope. That wrapped content, the six
            // entries and the composer all go to provideAll.
            ComposeRuntime.provideAll(entries, AppHelpers.composableLambda(-738454717, mediaPlayerScreen, composeScope), composeScope, 56);
        } else {
            // On the skipped branch no entries or screen are built, and the composer is told to
            // skip to the end of the group.
            composeScope.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
