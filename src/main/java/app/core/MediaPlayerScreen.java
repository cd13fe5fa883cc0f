/*
 * Renders one screen pass from a composer and a change mask, and picks the first screen that
 * applies, in this order: a language picker, an update-required dialog, a notice screen shown
 * until content is ready, and a full-size box. The box holds either the home listing or a single
 * channel view. After that content, the box adds a banner, up to three prompts, a break countdown
 * and a chapter prompt, and each appears only when its state holders allow it. All screen state
 * lives in holders given to the constructor, while the event handlers built here are cached in the
 * composer and rebuilt when their listed inputs change. Groups nest strictly, with
 * startReplaceGroup closed by endGroup(false) and startReusableNode by endGroup(true).
 */
package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/**
 * Holds every input of the screen pass as a public final field and exposes invoke as a
 * two-argument function taking the composer and a boxed change mask. The MutableState and
 * MutableIntState fields are shared with the handlers built in invoke, which capture them
 * directly. The plain values and service objects, such as isWide, primaryText, player and session,
 * feed the change checks that decide when a cached handler must be rebuilt.
 */
public final class MediaPlayerScreen implements Function2 {
    public final ChannelPreferences channelPreferences;
    /**
     * When true, and the language picker is not showing, this pass shows only the update-required
     * dialog wired to onUpdate; the notice and main screens are not composed.
     */
    public final boolean updateRequired;
    public final Function0 onUpdate;
    /**
     * Read at the very top of invoke, so a true value outranks every other screen. The home path
     * reads it again for noPrompts, and two separate DismissAction handlers capture it.
     */
    public final MutableState showLanguageSelection;
    public final MutableState selectedLanguage;
    /**
     * While false, and no earlier screen applies, the notice screen is shown instead of the main
     * box; the notice's continue handler captures this holder.
     */
    public final MutableState contentReady;
    public final MutableState noticeTitle;
    public final MutableState noticeMessage;
    public final MutableState noticeChecked;
    /**
     * Expected to hold a CatalogState. Its ready flag, together with a non-empty channels list,
     * gates the notice's continue action. On the home path it also supplies the selected index and
     * the two maps handed to the home screen.
     */
    public final MutableState catalogState;
    /**
     * Full channel list. The error-state view rebuilds its channel list from this list whenever
     * filteredChannels is empty.
     */
    public final MutableState channels;
    public final MutableState noticeActionState;
    public final MutableIntState noticeCounter;
    public final MutableState playbackRequested;
    public final MutableState bannerResourceKey;
    public final ExoPlayer player;
    public final StreamResolver streamResolver;
    /**
     * Plain flag passed to many handlers and to the player and access dialogs. It appears in most
     * change checks, so flipping it replaces every cached handler whose check includes it.
     */
    public final boolean isWide;
    public final ItemLayoutConfig itemLayoutConfig;
    /**
     * Its adFree flag is shown to the access prompt and, when true, keeps the player dialog hidden
     * even if playerDialogVisible is set.
     */
    public final AccessEntitlement accessEntitlement;
    public final EventHandler eventHandler;
    public final AdPolicyPreferences adPolicyPreferences;
    public final Session session;
    /**
     * Consulted for isEnabled each time the access prompt is composed, and captured by the
     * playback-start, grant and home entitlement handlers.
     */
    public final AdPolicy adPolicy;
    public final boolean promptVariant;
    /**
     * Resolves bannerResourceKey to the banner text given to the home screen. This runs on every
     * home pass and is not cached.
     */
    public final ResourceProvider resourceProvider;
    public final boolean playbackFlag;
    public final String primaryText;
    public final String secondaryText;
    public final EntitlementStore entitlementStore;
    public final SourceInfo sourceInfo;
    public final Context context;
    public final LifecycleActivity lifecycleActivity;
    /**
     * Chooses the box content. A value equal to the home singleton shows the home listing, an
     * ErrorState shows the channel it carries, and any other value ends the pass with
     * NoWhenBranchMatchedException. The permission prompt also requires a home value.
     */
    public final MutableState liveViewMode;
    /**
     * When true, the home path adds HomeOverlay after the weighted content box inside the column;
     * the error-state path ignores it.
     */
    public final boolean showOverlay;
    public final ItemLayoutConfig secondaryLayoutConfig;
    public final PageState pageState;
    public final ThemeProvider themeProvider;
    public final CustomTabsLauncher customTabsLauncher;
    public final CoroutineScope2 coroutineScope;
    public final MutableState accessPromptVisible;
    public final MutableState permissionPromptVisible;
    public final MutableState playerDialogVisible;
    public final MutableState isLiked;
    public final MutableState selectedTag;
    public final MutableState selectedIds;
    public final MutableState itemList;
    public final MutableState filterText;
    public final MutableState sortKey;
    public final MutableState categoryKey;
    public final MutableState regionKey;
    public final MutableIntState firstIndex;
    public final MutableIntState secondIndex;
    public final MutableState pageToken;
    public final MutableIntState thirdIndex;
    public final MutableState inputText;
    public final MutableState contentCategory;
    public final MutableState bannerText;
    public final MutableState focusedChannel;
    public final MutableState listingPage;
    public final MutableState loading;
    public final MutableState tagState;
    public final MutableLongState firstTimestamp;
    public final MutableLongState secondTimestamp;
    public final MutableState prefetchState;
    /**
     * When it has entries, it serves as the channel list for the detail screen; when empty, a list
     * filtered from channels is built in its place for that pass.
     */
    public final MutableState filteredChannels;
    public final MutableIntState playCounter;
    public final MutableState reloadState;
    public final MutableState breakState;
    public final MutableState playbackState;
    public final MutableState purchaseState;
    public final MutableState offerState;
    public final MutableIntState offerIndex;
    public final MutableState offerDetails;
    /**
     * Cast to ApiClient for the purchase handler and to WebBillingClient for the key-activation
     * handler, so the object must be an instance of both for the home path to run without a
     * ClassCastException.
     */
    public final ValueProvider valueProvider;
    public final MutableState offerExtra;
    public final MutableState offerStatus;
    public final MutableIntState offerAttempts;
    public final MutableState offerResult;
    /**
     * A non-null BreakType shows the break countdown. The end handler and the playback handlers
     * capture the holder.
     */
    public final MutableState breakType;
    /**
     * The chapter prompt shows this chapter when set and otherwise falls back to pendingChapter;
     * isActive compares the shown chapter with it.
     */
    public final MutableState activeChapter;
    /**
     * Read only when a mandatory break is showing; it must then hold a ConfigResult whose tv
     * countdownSeconds sets the countdown.
     */
    public final MutableState adConfig;
    public final MutableState pendingChapter;
    public final MutableState chapterProgress;
    public final MutableState chapterHistory;
    public final MutableState playerDialogState;
    public final MutableLongState breakTimestamp;
    public final MutableIntState breakCounter;
    public final MutableState resumePosition;
    public final MutableState contentState;
    public final MutableState contentStatus;
    public final MutableState contentResult;
    public final IntegrityConfig integrityConfig;
    public final MutableState integrityState;
    /**
     * The permission prompt is suppressed once this holds true, whatever permissionPromptVisible
     * says.
     */
    public final MutableState permissionHandled;
    public final MutableLongState breakDismissedAt;

    /**
     * Stores each argument in the field of the same name without checks. Because only references
     * are assigned, the caller and every handler built in invoke see the same holder instances,
     * and writes through one are visible to the others.
     */
    public MediaPlayerScreen(ChannelPreferences channelPreferences, boolean updateRequired, Function0 onUpdate,
            MutableState showLanguageSelection, MutableState selectedLanguage, MutableState contentReady, MutableState noticeTitle, MutableState noticeMessage,
            MutableState noticeChecked, MutableState catalogState, MutableState channels, MutableState noticeActionState, MutableIntState noticeCounter,
            MutableState playbackRequested, MutableState bannerResourceKey, ExoPlayer player, StreamResolver streamResolver,
            boolean isWide, ItemLayoutConfig itemLayoutConfig, AccessEntitlement accessEntitlement,
            EventHandler eventHandler, AdPolicyPreferences adPolicyPreferences, Session session, AdPolicy adPolicy,
            boolean promptVariant, ResourceProvider resourceProvider, boolean playbackFlag, String primaryText,
            String secondaryText, EntitlementStore entitlementStore, SourceInfo sourceInfo, Context context,
            LifecycleActivity lifecycleActivity, MutableState liveViewMode, boolean showOverlay,
            ItemLayoutConfig secondaryLayoutConfig, PageState pageState, ThemeProvider themeProvider,
            CustomTabsLauncher customTabsLauncher, CoroutineScope2 coroutineScope, MutableState accessPromptVisible,
            MutableState permissionPromptVisible, MutableState playerDialogVisible, MutableState isLiked, MutableState selectedTag, MutableState selectedIds,
            MutableState itemList, MutableState filterText, MutableState sortKey, MutableState categoryKey, MutableState regionKey, MutableIntState firstIndex,
            MutableIntState secondIndex, MutableState pageToken, MutableIntState thirdIndex, MutableState inputText, MutableState contentCategory, MutableState bannerText,
            MutableState focusedChannel, MutableState listingPage, MutableState loading, MutableState tagState, MutableLongState firstTimestamp,
            MutableLongState secondTimestamp, MutableState prefetchState, MutableState filteredChannels, MutableIntState playCounter, MutableState reloadState,
            MutableState breakState, MutableState playbackState, MutableState purchaseState, MutableState offerState, MutableIntState offerIndex,
            MutableState offerDetails, ValueProvider valueProvider, MutableState offerExtra, MutableState offerStatus, MutableIntState offerAttempts,
            MutableState offerResult, MutableState breakType, MutableState activeChapter, MutableState adConfig, MutableState pendingChapter,
            MutableState chapterProgress, MutableState chapterHistory, MutableState playerDialogState, MutableLongState breakTimestamp,
            MutableIntState breakCounter, MutableState resumePosition, MutableState contentState, MutableState contentStatus, MutableState contentResult,
            IntegrityConfig integrityConfig, MutableState integrityState, MutableState permissionHandled, MutableLongState breakDismissedAt) {
        this.channelPreferences = channelPreferences;
        this.updateRequired = updateRequired;
        this.onUpdate = onUpdate;
        this.showLanguageSelection = showLanguageSelection;
        this.selectedLanguage = selectedLanguage;
        this.contentReady = contentReady;
        this.noticeTitle = noticeTitle;
        this.noticeMessage = noticeMessage;
        this.noticeChecked = noticeChecked;
        this.catalogState = catalogState;
        this.channels = channels;
        this.noticeActionState = noticeActionState;
        this.noticeCounter = noticeCounter;
        this.playbackRequested = playbackRequested;
        this.bannerResourceKey = bannerResourceKey;
        this.player = player;
        this.streamResolver = streamResolver;
        this.isWide = isWide;
        this.itemLayoutConfig = itemLayoutConfig;
        this.accessEntitlement = accessEntitlement;
        this.eventHandler = eventHandler;
        this.adPolicyPreferences = adPolicyPreferences;
        this.session = session;
        this.adPolicy = adPolicy;
        this.promptVariant = promptVariant;
        this.resourceProvider = resourceProvider;
        this.playbackFlag = playbackFlag;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.entitlementStore = entitlementStore;
        this.sourceInfo = sourceInfo;
        this.context = context;
        this.lifecycleActivity = lifecycleActivity;
        this.liveViewMode = liveViewMode;
        this.showOverlay = showOverlay;
        this.secondaryLayoutConfig = secondaryLayoutConfig;
        this.pageState = pageState;
        this.themeProvider = themeProvider;
        this.customTabsLauncher = customTabsLauncher;
        this.coroutineScope = coroutineScope;
        this.accessPromptVisible = accessPromptVisible;
        this.permissionPromptVisible = permissionPromptVisible;
        this.playerDialogVisible = playerDialogVisible;
        this.isLiked = isLiked;
        this.selectedTag = selectedTag;
        this.selectedIds = selectedIds;
        this.itemList = itemList;
        this.filterText = filterText;
        this.sortKey = sortKey;
        this.categoryKey = categoryKey;
        this.regionKey = regionKey;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.pageToken = pageToken;
        this.thirdIndex = thirdIndex;
        this.inputText = inputText;
        this.contentCategory = contentCategory;
        this.bannerText = bannerText;
        this.focusedChannel = focusedChannel;
        this.listingPage = listingPage;
        this.loading = loading;
        this.tagState = tagState;
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
        this.prefetchState = prefetchState;
        this.filteredChannels = filteredChannels;
        this.playCounter = playCounter;
        this.reloadState = reloadState;
        this.breakState = breakState;
        this.playbackState = playbackState;
        this.purchaseState = purchaseState;
        this.offerState = offerState;
        this.offerIndex = offerIndex;
        this.offerDetails = offerDetails;
        this.valueProvider = valueProvider;
        this.offerExtra = offerExtra;
        this.offerStatus = offerStatus;
        this.offerAttempts = offerAttempts;
        this.offerResult = offerResult;
        this.breakType = breakType;
        this.activeChapter = activeChapter;
        this.adConfig = adConfig;
        this.pendingChapter = pendingChapter;
        this.chapterProgress = chapterProgress;
        this.chapterHistory = chapterHistory;
        this.playerDialogState = playerDialogState;
        this.breakTimestamp = breakTimestamp;
        this.breakCounter = breakCounter;
        this.resumePosition = resumePosition;
        this.contentState = contentState;
        this.contentStatus = contentStatus;
        this.contentResult = contentResult;
        this.integrityConfig = integrityConfig;
        this.integrityState = integrityState;
        this.permissionHandled = permissionHandled;
        this.breakDismissedAt = breakDismissedAt;
    }

    /**
     * Returns Unit.INSTANCE on every path except the one for an unhandled live view mode, which
     * throws NoWhenBranchMatchedException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer and mask arrive untyped because the class implements the raw Function2; an
        // argument of any other type fails these casts before anything is composed.
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When this check fails, only composer.skipToGroupEnd() runs and nothing below is emitted.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Every cached read below is compared with this marker. On a match, a fresh handler is
            // built and passed to updateRememberedValue. Otherwise the object read back is used as is.
            Object empty = ComposerEmpty.INSTANCE;
            // The four screens are tested in fixed order, and only the first match is composed in
            // this pass. Moving a test changes which screen wins when several flags are set at
            // once.
            if ((Boolean) showLanguageSelection.getValue()) {
                // Each top-level branch opens a replace group with its own key, so the composer
                // can tell the branches apart when the choice changes between passes.
                composer.startReplaceGroup(-985376807);
                String language = (String) selectedLanguage.getValue();
                // firstChoice stays true until the interface_language_chosen preference is stored
                // as true. A missing key reads as false, so a fresh store counts as a first
                // choice.
                boolean firstChoice = !channelPreferences.prefs.getBoolean("interface_language_chosen", false);
                // The selection handler depends on channelPreferences, so a new preferences
                // instance or an empty slot builds a new StateAction; otherwise the cached one is
                // reused.
                boolean preferencesChanged = composer.changedInstance(channelPreferences);
                Object onLanguageSelected = composer.rememberedValue();
                if (preferencesChanged || onLanguageSelected == empty) {
                    onLanguageSelected = new StateAction(channelPreferences, selectedLanguage, showLanguageSelection, 8);
                    composer.updateRememberedValue(onLanguageSelected);
                }
                Function0 onDismiss;
                // The dismiss action is offered only once a language has been chosen before. On a
                // first choice, onDismiss stays null and the picker receives null.
                if (channelPreferences.prefs.getBoolean("interface_language_chosen", false)) {
                    composer.startReplaceGroup(-481485119);
                    Object dismiss = composer.rememberedValue();
                    if (dismiss == empty) {
                        dismiss = new DismissAction(showLanguageSelection, 19);
                        composer.updateRememberedValue(dismiss);
                    }
                    onDismiss = (Function0) dismiss;
                    composer.endGroup(false);
                } else {
                    // The null side still opens and closes its own group, so this spot records
                    // exactly one group whichever side runs.
                    composer.startReplaceGroup(-481449222);
                    composer.endGroup(false);
                    onDismiss = null;
                }
                DelayUtil.LanguageSelection(language, firstChoice, (Function1) onLanguageSelected, onDismiss, composer, 0);
                composer.endGroup(false);
            } else if (updateRequired) {
                composer.startReplaceGroup(-985360054);
                ErrorScreen.UpdateRequiredDialog(0, onUpdate, composer);
                composer.endGroup(false);
            } else if (!(Boolean) contentReady.getValue()) {
                composer.startReplaceGroup(-985356516);
                String title = (String) noticeTitle.getValue();
                String message = (String) noticeMessage.getValue();
                boolean checked = (Boolean) noticeChecked.getValue();
                // Needs the catalog ready and at least one channel. For example, a ready catalog
                // with an empty channel list gives false, so the continue handler below is null
                // and the notice is told it cannot continue.
                boolean canContinue = ((CatalogState) catalogState.getValue()).ready
                        && !((List) channels.getValue()).isEmpty();
                // This handler captures only holders, so no change check guards it; once cached it
                // is reused even if a later instance of this class supplies different holders.
                Object onCheckedChange = composer.rememberedValue();
                if (onCheckedChange == empty) {
                    onCheckedChange = new ScopedLambda(noticeActionState, noticeChecked, (Object) noticeCounter, 14);
                    composer.updateRememberedValue(onCheckedChange);
                }
                Function0 onContinue;
                // Repeats the canContinue condition, so the continue handler exists exactly when
                // canContinue is true.
                if (((CatalogState) catalogState.getValue()).ready && !((List) channels.getValue()).isEmpty()) {
                    composer.startReplaceGroup(-480755689);
                    Object cont = composer.rememberedValue();
                    if (cont == empty) {
                        cont = new SelectionCallback(noticeActionState, noticeChecked, contentReady, playbackRequested,
                                bannerResourceKey);
                        composer.updateRememberedValue(cont);
                    }
                    onContinue = (Function0) cont;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-480402165);
                    composer.endGroup(false);
                    onContinue = null;
                }
                Closer.NoticeScreen(title, message, checked, canContinue, (Function0) onCheckedChange, onContinue,
                        composer, 24576);
                composer.endGroup(false);
            } else {
                // The main branch builds a full-size box with top-start alignment. Its children
                // are the mode content, then the banner, the three prompt groups, the break
                // countdown and the chapter prompt, in that order.
                composer.startReplaceGroup(-985311430);
                FillModifier fillModifier = Alignment.FILL_MAX_SIZE;
                AlignmentValue topStart = Alignments.boxAlignment;
                MeasurePolicy boxPolicy = ColorGroup.boxMeasurePolicy(topStart, false);
                // Long.hashCode folds the compound key into an int by XOR-ing its high and low
                // halves; for example 0x0000000100000002 becomes 3.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                Map localMap = composer.getCurrentCompositionLocalMap();
                // The local map and modifier are computed before the node is started and applied
                // to it after createNode or useNode.
                Modifier boxModifier = ComposeHelper.materializeModifier(composer, fillModifier);
                ComposeDefaults.Companion.getClass();
                FactoryLambdas nodeFactory = ComposeSlots.CONSTRUCTOR;
                // Opens the outer box node. It stays open through the mode content and all prompts
                // and is closed only by the endGroup(true) at the end of this branch.
                composer.startReusableNode();
                // composer.inserting chooses between createNode and useNode. The setters that follow run
                // on both paths.
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // Setters run in a fixed order: measure policy, local map, key hash, the attached
                // step, then modifier. The nested nodes below repeat this order, with
                // applyCompositeKey standing in for the key-hash and attached steps.
                SetterLambdas setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
                ComposeHelper.set(boxPolicy, setMeasurePolicy, composer);
                SetterLambdas setLocalMap = ComposeSlots.SET_LOCAL_MAP;
                ComposeHelper.set(localMap, setLocalMap, composer);
                Integer keyHashValue = keyHash;
                SetterLambdas setKeyHash = ComposeSlots.SET_COMPOSITE_KEY_HASH;
                ComposeHelper.set(keyHashValue, setKeyHash, composer);
                SharedLambdas applyKeyHash = ComposeSlots.APPLY_ATTACHED;
                ComposeHelper.applyAttached(composer, applyKeyHash);
                SetterLambdas setModifier = ComposeSlots.SET_MODIFIER;
                ComposeHelper.set(boxModifier, setModifier, composer);
                LiveViewMode mode = (LiveViewMode) liveViewMode.getValue();
                // Compared with areEqual against the singleton, so any value equal to it counts as
                // home. The permission check later uses instanceof LiveViewModeHome instead.
                boolean homeMode = Intrinsics.areEqual(mode, LiveViewModeHome.INSTANCE);
                if (homeMode) {
                    composer.startReplaceGroup(1691902146);
                    // The home layout nests three more nodes inside the outer box: another
                    // full-size box, a column aligned to top and start, and a content box inside
                    // the column that holds the home screen.
                    MeasurePolicy outerPolicy = ColorGroup.boxMeasurePolicy(topStart, false);
                    int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    Map outerLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ComposeHelper.materializeModifier(composer, fillModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(outerPolicy, setMeasurePolicy, composer);
                    ComposeHelper.set(outerLocalMap, setLocalMap, composer);
                    KeyBuilder.applyCompositeKey(outerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    ComposeHelper.set(outerModifier, setModifier, composer);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(RoundingUtils.VERTICAL_TOP, Alignments.START, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    Map columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposeHelper.materializeModifier(composer, fillModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(columnPolicy, setMeasurePolicy, composer);
                    ComposeHelper.set(columnLocalMap, setLocalMap, composer);
                    KeyBuilder.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    ComposeHelper.set(columnModifier, setModifier, composer);
                    // The content box gets a modifier element named weight with value 1.0 instead
                    // of the fill modifier used by its two parents.
                    ModifierElement weightModifier = new ModifierElement("weight", 1.0F);
                    MeasurePolicy contentPolicy = ColorGroup.boxMeasurePolicy(topStart, false);
                    int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
                    Map contentLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier contentModifier = ComposeHelper.materializeModifier(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(contentPolicy, setMeasurePolicy, composer);
                    ComposeHelper.set(contentLocalMap, setLocalMap, composer);
                    KeyBuilder.applyCompositeKey(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    ComposeHelper.set(contentModifier, setModifier, composer);
                    // True only when all four prompt flags are false. The language flag was
                    // already false when tested at the top of this pass, so the result turns on
                    // the access, permission and player-dialog flags.
                    boolean noPrompts = !(Boolean) accessPromptVisible.getValue()
                            && !(Boolean) permissionPromptVisible.getValue()
                            && !(Boolean) showLanguageSelection.getValue()
                            && !(Boolean) playerDialogVisible.getValue();
                    // Every value the home screen shows is read here first, so the screen call
                    // below receives plain values instead of holders.
                    List channelList = (List) channels.getValue();
                    int selectedIndex = ((CatalogState) catalogState.getValue()).selectedIndex;
                    Map primaryMap = ((CatalogState) catalogState.getValue()).primaryMap;
                    Map secondaryMap = ((CatalogState) catalogState.getValue()).secondaryMap;
                    boolean liked = (Boolean) isLiked.getValue();
                    String tag = (String) selectedTag.getValue();
                    Set ids = (Set) selectedIds.getValue();
                    List items = (List) itemList.getValue();
                    String filter = (String) filterText.getValue();
                    String sort = (String) sortKey.getValue();
                    String category = (String) categoryKey.getValue();
                    String region = (String) regionKey.getValue();
                    int first = firstIndex.getIntValue();
                    int second = secondIndex.getIntValue();
                    String token = (String) pageToken.getValue();
                    int third = thirdIndex.getIntValue();
                    String input = (String) inputText.getValue();
                    ContentCategory categoryValue = (ContentCategory) contentCategory.getValue();
                    boolean ready = ((CatalogState) catalogState.getValue()).ready;
                    boolean playback = (Boolean) playbackRequested.getValue();
                    String bannerResource = resourceProvider.resolve((String) bannerResourceKey.getValue());
                    String banner = (String) bannerText.getValue();
                    Channel focused = (Channel) focusedChannel.getValue();
                    List pageItems = ((ListingPage) listingPage.getValue()).items;
                    List pageExtraItems = ((ListingPage) listingPage.getValue()).extraItems;
                    boolean isLoading = (Boolean) loading.getValue();

                    // Every handler follows one pattern: read the next remembered slot, rebuild
                    // when a listed input changed or the slot holds the empty marker, then store
                    // it. The slots are read in a fixed sequence, so adding, removing or
                    // reordering a handler shifts every later slot.
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        // Captures only holders, so it is built once per slot and never rebuilt by
                        // a change check.
                        cached = new SortAction(selectedTag, tagState, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onTagSelected = (Function1) cached;

                    cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new FilterAction(bannerText, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onBannerChange = (Function1) cached;

                    // itemLayoutConfig goes through changed and channelPreferences through
                    // changedInstance. The non-short-circuit | runs both calls on every pass, even
                    // when the first already reports a change.
                    boolean prefetchChanged = composer.changed(itemLayoutConfig) | composer.changedInstance(channelPreferences);
                    cached = composer.rememberedValue();
                    if (prefetchChanged || cached == empty) {
                        // Takes the same arguments as TrackAction below, except that it takes
                        // focusedChannel where TrackAction takes tagState. It receives 0 here, and
                        // the error-state path builds the same class with 1.
                        cached = new PrefetchAction(focusedChannel, itemLayoutConfig, channelPreferences, bannerText,
                                firstTimestamp, secondTimestamp, prefetchState, liveViewMode, sortKey, regionKey,
                                firstIndex, secondIndex, channels, filteredChannels, pageToken, categoryKey, itemList,
                                filterText, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onPrefetch = (Function0) cached;

                    cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new CloseAction(bannerText, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onClose = (Function0) cached;

                    // The route, category and id handlers each repeat the same single check on
                    // channelPreferences, because each one reads and guards its own slot.
                    boolean routeChanged = composer.changedInstance(channelPreferences);
                    cached = composer.rememberedValue();
                    if (routeChanged || cached == empty) {
                        cached = new HomeRouteSelector(channelPreferences, tagState, sortKey, selectedTag);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onRouteSelected = (Function1) cached;

                    cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new Dismissal(inputText, 25);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onInputChange = (Function1) cached;

                    boolean categoryChanged = composer.changedInstance(channelPreferences);
                    cached = composer.rememberedValue();
                    if (categoryChanged || cached == empty) {
                        // HomeFocusHandler is built twice on this path: once over categoryKey with
                        // 0 and once over selectedIds with 1. A new channelPreferences instance
                        // rebuilds both.
                        cached = new HomeFocusHandler(channelPreferences, categoryKey, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onCategorySelected = (Function1) cached;

                    boolean trackChanged = composer.changed(itemLayoutConfig) | composer.changedInstance(channelPreferences);
                    cached = composer.rememberedValue();
                    if (trackChanged || cached == empty) {
                        cached = new TrackAction(tagState, itemLayoutConfig, channelPreferences, bannerText,
                                firstTimestamp, secondTimestamp, prefetchState, liveViewMode, sortKey, regionKey,
                                firstIndex, secondIndex, channels, filteredChannels, pageToken, categoryKey, itemList,
                                filterText);
                        composer.updateRememberedValue(cached);
                    }
                    Function2 onTrack = (Function2) cached;

                    boolean idsChanged = composer.changedInstance(channelPreferences);
                    cached = composer.rememberedValue();
                    if (idsChanged || cached == empty) {
                        cached = new HomeFocusHandler(channelPreferences, selectedIds, 1);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onIdSelected = (Function1) cached;

                    // The five page handlers depend only on pageState. RetryAction and
                    // ResumeAction each appear twice, told apart by their trailing 0 or 1.
                    // MadFlixActions needs listingPage to be an ObservableState for its cast to
                    // succeed.
                    boolean pageChanged = composer.changedInstance(pageState);
                    cached = composer.rememberedValue();
                    if (pageChanged || cached == empty) {
                        cached = new RetryAction(pageState, listingPage, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onRetry = (Function1) cached;

                    pageChanged = composer.changedInstance(pageState);
                    cached = composer.rememberedValue();
                    if (pageChanged || cached == empty) {
                        cached = new RetryAction(pageState, listingPage, 1);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onRetryExtra = (Function1) cached;

                    pageChanged = composer.changedInstance(pageState);
                    cached = composer.rememberedValue();
                    if (pageChanged || cached == empty) {
                        cached = new ResumeAction(pageState, listingPage, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function2 onResume = (Function2) cached;

                    pageChanged = composer.changedInstance(pageState);
                    cached = composer.rememberedValue();
                    if (pageChanged || cached == empty) {
                        cached = new ResumeAction(pageState, listingPage, 1);
                        composer.updateRememberedValue(cached);
                    }
                    Function2 onResumeExtra = (Function2) cached;

                    pageChanged = composer.changedInstance(pageState);
                    cached = composer.rememberedValue();
                    if (pageChanged || cached == empty) {
                        cached = new MadFlixActions(pageState, (ObservableState) listingPage);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onOpenPage = (Function0) cached;

                    boolean contentCategoryChanged = composer.changedInstance(channelPreferences);
                    cached = composer.rememberedValue();
                    if (contentCategoryChanged || cached == empty) {
                        // This ResumeAction takes channelPreferences and contentCategory with no
                        // trailing value, and is guarded by channelPreferences rather than
                        // pageState.
                        cached = new ResumeAction(channelPreferences, contentCategory);
                        composer.updateRememberedValue(cached);
                    }
                    Function2 onCategoryResume = (Function2) cached;

                    cached = composer.rememberedValue();
                    if (cached == empty) {
                        // A second DismissAction over showLanguageSelection, built with 20 here
                        // against 19 in the picker branch; each lives in its own slot.
                        cached = new DismissAction(showLanguageSelection, 20);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onShowLanguage = (Function0) cached;

                    cached = composer.rememberedValue();
                    if (cached == empty) {
                        // Captures six holders and nothing else, so it is cached once and no
                        // change check replaces it.
                        cached = new PlayAction(playbackRequested, noticeActionState, playCounter, noticeChecked,
                                bannerResourceKey, noticeCounter);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onPlay = (Function0) cached;

                    // Both contact-link handlers depend on resourceProvider and context and differ
                    // only in their trailing 0 or 1. reloadState must be a StateCell for either
                    // cast to succeed.
                    boolean reloadChanged = composer.changedInstance(resourceProvider) | composer.changedInstance(context);
                    cached = composer.rememberedValue();
                    if (reloadChanged || cached == empty) {
                        cached = new ContactLinkAction(resourceProvider, (StateCell) reloadState, context, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onReload = (Function0) cached;

                    reloadChanged = composer.changedInstance(resourceProvider) | composer.changedInstance(context);
                    cached = composer.rememberedValue();
                    if (reloadChanged || cached == empty) {
                        cached = new ContactLinkAction(resourceProvider, (StateCell) reloadState, context, 1);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onReloadAlt = (Function0) cached;

                    // isWide goes through changed and the three objects through changedInstance. A
                    // change in any of the four rebuilds the offer handler, which also captures
                    // four holders.
                    boolean offerChanged = composer.changed(isWide) | composer.changedInstance(themeProvider) | composer.changedInstance(resourceProvider)
                            | composer.changedInstance(session);
                    cached = composer.rememberedValue();
                    if (offerChanged || cached == empty) {
                        cached = new OfferActionHandler(isWide, themeProvider, session, resourceProvider, breakState,
                                loading, reloadState, playbackState);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onOffer = (Function0) cached;

                    boolean entitlementChanged = composer.changedInstance(customTabsLauncher) | composer.changedInstance(entitlementStore)
                            | composer.changed(isWide) | composer.changedInstance(resourceProvider);
                    entitlementChanged = entitlementChanged | composer.changedInstance(coroutineScope) | composer.changedInstance(null);
                    cached = composer.rememberedValue();
                    if (entitlementChanged || cached == empty) {
                        // Receives valueProvider cast to ApiClient, together with seven holders
                        // for purchase and offer progress.
                        cached = new PurchaseClickHandler(customTabsLauncher, entitlementStore, resourceProvider,
                                coroutineScope, purchaseState, offerState, isWide, offerIndex, reloadState,
                                offerDetails, (ApiClient) valueProvider, offerExtra, offerStatus, offerAttempts, offerResult);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onEntitlement = (Function1) cached;

                    // Twelve inputs feed this check, and the handler receives them plus thirteen
                    // holders. Any single change, such as a new player instance or different
                    // primaryText, replaces the cached start handler.
                    boolean startChanged = composer.changedInstance(adPolicy) | composer.changedInstance(resourceProvider) | composer.changed(isWide)
                            | composer.changed(accessEntitlement) | composer.changed(playbackFlag) | composer.changedInstance(eventHandler)
                            | composer.changed(primaryText) | composer.changed(secondaryText) | composer.changedInstance(player)
                            | composer.changedInstance(session) | composer.changedInstance(entitlementStore) | composer.changed(sourceInfo);
                    cached = composer.rememberedValue();
                    if (startChanged || cached == empty) {
                        cached = new PlaybackStartAction(adPolicy, resourceProvider, isWide, session, reloadState,
                                accessEntitlement, playbackFlag, eventHandler, primaryText, secondaryText, breakType,
                                activeChapter, breakState, adConfig, pendingChapter, chapterProgress, chapterHistory,
                                player, playbackState, playerDialogState, entitlementStore, sourceInfo,
                                breakTimestamp, breakCounter, loading);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onPlaybackStart = (Function0) cached;

                    cached = composer.rememberedValue();
                    if (cached == empty) {
                        // NoOpAction is a shared singleton. Storing it in a slot keeps the slot
                        // sequence intact, so the handlers after it still read their own slots.
                        cached = NoOpAction.INSTANCE;
                        composer.updateRememberedValue(cached);
                    }
                    Function1 noOp = (Function1) cached;

                    // This list matches BreakInvoker's non-holder arguments. It has no
                    // adPolicy, entitlementStore or sourceInfo, unlike the playback start handler.
                    boolean requestChanged = composer.changed(accessEntitlement) | composer.changed(isWide)
                            | composer.changed(playbackFlag) | composer.changedInstance(eventHandler) | composer.changedInstance(resourceProvider)
                            | composer.changed(primaryText) | composer.changed(secondaryText) | composer.changedInstance(player)
                            | composer.changedInstance(session);
                    cached = composer.rememberedValue();
                    if (requestChanged || cached == empty) {
                        // Every holder is cast to StateHolder, so each of these fields must be
                        // one. resumePosition is captured here, but the playback-start handler
                        // does not take it.
                        cached = new BreakInvoker(accessEntitlement, isWide, session, playbackFlag,
                                eventHandler, resourceProvider, primaryText, secondaryText, (StateHolder) breakType, (StateHolder) activeChapter,
                                (StateHolder) breakState, (StateHolder) reloadState, (StateHolder) adConfig, (StateHolder) pendingChapter, (StateHolder) chapterProgress, (StateHolder) chapterHistory,
                                player, (StateHolder) resumePosition);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onPlaybackRequest = (Function1) cached;

                    boolean contentChanged = composer.changedInstance(resourceProvider) | composer.changedInstance(coroutineScope)
                            | composer.changedInstance(entitlementStore);
                    cached = composer.rememberedValue();
                    if (contentChanged || cached == empty) {
                        // Receives valueProvider cast to WebBillingClient, plus breakCounter and
                        // the integrity config and state; it is rebuilt when resourceProvider,
                        // coroutineScope or entitlementStore changes.
                        cached = new ActivateKeyAction(resourceProvider, coroutineScope, contentState, reloadState,
                                entitlementStore, (WebBillingClient) valueProvider, contentStatus, contentResult, breakCounter,
                                integrityConfig, integrityState);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onContent = (Function1) cached;

                    // Arguments are positional, and many neighbours share a type; for example,
                    // filter, sort, category and region are all Strings. The order must therefore
                    // match the screen's parameter list exactly.
                    HomeContent.Screen(channelList, selectedIndex, primaryMap, secondaryMap, liked, tag,
                            onTagSelected, ids, items, filter, sort, category, itemLayoutConfig, region, first, second,
                            token, third, secondaryLayoutConfig, input, categoryValue, ready, playback, bannerResource,
                            banner, focused, onBannerChange, onPrefetch, onClose, onRouteSelected, onInputChange,
                            onCategorySelected, onTrack, onIdSelected, pageItems, pageExtraItems, onRetry,
                            onRetryExtra, onResume, onResumeExtra, onOpenPage, onCategoryResume, onShowLanguage,
                            onPlay, onReload, onReloadAlt, isLoading, onOffer, adPolicy, onEntitlement,
                            onPlaybackStart, noOp, onPlaybackRequest, onContent, noPrompts, composer, 1572864);
                    // Closes the weighted content box. The overlay group that follows is its
                    // sibling inside the column.
                    composer.endGroup(true);
                    // Both overlay branches open with their own key and share the endGroup(false) after
                    // the if.
                    if (showOverlay) {
                        composer.startReplaceGroup(1037449412);
                        HomeOverlay.Overlay(null, null, composer, 0);
                    } else {
                        composer.startReplaceGroup(952000516);
                    }
                    composer.endGroup(false);
                    // These three closes end, in order, the column node, the inner full-size box
                    // node and the home replace group.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    // Any mode that is neither home nor ErrorState throws
                    // NoWhenBranchMatchedException. The banner, dialogs, break and chapter handling below are
                    // skipped.
                    if (!(mode instanceof ErrorState)) {
                        composer.startReplaceGroup(-499611326);
                        composer.endGroup(false);
                        Checks.noWhenBranchMatched();
                        return null;
                    }
                    composer.startReplaceGroup(1696574404);
                    // The channel to show comes from the ErrorState itself and not from
                    // focusedChannel, which only feeds the detail screen's focus and banner.
                    Channel current = ((ErrorState) mode).channel;
                    Collection available = (List) filteredChannels.getValue();
                    // The fallback list is rebuilt on each such pass and never stored back into
                    // filteredChannels.
                    if (available.isEmpty()) {
                        // fall back to visible, playable, non-test channels
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : (List) channels.getValue()) {
                            Channel channel = (Channel) item;
                            // A channel is kept only if it is enabled, playable and its category
                            // is not exactly "test"; a null category passes. For example, from
                            // three channels where one is disabled and one is in "test", only one
                            // remains.
                            if (channel.enabled && channel.isPlayable() && !Intrinsics.areEqual(channel.category, "test")) {
                                filtered.add(item);
                            }
                        }
                        available = filtered;
                    }
                    List availableChannels = (List) available;
                    // A playable channel gets the full detail screen with the shared player and
                    // stream resolver; any other channel gets a preview with a quality handler and
                    // a selection toggle.
                    boolean playable = current.isPlayable();
                    String channelId = current.id;
                    if (playable) {
                        composer.startReplaceGroup(1696884063);
                        // selected reports whether the current channel's id is in the selectedIds
                        // set; the preview branch computes it the same way.
                        boolean selected = ((Set) selectedIds.getValue()).contains(channelId);
                        String banner = (String) bannerText.getValue();
                        Channel focused = (Channel) focusedChannel.getValue();

                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            // FilterAction and CloseAction reappear here with 1 and 2. This branch
                            // sits in its own groups, so these slots are separate from the home
                            // path's.
                            cached = new FilterAction(bannerText, 1);
                            composer.updateRememberedValue(cached);
                        }
                        Function1 onBannerChange = (Function1) cached;

                        boolean prefetchChanged = composer.changed(itemLayoutConfig) | composer.changedInstance(channelPreferences);
                        cached = composer.rememberedValue();
                        if (prefetchChanged || cached == empty) {
                            cached = new PrefetchAction(focusedChannel, itemLayoutConfig, channelPreferences,
                                    bannerText, firstTimestamp, secondTimestamp, prefetchState, liveViewMode, sortKey,
                                    regionKey, firstIndex, secondIndex, channels, filteredChannels, pageToken,
                                    categoryKey, itemList, filterText, 1);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onPrefetch = (Function0) cached;

                        cached = composer.rememberedValue();
                        if (cached == empty) {
                            cached = new CloseAction(bannerText, 2);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onClose = (Function0) cached;

                        // The route check lists the player, entitlement, isWide, event handler, ad
                        // policy preferences, session and channel preferences. The route,
                        // selection and quality handlers are the only ones here that receive
                        // adPolicyPreferences.
                        boolean routeChanged = composer.changedInstance(player) | composer.changed(accessEntitlement) | composer.changed(isWide)
                                | composer.changedInstance(eventHandler) | composer.changedInstance(adPolicyPreferences) | composer.changedInstance(session)
                                | composer.changedInstance(channelPreferences);
                        cached = composer.rememberedValue();
                        if (routeChanged || cached == empty) {
                            cached = new RouteAction(player, accessEntitlement, isWide, eventHandler,
                                    adPolicyPreferences, session, firstTimestamp, secondTimestamp, prefetchState,
                                    chapterProgress, channelPreferences, regionKey, sortKey, pageToken, categoryKey,
                                    thirdIndex, liveViewMode, chapterHistory, pendingChapter, activeChapter,
                                    resumePosition);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onRoute = (Function0) cached;

                        // Adds itemLayoutConfig to the route check's inputs, matching the extra
                        // layout and list holders the selection handler receives.
                        boolean selectChanged = composer.changedInstance(player) | composer.changed(accessEntitlement)
                                | composer.changed(isWide) | composer.changedInstance(eventHandler) | composer.changedInstance(adPolicyPreferences)
                                | composer.changedInstance(session) | composer.changed(itemLayoutConfig) | composer.changedInstance(channelPreferences);
                        cached = composer.rememberedValue();
                        if (selectChanged || cached == empty) {
                            cached = new ChannelSelectAction(player, accessEntitlement, isWide, eventHandler,
                                    adPolicyPreferences, session, firstTimestamp, secondTimestamp, prefetchState,
                                    chapterProgress, itemLayoutConfig, channelPreferences, bannerText, liveViewMode,
                                    sortKey, regionKey, firstIndex, secondIndex, channels, filteredChannels, pageToken,
                                    categoryKey, itemList, filterText, chapterHistory, pendingChapter, activeChapter,
                                    resumePosition);
                            composer.updateRememberedValue(cached);
                        }
                        Function1 onChannelSelect = (Function1) cached;

                        // The three per-channel handlers are guarded by the current channel
                        // instance as well as the preferences, so a different ErrorState channel
                        // object rebuilds all three.
                        boolean channelChanged = composer.changedInstance(channelPreferences) | composer.changedInstance(current);
                        cached = composer.rememberedValue();
                        if (channelChanged || cached == empty) {
                            cached = new ChannelAction(current, channelPreferences, channels, filteredChannels, 2);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onChannelAction = (Function0) cached;

                        channelChanged = composer.changedInstance(channelPreferences) | composer.changedInstance(current);
                        cached = composer.rememberedValue();
                        if (channelChanged || cached == empty) {
                            cached = new ChannelRetryAction(current, channelPreferences, channels, filteredChannels,
                                    prefetchState, firstTimestamp);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onRefresh = (Function0) cached;

                        channelChanged = composer.changedInstance(channelPreferences) | composer.changedInstance(current);
                        cached = composer.rememberedValue();
                        if (channelChanged || cached == empty) {
                            cached = new ChannelSetAction(current, channelPreferences, selectedIds, 0);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onToggle = (Function0) cached;

                        ChannelDetailScreen.Content(current, availableChannels, player, streamResolver, isWide,
                                selected, banner, focused, onBannerChange, onPrefetch, onClose, onRoute,
                                onChannelSelect, onChannelAction, onRefresh, onToggle, composer, 117444616);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1698740653);
                        boolean selected = ((Set) selectedIds.getValue()).contains(channelId);
                        // Matches the route check minus player, since QualityAction receives no
                        // player.
                        boolean qualityChanged = composer.changed(accessEntitlement) | composer.changed(isWide)
                                | composer.changedInstance(eventHandler) | composer.changedInstance(adPolicyPreferences) | composer.changedInstance(session)
                                | composer.changedInstance(channelPreferences);
                        Object cached = composer.rememberedValue();
                        if (qualityChanged || cached == empty) {
                            cached = new QualityAction(accessEntitlement, isWide, eventHandler, adPolicyPreferences,
                                    session, firstTimestamp, secondTimestamp, prefetchState, chapterProgress,
                                    channelPreferences, regionKey, sortKey, pageToken, categoryKey, thirdIndex,
                                    liveViewMode, chapterHistory, pendingChapter, activeChapter, resumePosition);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onQuality = (Function0) cached;

                        boolean toggleChanged = composer.changedInstance(channelPreferences) | composer.changedInstance(current);
                        Object toggle = composer.rememberedValue();
                        if (toggleChanged || toggle == empty) {
                            // The same ChannelSetAction class as the playable side's toggle, built
                            // with 1 here instead of 0.
                            toggle = new ChannelSetAction(current, channelPreferences, selectedIds, 1);
                            composer.updateRememberedValue(toggle);
                        }
                        ChannelPreview.Content(current, selected, onQuality, (Function0) toggle, composer, 8);
                        composer.endGroup(false);
                    }
                    // Closes the ErrorState group opened before the playable test; the playable
                    // and preview groups are already closed by this point.
                    composer.endGroup(false);
                }

                // Runs for both home and ErrorState modes. The banner is aligned to the top centre
                // of the outer box through the box scope's align.
                String bannerValue = (String) bannerText.getValue();
                Channel focusedValue = (Channel) focusedChannel.getValue();
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                AlignmentValue topCenter = Alignments.TOP_CENTER;
                ChannelBanner.Banner(bannerValue, focusedValue, BoxScopeInstance.INSTANCE.align(modifierCompanion, topCenter), composer, 64);

                if ((Boolean) accessPromptVisible.getValue()) {
                    composer.startReplaceGroup(1699461341);
                    // granted mirrors the entitlement's adFree flag, and adsEnabled is asked of
                    // adPolicy on each pass while the prompt is shown.
                    boolean granted = accessEntitlement.adFree;
                    boolean adsEnabled = adPolicy.isEnabled();
                    boolean openChanged = composer.changedInstance(channelPreferences);
                    Object cached = composer.rememberedValue();
                    if (openChanged || cached == empty) {
                        // Reuses MadFlixActions over channelPreferences and accessPromptVisible,
                        // which must be an ObservableState for the cast.
                        cached = new MadFlixActions(channelPreferences, (ObservableState) accessPromptVisible);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onLater = (Function0) cached;

                    // This check is the playback-start check plus channelPreferences. The grant
                    // handler receives those inputs, accessPromptVisible and the same thirteen
                    // holders as the start handler.
                    boolean grantChanged = composer.changedInstance(channelPreferences) | composer.changedInstance(adPolicy)
                            | composer.changedInstance(resourceProvider) | composer.changed(isWide) | composer.changed(accessEntitlement)
                            | composer.changed(playbackFlag) | composer.changedInstance(eventHandler) | composer.changed(primaryText)
                            | composer.changed(secondaryText) | composer.changedInstance(player) | composer.changedInstance(session)
                            | composer.changedInstance(entitlementStore) | composer.changed(sourceInfo);
                    cached = composer.rememberedValue();
                    if (grantChanged || cached == empty) {
                        cached = new AccessGrantAction(channelPreferences, accessPromptVisible, adPolicy,
                                resourceProvider, isWide, session, reloadState, accessEntitlement, playbackFlag,
                                eventHandler, primaryText, secondaryText, breakType, activeChapter, breakState,
                                adConfig, pendingChapter, chapterProgress, chapterHistory, player, playbackState,
                                playerDialogState, entitlementStore, sourceInfo, breakTimestamp, breakCounter,
                                loading);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onGrant = (Function0) cached;

                    boolean dismissChanged = composer.changedInstance(channelPreferences);
                    cached = composer.rememberedValue();
                    if (dismissChanged || cached == empty) {
                        cached = new AccessDismissAction(channelPreferences, accessPromptVisible, sortKey,
                                liveViewMode);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onAdFree = (Function0) cached;
                    AccessPrompt.Dialog(granted, isWide, adsEnabled, promptVariant, onLater, onGrant, onAdFree,
                            composer, 0);
                } else {
                    // The hidden branches of the three dialogs share one key. Each falls through
                    // to the endGroup(false) after its if, just like the shown branch.
                    composer.startReplaceGroup(1610813400);
                }
                composer.endGroup(false);

                // The permission prompt needs its flag set, the access prompt hidden, the handled
                // flag false and a home mode. For example, if both prompt flags are set, the
                // access prompt shows and this one waits until accessPromptVisible is cleared.
                if ((Boolean) permissionPromptVisible.getValue() && !(Boolean) accessPromptVisible.getValue()
                        && !(Boolean) permissionHandled.getValue()
                        && (LiveViewMode) liveViewMode.getValue() instanceof LiveViewModeHome) {
                    composer.startReplaceGroup(1700182556);
                    boolean contextChanged = composer.changedInstance(context);
                    Object cached = composer.rememberedValue();
                    if (contextChanged || cached == empty) {
                        cached = new OpenAction(permissionPromptVisible, context);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onAllow = (Function0) cached;
                    Object onDeny = composer.rememberedValue();
                    if (onDeny == empty) {
                        // CloseAction with 1 over permissionPromptVisible. It captures only the
                        // holder, so it is cached once.
                        onDeny = new CloseAction(permissionPromptVisible, 1);
                        composer.updateRememberedValue(onDeny);
                    }
                    PermissionPrompt.Dialog(onAllow, (Function0) onDeny, composer, 48);
                } else {
                    composer.startReplaceGroup(1610813400);
                }
                composer.endGroup(false);

                // An ad-free entitlement hides the player dialog even while its visibility flag is
                // set.
                if ((Boolean) playerDialogVisible.getValue() && !accessEntitlement.adFree) {
                    composer.startReplaceGroup(1700488030);
                    // Rebuilt when the lifecycle activity instance or isWide changes; the holders
                    // it captures do not count.
                    boolean dialogChanged = composer.changedInstance(lifecycleActivity) | composer.changed(isWide);
                    Object cached = composer.rememberedValue();
                    if (dialogChanged || cached == empty) {
                        cached = new PlayerDialogAction(lifecycleActivity, isWide, playerDialogVisible,
                                chapterProgress, pendingChapter, activeChapter, playerDialogState, resumePosition);
                        composer.updateRememberedValue(cached);
                    }
                    PlayerDialog.Dialog(isWide, (Function0) cached, composer, 0);
                } else {
                    composer.startReplaceGroup(1610813400);
                }
                composer.endGroup(false);

                BreakType currentBreak = (BreakType) breakType.getValue();
                // The empty and shown cases use separate keys, so switching between them is seen
                // as a different group.
                if (currentBreak == null) {
                    composer.startReplaceGroup(1701286961);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1701286962);
                    // A mandatory break counts down from adConfig's tv countdownSeconds, and any
                    // other break type counts down from 3.
                    int countdown = currentBreak == BreakType.MANDATORY_BREAK
                            ? ((ConfigResult) adConfig.getValue()).tv.countdownSeconds
                            : 3;
                    // The break kind is compared by ordinal, so a switch to another BreakType
                    // rebuilds the end handler even when both texts are unchanged.
                    boolean breakChanged = composer.changed(currentBreak.ordinal()) | composer.changed(primaryText)
                            | composer.changed(secondaryText);
                    Object cached = composer.rememberedValue();
                    if (breakChanged || cached == empty) {
                        cached = new BreakEndAction(currentBreak, primaryText, secondaryText, breakDismissedAt,
                                activeChapter, breakType);
                        composer.updateRememberedValue(cached);
                    }
                    BreakCountdown.Countdown(currentBreak, countdown, (Function0) cached, composer, 0);
                    composer.endGroup(false);
                }

                // Prefers activeChapter and falls back to pendingChapter. For example, a null
                // active chapter with a pending one set shows the pending chapter with isActive
                // false.
                ChapterInfo chapter = (ChapterInfo) activeChapter.getValue();
                if (chapter == null) {
                    chapter = (ChapterInfo) pendingChapter.getValue();
                }
                if (chapter == null) {
                    composer.startReplaceGroup(1702334358);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1702334359);
                    ChapterInfo active = (ChapterInfo) activeChapter.getValue();
                    // True only when an active chapter exists and its id matches the shown
                    // chapter's by ==; on the fallback path activeChapter is null, so it is false.
                    boolean isActive = active != null && active.id == chapter.id;
                    // The chapter goes through changed, so a different chapter value rebuilds both
                    // the dismiss and the track handlers.
                    boolean chapterChanged = composer.changed(chapter);
                    Object cached = composer.rememberedValue();
                    if (chapterChanged || cached == empty) {
                        cached = new ScopedLambda(chapter, pendingChapter, chapterProgress, 13);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onChapterDismiss = (Function0) cached;
                    // Covers the chapter and the seven non-holder inputs the track handler
                    // captures; its eleven holders, including playerDialogVisible and
                    // liveViewMode, are not checked.
                    boolean trackChanged = composer.changed(chapter) | composer.changedInstance(eventHandler)
                            | composer.changedInstance(resourceProvider) | composer.changedInstance(entitlementStore) | composer.changed(isWide)
                            | composer.changedInstance(session) | composer.changed(sourceInfo) | composer.changedInstance(player);
                    Object onChapterTrack = composer.rememberedValue();
                    if (trackChanged || onChapterTrack == empty) {
                        onChapterTrack = new TrackActionHandler(chapter, eventHandler, resourceProvider,
                                pendingChapter, chapterProgress, playerDialogVisible, activeChapter, adConfig,
                                reloadState, entitlementStore, isWide, session, sourceInfo, breakTimestamp,
                                breakCounter, playbackState, chapterHistory, liveViewMode, player);
                        composer.updateRememberedValue(onChapterTrack);
                    }
                    ChapterPrompt.Prompt(chapter, isActive, onChapterDismiss, (Function2) onChapterTrack, composer, 0);
                    composer.endGroup(false);
                }
                // Closes the outer box node opened at the start of the main branch, then that
                // branch's replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            // Nothing is emitted on this path, and the method still returns Unit.INSTANCE.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
