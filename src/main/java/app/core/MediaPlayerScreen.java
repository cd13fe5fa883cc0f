package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.au1;
import app.core.bc3;
import app.core.do0;
import app.core.ey2;
import app.core.g10;
import app.core.hp3;
import app.core.i95;
import app.core.ik1;
import app.core.kf;
import app.core.l73;
import app.core.le5;
import app.core.lh0;
import app.core.li0;
import app.core.mh0;
import app.core.nd0;
import app.core.o73;
import app.core.ou6;
import app.core.pd0;
import app.core.pn3;
import app.core.qc1;
import app.core.qn3;
import app.core.s10;
import app.core.sh0;
import app.core.sx2;
import app.core.t9;
import app.core.uc2;
import app.core.wy;
import app.core.xi2;
import app.core.xm7;
import app.core.zm6;

/**
 * Screen content supplied as a two-argument function: invoke receives the composer and an int of
 * change flags, then picks one screen and the dialogs to lay over it. All state comes in through
 * the constructor. Nothing here holds logic beyond choosing what to emit and building callbacks
 * that capture these fields.
 */
public final class MediaPlayerScreen implements Function2 {
    public final ChannelPreferences channelPreferences;
    public final boolean updateRequired;
    public final Function0 onUpdate;
    public final bc3 showLanguageSelection;
    public final bc3 selectedLanguage;
    public final bc3 contentReady;
    public final bc3 noticeTitle;
    public final bc3 noticeMessage;
    public final bc3 noticeChecked;
    public final bc3 catalogState;
    public final bc3 channels;
    public final bc3 noticeActionState;
    public final pn3 noticeCounter;
    public final bc3 playbackRequested;
    public final bc3 bannerResourceKey;
    public final ExoPlayer player;
    public final StreamResolver streamResolver;
    public final boolean isWide;
    public final ItemLayoutConfig itemLayoutConfig;
    public final AccessEntitlement accessEntitlement;
    public final EventHandler eventHandler;
    public final AdPolicyPreferences adPolicyPreferences;
    public final Session session;
    public final AdPolicy adPolicy;
    public final boolean promptVariant;
    public final ResourceProvider resourceProvider;
    public final boolean playbackFlag;
    public final String primaryText;
    public final String secondaryText;
    public final EntitlementStore entitlementStore;
    public final SourceInfo sourceInfo;
    public final Context context;
    public final LifecycleActivity lifecycleActivity;
    public final bc3 liveViewMode;
    public final boolean showOverlay;
    public final ItemLayoutConfig secondaryLayoutConfig;
    public final PageState pageState;
    public final ThemeProvider themeProvider;
    public final CustomTabsLauncher customTabsLauncher;
    public final CoroutineScope2 coroutineScope;
    public final bc3 accessPromptVisible;
    public final bc3 permissionPromptVisible;
    public final bc3 playerDialogVisible;
    public final bc3 isLiked;
    public final bc3 selectedTag;
    public final bc3 selectedIds;
    public final bc3 itemList;
    public final bc3 filterText;
    public final bc3 sortKey;
    public final bc3 categoryKey;
    public final bc3 regionKey;
    public final pn3 firstIndex;
    public final pn3 secondIndex;
    public final bc3 pageToken;
    public final pn3 thirdIndex;
    public final bc3 inputText;
    public final bc3 contentCategory;
    public final bc3 bannerText;
    public final bc3 focusedChannel;
    public final bc3 listingPage;
    public final bc3 loading;
    public final bc3 tagState;
    public final qn3 firstTimestamp;
    public final qn3 secondTimestamp;
    public final bc3 prefetchState;
    public final bc3 filteredChannels;
    public final pn3 playCounter;
    public final bc3 reloadState;
    public final bc3 breakState;
    public final bc3 playbackState;
    public final bc3 purchaseState;
    public final bc3 offerState;
    public final pn3 offerIndex;
    public final bc3 offerDetails;
    public final ValueProvider valueProvider;
    public final bc3 offerExtra;
    public final bc3 offerStatus;
    public final pn3 offerAttempts;
    public final bc3 offerResult;
    public final bc3 breakType;
    public final bc3 activeChapter;
    public final bc3 adConfig;
    public final bc3 pendingChapter;
    public final bc3 chapterProgress;
    public final bc3 chapterHistory;
    public final bc3 playerDialogState;
    public final qn3 breakTimestamp;
    public final pn3 breakCounter;
    public final bc3 resumePosition;
    public final bc3 contentState;
    public final bc3 contentStatus;
    public final bc3 contentResult;
    public final IntegrityConfig integrityConfig;
    public final bc3 integrityState;
    public final bc3 permissionHandled;
    public final qn3 breakDismissedAt;

    /**
     * Stores every argument as given. No argument is checked for null, so a null holder only fails
     * once invoke reads it.
     */
    public MediaPlayerScreen(ChannelPreferences channelPreferences, boolean updateRequired, Function0 onUpdate,
            bc3 showLanguageSelection, bc3 selectedLanguage, bc3 contentReady, bc3 noticeTitle, bc3 noticeMessage,
            bc3 noticeChecked, bc3 catalogState, bc3 channels, bc3 noticeActionState, pn3 noticeCounter,
            bc3 playbackRequested, bc3 bannerResourceKey, ExoPlayer player, StreamResolver streamResolver,
            boolean isWide, ItemLayoutConfig itemLayoutConfig, AccessEntitlement accessEntitlement,
            EventHandler eventHandler, AdPolicyPreferences adPolicyPreferences, Session session, AdPolicy adPolicy,
            boolean promptVariant, ResourceProvider resourceProvider, boolean playbackFlag, String primaryText,
            String secondaryText, EntitlementStore entitlementStore, SourceInfo sourceInfo, Context context,
            LifecycleActivity lifecycleActivity, bc3 liveViewMode, boolean showOverlay,
            ItemLayoutConfig secondaryLayoutConfig, PageState pageState, ThemeProvider themeProvider,
            CustomTabsLauncher customTabsLauncher, CoroutineScope2 coroutineScope, bc3 accessPromptVisible,
            bc3 permissionPromptVisible, bc3 playerDialogVisible, bc3 isLiked, bc3 selectedTag, bc3 selectedIds,
            bc3 itemList, bc3 filterText, bc3 sortKey, bc3 categoryKey, bc3 regionKey, pn3 firstIndex,
            pn3 secondIndex, bc3 pageToken, pn3 thirdIndex, bc3 inputText, bc3 contentCategory, bc3 bannerText,
            bc3 focusedChannel, bc3 listingPage, bc3 loading, bc3 tagState, qn3 firstTimestamp,
            qn3 secondTimestamp, bc3 prefetchState, bc3 filteredChannels, pn3 playCounter, bc3 reloadState,
            bc3 breakState, bc3 playbackState, bc3 purchaseState, bc3 offerState, pn3 offerIndex,
            bc3 offerDetails, ValueProvider valueProvider, bc3 offerExtra, bc3 offerStatus, pn3 offerAttempts,
            bc3 offerResult, bc3 breakType, bc3 activeChapter, bc3 adConfig, bc3 pendingChapter,
            bc3 chapterProgress, bc3 chapterHistory, bc3 playerDialogState, qn3 breakTimestamp,
            pn3 breakCounter, bc3 resumePosition, bc3 contentState, bc3 contentStatus, bc3 contentResult,
            IntegrityConfig integrityConfig, bc3 integrityState, bc3 permissionHandled, qn3 breakDismissedAt) {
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
     * Returns le5.a on every path except the one for an unhandled live view mode, which returns
     * null.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        au1 composer = (au1) composerArg;
        int changed = (Integer) changedArg;
        // When this check fails, only composer.V() runs and nothing below is emitted.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // Every cached read below is compared with this marker. On a match, a fresh handler is
            // built and passed to k0. Otherwise the object read back is used as is.
            xm7 empty = sh0.a;
            // The branches are tried in a fixed order: language picker, update dialog, notice
            // screen, main layout. Only one runs per call, so a pending language choice is shown
            // even when an update is required.
            if ((Boolean) showLanguageSelection.getValue()) {
                composer.a0(-985376807);
                String language = (String) selectedLanguage.getValue();
                // A missing "interface_language_chosen" key counts as not chosen, so firstChoice
                // is true on a fresh install.
                boolean firstChoice = !channelPreferences.prefs.getBoolean("interface_language_chosen", false);
                // channelPreferences is part of the rebuild test because the handler keeps the
                // instance it was built with.
                boolean preferencesChanged = composer.h(channelPreferences);
                Object onLanguageSelected = composer.P();
                if (preferencesChanged || onLanguageSelected == empty) {
                    onLanguageSelected = new StateAction(channelPreferences, selectedLanguage, showLanguageSelection, 8);
                    composer.k0(onLanguageSelected);
                }
                Function0 onDismiss;
                // A dismiss handler exists only after a language was chosen once. Before that,
                // LanguageSelection receives null for onDismiss.
                if (channelPreferences.prefs.getBoolean("interface_language_chosen", false)) {
                    composer.a0(-481485119);
                    Object dismiss = composer.P();
                    if (dismiss == empty) {
                        dismiss = new DismissAction(showLanguageSelection, 19);
                        composer.k0(dismiss);
                    }
                    onDismiss = (Function0) dismiss;
                    composer.p(false);
                } else {
                    composer.a0(-481449222);
                    composer.p(false);
                    onDismiss = null;
                }
                DelayUtil.LanguageSelection(language, firstChoice, (Function1) onLanguageSelected, onDismiss, composer, 0);
                composer.p(false);
            } else if (updateRequired) {
                composer.a0(-985360054);
                ErrorScreen.UpdateRequiredDialog(0, onUpdate, composer);
                composer.p(false);
            } else if (!(Boolean) contentReady.getValue()) {
                composer.a0(-985356516);
                String title = (String) noticeTitle.getValue();
                String message = (String) noticeMessage.getValue();
                boolean checked = (Boolean) noticeChecked.getValue();
                // canContinue and the test that builds onContinue use the same condition: the
                // catalog is ready and at least one channel exists. Keep the two equal, so
                // canContinue is never true while onContinue is null. A ready catalog with an
                // empty channel list still gives false.
                boolean canContinue = ((CatalogState) catalogState.getValue()).ready
                        && !((List) channels.getValue()).isEmpty();
                Object onCheckedChange = composer.P();
                if (onCheckedChange == empty) {
                    onCheckedChange = new ScopedLambda(noticeActionState, noticeChecked, (Object) noticeCounter, 14);
                    composer.k0(onCheckedChange);
                }
                Function0 onContinue;
                if (((CatalogState) catalogState.getValue()).ready && !((List) channels.getValue()).isEmpty()) {
                    composer.a0(-480755689);
                    Object cont = composer.P();
                    if (cont == empty) {
                        cont = new SelectionCallback(noticeActionState, noticeChecked, contentReady, playbackRequested,
                                bannerResourceKey);
                        composer.k0(cont);
                    }
                    onContinue = (Function0) cont;
                    composer.p(false);
                } else {
                    composer.a0(-480402165);
                    composer.p(false);
                    onContinue = null;
                }
                Closer.NoticeScreen(title, message, checked, canContinue, (Function0) onCheckedChange, onContinue,
                        composer, 24576);
                composer.p(false);
            } else {
                // Main layout. The banner and every dialog after the mode-specific content are
                // emitted inside this node, after that content.
                composer.a0(-985311430);
                ik1 fillModifier = zm6.f;
                wy topStart = qc1.b;
                ey2 boxPolicy = g10.c(topStart, false);
                // The key hash, local map and modifier are read before the node is created. Then
                // the measure policy, local map, key hash and modifier are applied in that order.
                // The nested nodes below repeat the same order.
                int keyHash = Long.hashCode(composer.T);
                hp3 localMap = composer.l();
                o73 boxModifier = ou6.F(composer, fillModifier);
                mh0.j7.getClass();
                li0 nodeFactory = lh0.b;
                composer.d0();
                // composer.S chooses between k(nodeFactory) and n0(). The setters that follow run
                // on both paths.
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                kf setMeasurePolicy = lh0.e;
                ou6.O(boxPolicy, setMeasurePolicy, composer);
                kf setLocalMap = lh0.d;
                ou6.O(localMap, setLocalMap, composer);
                Integer keyHashValue = keyHash;
                kf setKeyHash = lh0.f;
                ou6.O(keyHashValue, setKeyHash, composer);
                t9 applyKeyHash = lh0.g;
                ou6.K(composer, applyKeyHash);
                kf setModifier = lh0.c;
                ou6.O(boxModifier, setModifier, composer);
                LiveViewMode mode = (LiveViewMode) liveViewMode.getValue();
                // Only LiveViewModeHome and ErrorState are handled. Any other mode leaves early at
                // the check further down.
                boolean homeMode = uc2.g(mode, LiveViewModeHome.INSTANCE);
                if (homeMode) {
                    composer.a0(1691902146);
                    ey2 outerPolicy = g10.c(topStart, false);
                    int outerKeyHash = Long.hashCode(composer.T);
                    hp3 outerLocalMap = composer.l();
                    o73 outerModifier = ou6.F(composer, fillModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    ou6.O(outerPolicy, setMeasurePolicy, composer);
                    ou6.O(outerLocalMap, setLocalMap, composer);
                    do0.u(outerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    ou6.O(outerModifier, setModifier, composer);
                    pd0 columnPolicy = nd0.a(sx2.b, qc1.n, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.T);
                    hp3 columnLocalMap = composer.l();
                    o73 columnModifier = ou6.F(composer, fillModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    ou6.O(columnPolicy, setMeasurePolicy, composer);
                    ou6.O(columnLocalMap, setLocalMap, composer);
                    do0.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    ou6.O(columnModifier, setModifier, composer);
                    // Only the innermost content node uses weightModifier. The outer and column
                    // nodes use fillModifier.
                    xi2 weightModifier = new xi2(1.0F, true);
                    ey2 contentPolicy = g10.c(topStart, false);
                    int contentKeyHash = Long.hashCode(composer.T);
                    hp3 contentLocalMap = composer.l();
                    o73 contentModifier = ou6.F(composer, weightModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    ou6.O(contentPolicy, setMeasurePolicy, composer);
                    ou6.O(contentLocalMap, setLocalMap, composer);
                    do0.u(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    ou6.O(contentModifier, setModifier, composer);
                    // True only when none of the access, permission, language or player dialogs is
                    // visible. It is passed to HomeContent.Screen as its last value argument.
                    boolean noPrompts = !(Boolean) accessPromptVisible.getValue()
                            && !(Boolean) permissionPromptVisible.getValue()
                            && !(Boolean) showLanguageSelection.getValue()
                            && !(Boolean) playerDialogVisible.getValue();
                    // These values are read once per call and passed down as plain values. The
                    // handlers below receive the holders themselves, not these snapshots.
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
                    int first = firstIndex.f();
                    int second = secondIndex.f();
                    String token = (String) pageToken.getValue();
                    int third = thirdIndex.f();
                    String input = (String) inputText.getValue();
                    ContentCategory categoryValue = (ContentCategory) contentCategory.getValue();
                    boolean ready = ((CatalogState) catalogState.getValue()).ready;
                    boolean playback = (Boolean) playbackRequested.getValue();
                    // The banner resource is resolved from its key on every call. Nothing is kept
                    // between calls.
                    String bannerResource = resourceProvider.resolve((String) bannerResourceKey.getValue());
                    String banner = (String) bannerText.getValue();
                    Channel focused = (Channel) focusedChannel.getValue();
                    List pageItems = ((ListingPage) listingPage.getValue()).items;
                    List pageExtraItems = ((ListingPage) listingPage.getValue()).extraItems;
                    boolean isLoading = (Boolean) loading.getValue();

                    // A handler built with no input test is created only when the read matches the
                    // empty marker. Later calls use the stored object, so it must capture only
                    // holders and other values that are fixed for the screen.
                    Object cached = composer.P();
                    if (cached == empty) {
                        cached = new SortAction(selectedTag, tagState, 0);
                        composer.k0(cached);
                    }
                    Function1 onTagSelected = (Function1) cached;

                    cached = composer.P();
                    if (cached == empty) {
                        cached = new FilterAction(bannerText, 0);
                        composer.k0(cached);
                    }
                    Function1 onBannerChange = (Function1) cached;

                    // The checks are joined with | rather than ||, so every check call runs on
                    // every pass even after one returns true. With || the later calls would be
                    // skipped depending on earlier results.
                    boolean prefetchChanged = composer.f(itemLayoutConfig) | composer.h(channelPreferences);
                    cached = composer.P();
                    if (prefetchChanged || cached == empty) {
                        cached = new PrefetchAction(focusedChannel, itemLayoutConfig, channelPreferences, bannerText,
                                firstTimestamp, secondTimestamp, prefetchState, liveViewMode, sortKey, regionKey,
                                firstIndex, secondIndex, channels, filteredChannels, pageToken, categoryKey, itemList,
                                filterText, 0);
                        composer.k0(cached);
                    }
                    Function0 onPrefetch = (Function0) cached;

                    cached = composer.P();
                    if (cached == empty) {
                        cached = new CloseAction(bannerText, 0);
                        composer.k0(cached);
                    }
                    Function0 onClose = (Function0) cached;

                    // Every non-holder value a handler captures must appear in its rebuild test. A
                    // value left out would keep the instance from when the handler was first
                    // built.
                    boolean routeChanged = composer.h(channelPreferences);
                    cached = composer.P();
                    if (routeChanged || cached == empty) {
                        cached = new HomeRouteSelector(channelPreferences, tagState, sortKey, selectedTag);
                        composer.k0(cached);
                    }
                    Function1 onRouteSelected = (Function1) cached;

                    cached = composer.P();
                    if (cached == empty) {
                        cached = new Dismissal(inputText, 25);
                        composer.k0(cached);
                    }
                    Function1 onInputChange = (Function1) cached;

                    boolean categoryChanged = composer.h(channelPreferences);
                    cached = composer.P();
                    if (categoryChanged || cached == empty) {
                        cached = new HomeFocusHandler(channelPreferences, categoryKey, 0);
                        composer.k0(cached);
                    }
                    Function1 onCategorySelected = (Function1) cached;

                    boolean trackChanged = composer.f(itemLayoutConfig) | composer.h(channelPreferences);
                    cached = composer.P();
                    if (trackChanged || cached == empty) {
                        cached = new TrackAction(tagState, itemLayoutConfig, channelPreferences, bannerText,
                                firstTimestamp, secondTimestamp, prefetchState, liveViewMode, sortKey, regionKey,
                                firstIndex, secondIndex, channels, filteredChannels, pageToken, categoryKey, itemList,
                                filterText);
                        composer.k0(cached);
                    }
                    Function2 onTrack = (Function2) cached;

                    boolean idsChanged = composer.h(channelPreferences);
                    cached = composer.P();
                    if (idsChanged || cached == empty) {
                        cached = new HomeFocusHandler(channelPreferences, selectedIds, 1);
                        composer.k0(cached);
                    }
                    Function1 onIdSelected = (Function1) cached;

                    // Each pageState handler runs its own check right before its own read. The
                    // checks are not shared between the five handlers.
                    boolean pageChanged = composer.h(pageState);
                    cached = composer.P();
                    if (pageChanged || cached == empty) {
                        cached = new RetryAction(pageState, listingPage, 0);
                        composer.k0(cached);
                    }
                    Function1 onRetry = (Function1) cached;

                    pageChanged = composer.h(pageState);
                    cached = composer.P();
                    if (pageChanged || cached == empty) {
                        cached = new RetryAction(pageState, listingPage, 1);
                        composer.k0(cached);
                    }
                    Function1 onRetryExtra = (Function1) cached;

                    pageChanged = composer.h(pageState);
                    cached = composer.P();
                    if (pageChanged || cached == empty) {
                        cached = new ResumeAction(pageState, listingPage, 0);
                        composer.k0(cached);
                    }
                    Function2 onResume = (Function2) cached;

                    pageChanged = composer.h(pageState);
                    cached = composer.P();
                    if (pageChanged || cached == empty) {
                        cached = new ResumeAction(pageState, listingPage, 1);
                        composer.k0(cached);
                    }
                    Function2 onResumeExtra = (Function2) cached;

                    pageChanged = composer.h(pageState);
                    cached = composer.P();
                    if (pageChanged || cached == empty) {
                        cached = new OpenAction(pageState, listingPage);
                        composer.k0(cached);
                    }
                    Function0 onOpenPage = (Function0) cached;

                    boolean contentCategoryChanged = composer.h(channelPreferences);
                    cached = composer.P();
                    if (contentCategoryChanged || cached == empty) {
                        cached = new ResumeAction(channelPreferences, contentCategory);
                        composer.k0(cached);
                    }
                    Function2 onCategoryResume = (Function2) cached;

                    cached = composer.P();
                    if (cached == empty) {
                        cached = new DismissAction(showLanguageSelection, 20);
                        composer.k0(cached);
                    }
                    Function0 onShowLanguage = (Function0) cached;

                    // PlayAction captures only holders, so it is built once and never rebuilt.
                    cached = composer.P();
                    if (cached == empty) {
                        cached = new PlayAction(playbackRequested, noticeActionState, playCounter, noticeChecked,
                                bannerResourceKey, noticeCounter);
                        composer.k0(cached);
                    }
                    Function0 onPlay = (Function0) cached;

                    boolean reloadChanged = composer.h(resourceProvider) | composer.h(context);
                    cached = composer.P();
                    if (reloadChanged || cached == empty) {
                        cached = new ReloadAction(resourceProvider, reloadState, context, 0);
                        composer.k0(cached);
                    }
                    Function0 onReload = (Function0) cached;

                    reloadChanged = composer.h(resourceProvider) | composer.h(context);
                    cached = composer.P();
                    if (reloadChanged || cached == empty) {
                        cached = new ReloadAction(resourceProvider, reloadState, context, 1);
                        composer.k0(cached);
                    }
                    Function0 onReloadAlt = (Function0) cached;

                    boolean offerChanged = composer.g(isWide) | composer.h(themeProvider) | composer.h(resourceProvider)
                            | composer.h(session);
                    cached = composer.P();
                    if (offerChanged || cached == empty) {
                        cached = new OfferActionHandler(isWide, themeProvider, session, resourceProvider, breakState,
                                loading, reloadState, playbackState);
                        composer.k0(cached);
                    }
                    Function0 onOffer = (Function0) cached;

                    boolean entitlementChanged = composer.h(customTabsLauncher) | composer.h(entitlementStore)
                            | composer.g(isWide) | composer.h(resourceProvider);
                    entitlementChanged = entitlementChanged | composer.h(coroutineScope) | composer.h(null);
                    cached = composer.P();
                    if (entitlementChanged || cached == empty) {
                        cached = new EntitlementAction(customTabsLauncher, entitlementStore, resourceProvider,
                                coroutineScope, purchaseState, offerState, isWide, offerIndex, reloadState,
                                offerDetails, valueProvider, offerExtra, offerStatus, offerAttempts, offerResult);
                        composer.k0(cached);
                    }
                    Function1 onEntitlement = (Function1) cached;

                    // The test lists exactly the non-holder arguments PlaybackStartAction
                    // captures: adPolicy, resourceProvider, isWide, accessEntitlement,
                    // playbackFlag, eventHandler, both texts, player, session, entitlementStore
                    // and sourceInfo. The holders it also receives are not tested.
                    boolean startChanged = composer.h(adPolicy) | composer.h(resourceProvider) | composer.g(isWide)
                            | composer.f(accessEntitlement) | composer.g(playbackFlag) | composer.h(eventHandler)
                            | composer.f(primaryText) | composer.f(secondaryText) | composer.h(player)
                            | composer.h(session) | composer.h(entitlementStore) | composer.f(sourceInfo);
                    cached = composer.P();
                    if (startChanged || cached == empty) {
                        cached = new PlaybackStartAction(adPolicy, resourceProvider, isWide, session, reloadState,
                                accessEntitlement, playbackFlag, eventHandler, primaryText, secondaryText, breakType,
                                activeChapter, breakState, adConfig, pendingChapter, chapterProgress, chapterHistory,
                                player, playbackState, playerDialogState, entitlementStore, sourceInfo,
                                breakTimestamp, breakCounter, loading);
                        composer.k0(cached);
                    }
                    Function0 onPlaybackStart = (Function0) cached;

                    // NoOpAction.INSTANCE is stored once, so every later call passes the same
                    // instance.
                    cached = composer.P();
                    if (cached == empty) {
                        cached = NoOpAction.INSTANCE;
                        composer.k0(cached);
                    }
                    Function1 noOp = (Function1) cached;

                    // This list matches PlaybackRequestAction's non-holder arguments. It has no
                    // adPolicy, entitlementStore or sourceInfo, unlike the playback start handler.
                    boolean requestChanged = composer.f(accessEntitlement) | composer.g(isWide)
                            | composer.g(playbackFlag) | composer.h(eventHandler) | composer.h(resourceProvider)
                            | composer.f(primaryText) | composer.f(secondaryText) | composer.h(player)
                            | composer.h(session);
                    cached = composer.P();
                    if (requestChanged || cached == empty) {
                        cached = new PlaybackRequestAction(accessEntitlement, isWide, session, playbackFlag,
                                eventHandler, resourceProvider, primaryText, secondaryText, breakType, activeChapter,
                                breakState, reloadState, adConfig, pendingChapter, chapterProgress, chapterHistory,
                                player, resumePosition);
                        composer.k0(cached);
                    }
                    Function1 onPlaybackRequest = (Function1) cached;

                    boolean contentChanged = composer.h(resourceProvider) | composer.h(coroutineScope)
                            | composer.h(entitlementStore);
                    cached = composer.P();
                    if (contentChanged || cached == empty) {
                        cached = new ContentAction(resourceProvider, coroutineScope, contentState, reloadState,
                                entitlementStore, valueProvider, contentStatus, contentResult, breakCounter,
                                integrityConfig, integrityState);
                        composer.k0(cached);
                    }
                    Function1 onContent = (Function1) cached;

                    // Argument order must follow HomeContent.Screen's parameters exactly. Many
                    // neighbours share a type (String, int, Function0, Function1, Function2), so a
                    // swap still compiles.
                    HomeContent.Screen(channelList, selectedIndex, primaryMap, secondaryMap, liked, tag,
                            onTagSelected, ids, items, filter, sort, category, itemLayoutConfig, region, first, second,
                            token, third, secondaryLayoutConfig, input, categoryValue, ready, playback, bannerResource,
                            banner, focused, onBannerChange, onPrefetch, onClose, onRouteSelected, onInputChange,
                            onCategorySelected, onTrack, onIdSelected, pageItems, pageExtraItems, onRetry,
                            onRetryExtra, onResume, onResumeExtra, onOpenPage, onCategoryResume, onShowLanguage,
                            onPlay, onReload, onReloadAlt, isLoading, onOffer, adPolicy, onEntitlement,
                            onPlaybackStart, noOp, onPlaybackRequest, onContent, noPrompts, composer, 1572864);
                    // Closing calls run innermost first: the content node, the overlay group, the
                    // column node, the outer node, then the home group. Keep this order matched to
                    // the openings above.
                    composer.p(true);
                    // Both overlay branches open with their own key and share the p(false) after
                    // the if.
                    if (showOverlay) {
                        composer.a0(1037449412);
                        zm6.b(null, null, composer, 0);
                    } else {
                        composer.a0(952000516);
                    }
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                    composer.p(false);
                } else {
                    // Any mode that is neither home nor ErrorState calls i95.n() and returns null
                    // instead of le5.a. The banner, dialogs, break and chapter handling below are
                    // skipped.
                    if (!(mode instanceof ErrorState)) {
                        composer.a0(-499611326);
                        composer.p(false);
                        i95.n();
                        return null;
                    }
                    composer.a0(1696574404);
                    Channel current = ((ErrorState) mode).channel;
                    // filteredChannels is used as is when it is not empty. The fallback list is
                    // built on every call, never stored in filteredChannels, and can itself be
                    // empty.
                    Collection available = (List) filteredChannels.getValue();
                    if (available.isEmpty()) {
                        // fall back to visible, playable, non-test channels
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : (List) channels.getValue()) {
                            Channel channel = (Channel) item;
                            if (channel.visible && channel.isPlayable() && !uc2.g(channel.kind, "test")) {
                                filtered.add(item);
                            }
                        }
                        available = filtered;
                    }
                    List availableChannels = (List) available;
                    boolean playable = current.isPlayable();
                    String channelId = current.id;
                    // A playable channel gets the detail view with player and stream resolver. Any
                    // other channel gets only the preview with quality and selection actions. Both
                    // read selection from selectedIds by the channel's id.
                    if (playable) {
                        composer.a0(1696884063);
                        boolean selected = ((Set) selectedIds.getValue()).contains(channelId);
                        String banner = (String) bannerText.getValue();
                        Channel focused = (Channel) focusedChannel.getValue();

                        Object cached = composer.P();
                        if (cached == empty) {
                            cached = new FilterAction(bannerText, 1);
                            composer.k0(cached);
                        }
                        Function1 onBannerChange = (Function1) cached;

                        boolean prefetchChanged = composer.f(itemLayoutConfig) | composer.h(channelPreferences);
                        cached = composer.P();
                        if (prefetchChanged || cached == empty) {
                            cached = new PrefetchAction(focusedChannel, itemLayoutConfig, channelPreferences,
                                    bannerText, firstTimestamp, secondTimestamp, prefetchState, liveViewMode, sortKey,
                                    regionKey, firstIndex, secondIndex, channels, filteredChannels, pageToken,
                                    categoryKey, itemList, filterText, 1);
                            composer.k0(cached);
                        }
                        Function0 onPrefetch = (Function0) cached;

                        cached = composer.P();
                        if (cached == empty) {
                            cached = new CloseAction(bannerText, 2);
                            composer.k0(cached);
                        }
                        Function0 onClose = (Function0) cached;

                        // RouteAction and ChannelSelectAction capture player, entitlement, isWide,
                        // eventHandler, adPolicyPreferences and session, so all of them are in
                        // their tests. ChannelSelectAction also tests itemLayoutConfig.
                        boolean routeChanged = composer.h(player) | composer.f(accessEntitlement) | composer.g(isWide)
                                | composer.h(eventHandler) | composer.h(adPolicyPreferences) | composer.h(session)
                                | composer.h(channelPreferences);
                        cached = composer.P();
                        if (routeChanged || cached == empty) {
                            cached = new RouteAction(player, accessEntitlement, isWide, eventHandler,
                                    adPolicyPreferences, session, firstTimestamp, secondTimestamp, prefetchState,
                                    chapterProgress, channelPreferences, regionKey, sortKey, pageToken, categoryKey,
                                    thirdIndex, liveViewMode, chapterHistory, pendingChapter, activeChapter,
                                    resumePosition);
                            composer.k0(cached);
                        }
                        Function0 onRoute = (Function0) cached;

                        boolean selectChanged = composer.h(player) | composer.f(accessEntitlement)
                                | composer.g(isWide) | composer.h(eventHandler) | composer.h(adPolicyPreferences)
                                | composer.h(session) | composer.f(itemLayoutConfig) | composer.h(channelPreferences);
                        cached = composer.P();
                        if (selectChanged || cached == empty) {
                            cached = new ChannelSelectAction(player, accessEntitlement, isWide, eventHandler,
                                    adPolicyPreferences, session, firstTimestamp, secondTimestamp, prefetchState,
                                    chapterProgress, itemLayoutConfig, channelPreferences, bannerText, liveViewMode,
                                    sortKey, regionKey, firstIndex, secondIndex, channels, filteredChannels, pageToken,
                                    categoryKey, itemList, filterText, chapterHistory, pendingChapter, activeChapter,
                                    resumePosition);
                            composer.k0(cached);
                        }
                        Function1 onChannelSelect = (Function1) cached;

                        // current is in the test for this handler and the next two because each
                        // one captures the channel it was built with. Without it, the handlers
                        // would keep acting on the channel shown earlier.
                        boolean channelChanged = composer.h(channelPreferences) | composer.h(current);
                        cached = composer.P();
                        if (channelChanged || cached == empty) {
                            cached = new ChannelAction(current, channelPreferences, channels, filteredChannels, 2);
                            composer.k0(cached);
                        }
                        Function0 onChannelAction = (Function0) cached;

                        channelChanged = composer.h(channelPreferences) | composer.h(current);
                        cached = composer.P();
                        if (channelChanged || cached == empty) {
                            cached = new Callback2(current, channelPreferences, channels, filteredChannels,
                                    prefetchState, firstTimestamp);
                            composer.k0(cached);
                        }
                        Function0 onRefresh = (Function0) cached;

                        channelChanged = composer.h(channelPreferences) | composer.h(current);
                        cached = composer.P();
                        if (channelChanged || cached == empty) {
                            cached = new ChannelSetAction(current, channelPreferences, selectedIds, 0);
                            composer.k0(cached);
                        }
                        Function0 onToggle = (Function0) cached;

                        ChannelDetailScreen.Content(current, availableChannels, player, streamResolver, isWide,
                                selected, banner, focused, onBannerChange, onPrefetch, onClose, onRoute,
                                onChannelSelect, onChannelAction, onRefresh, onToggle, composer, 117444616);
                        composer.p(false);
                    } else {
                        composer.a0(1698740653);
                        boolean selected = ((Set) selectedIds.getValue()).contains(channelId);
                        // QualityAction takes the same inputs as RouteAction except player. player
                        // is left out of both its constructor and its test.
                        boolean qualityChanged = composer.f(accessEntitlement) | composer.g(isWide)
                                | composer.h(eventHandler) | composer.h(adPolicyPreferences) | composer.h(session)
                                | composer.h(channelPreferences);
                        Object cached = composer.P();
                        if (qualityChanged || cached == empty) {
                            cached = new QualityAction(accessEntitlement, isWide, eventHandler, adPolicyPreferences,
                                    session, firstTimestamp, secondTimestamp, prefetchState, chapterProgress,
                                    channelPreferences, regionKey, sortKey, pageToken, categoryKey, thirdIndex,
                                    liveViewMode, chapterHistory, pendingChapter, activeChapter, resumePosition);
                            composer.k0(cached);
                        }
                        Function0 onQuality = (Function0) cached;

                        // ChannelSetAction is built with 1 here and with 0 in the playable branch.
                        // The two branches store their handlers separately.
                        boolean toggleChanged = composer.h(channelPreferences) | composer.h(current);
                        Object toggle = composer.P();
                        if (toggleChanged || toggle == empty) {
                            toggle = new ChannelSetAction(current, channelPreferences, selectedIds, 1);
                            composer.k0(toggle);
                        }
                        ChannelPreview.Content(current, selected, onQuality, (Function0) toggle, composer, 8);
                        composer.p(false);
                    }
                    composer.p(false);
                }

                // Reached after either handled mode. bannerText and focusedChannel are read again
                // here rather than reusing the values read above.
                String bannerValue = (String) bannerText.getValue();
                Channel focusedValue = (Channel) focusedChannel.getValue();
                l73 modifierCompanion = l73.a;
                wy topCenter = qc1.c;
                ChannelBanner.Banner(bannerValue, focusedValue, s10.a.a(modifierCompanion, topCenter), composer, 64);

                // granted and adsEnabled are read on every call while the prompt is visible, not
                // captured by a handler.
                if ((Boolean) accessPromptVisible.getValue()) {
                    composer.a0(1699461341);
                    boolean granted = accessEntitlement.granted;
                    boolean adsEnabled = adPolicy.isEnabled();
                    boolean openChanged = composer.h(channelPreferences);
                    Object cached = composer.P();
                    if (openChanged || cached == empty) {
                        cached = new OpenAction(channelPreferences, accessPromptVisible);
                        composer.k0(cached);
                    }
                    Function0 onOpen = (Function0) cached;

                    // AccessGrantAction takes the playback start inputs plus channelPreferences
                    // and accessPromptVisible. Keep its test list in step with the playback start
                    // test when either handler gains an argument.
                    boolean grantChanged = composer.h(channelPreferences) | composer.h(adPolicy)
                            | composer.h(resourceProvider) | composer.g(isWide) | composer.f(accessEntitlement)
                            | composer.g(playbackFlag) | composer.h(eventHandler) | composer.f(primaryText)
                            | composer.f(secondaryText) | composer.h(player) | composer.h(session)
                            | composer.h(entitlementStore) | composer.f(sourceInfo);
                    cached = composer.P();
                    if (grantChanged || cached == empty) {
                        cached = new AccessGrantAction(channelPreferences, accessPromptVisible, adPolicy,
                                resourceProvider, isWide, session, reloadState, accessEntitlement, playbackFlag,
                                eventHandler, primaryText, secondaryText, breakType, activeChapter, breakState,
                                adConfig, pendingChapter, chapterProgress, chapterHistory, player, playbackState,
                                playerDialogState, entitlementStore, sourceInfo, breakTimestamp, breakCounter,
                                loading);
                        composer.k0(cached);
                    }
                    Function0 onGrant = (Function0) cached;

                    boolean dismissChanged = composer.h(channelPreferences);
                    cached = composer.P();
                    if (dismissChanged || cached == empty) {
                        cached = new AccessDismissAction(channelPreferences, accessPromptVisible, sortKey,
                                liveViewMode);
                        composer.k0(cached);
                    }
                    Function0 onDismiss = (Function0) cached;
                    AccessPrompt.Dialog(granted, isWide, adsEnabled, promptVariant, onOpen, onGrant, onDismiss,
                            composer, 0);
                } else {
                    // The hidden branches of the three dialogs share one key. Each falls through
                    // to the p(false) after its if, just like the shown branch.
                    composer.a0(1610813400);
                }
                composer.p(false);

                // The permission prompt shows only when the access prompt is hidden,
                // permissionHandled is still false, and the mode is home. It therefore never
                // appears together with the access prompt or over an ErrorState view.
                if ((Boolean) permissionPromptVisible.getValue() && !(Boolean) accessPromptVisible.getValue()
                        && !(Boolean) permissionHandled.getValue()
                        && (LiveViewMode) liveViewMode.getValue() instanceof LiveViewModeHome) {
                    composer.a0(1700182556);
                    boolean contextChanged = composer.h(context);
                    Object cached = composer.P();
                    if (contextChanged || cached == empty) {
                        cached = new OpenAction(permissionPromptVisible, context);
                        composer.k0(cached);
                    }
                    Function0 onAllow = (Function0) cached;
                    Object onDeny = composer.P();
                    if (onDeny == empty) {
                        onDeny = new CloseAction(permissionPromptVisible, 1);
                        composer.k0(onDeny);
                    }
                    PermissionPrompt.Dialog(onAllow, (Function0) onDeny, composer, 48);
                } else {
                    composer.a0(1610813400);
                }
                composer.p(false);

                // The player dialog depends on the entitlement as well as on the holder. With
                // granted true it stays hidden even while playerDialogVisible is true.
                if ((Boolean) playerDialogVisible.getValue() && !accessEntitlement.granted) {
                    composer.a0(1700488030);
                    // lifecycleActivity and isWide are the only non-holder values
                    // PlayerDialogAction captures.
                    boolean dialogChanged = composer.h(lifecycleActivity) | composer.g(isWide);
                    Object cached = composer.P();
                    if (dialogChanged || cached == empty) {
                        cached = new PlayerDialogAction(lifecycleActivity, isWide, playerDialogVisible,
                                chapterProgress, pendingChapter, activeChapter, playerDialogState, resumePosition);
                        composer.k0(cached);
                    }
                    PlayerDialog.Dialog(isWide, (Function0) cached, composer, 0);
                } else {
                    composer.a0(1610813400);
                }
                composer.p(false);

                // A null break type emits nothing beyond its empty group. The keys for null and
                // non-null differ by one, so the two states never share a group.
                BreakType currentBreak = (BreakType) breakType.getValue();
                if (currentBreak == null) {
                    composer.a0(1701286961);
                    composer.p(false);
                } else {
                    composer.a0(1701286962);
                    // Mandatory breaks count down from the configured value, and every other type
                    // uses 3. For example, countdownSeconds of 10 gives 10 for MANDATORY_BREAK and
                    // 3 for any other type. adConfig is read only in the mandatory case.
                    int countdown = currentBreak == BreakType.MANDATORY_BREAK
                            ? ((AdConfig) adConfig.getValue()).breakConfig.countdownSeconds
                            : 3;
                    // The test uses the break type's ordinal plus both texts, so switching between
                    // types rebuilds the handler with the new currentBreak. adConfig is not part
                    // of the test.
                    boolean breakChanged = composer.d(currentBreak.ordinal()) | composer.f(primaryText)
                            | composer.f(secondaryText);
                    Object cached = composer.P();
                    if (breakChanged || cached == empty) {
                        cached = new Callback2(currentBreak, primaryText, secondaryText, breakDismissedAt,
                                activeChapter, breakType);
                        composer.k0(cached);
                    }
                    sx2.a(currentBreak, countdown, (Function0) cached, composer, 0);
                    composer.p(false);
                }

                // An active chapter takes precedence, and pendingChapter is used only while no
                // chapter is active. With both null, nothing is emitted.
                ChapterInfo chapter = (ChapterInfo) activeChapter.getValue();
                if (chapter == null) {
                    chapter = (ChapterInfo) pendingChapter.getValue();
                }
                if (chapter == null) {
                    composer.a0(1702334358);
                    composer.p(false);
                } else {
                    composer.a0(1702334359);
                    ChapterInfo active = (ChapterInfo) activeChapter.getValue();
                    // isActive is true only when an active chapter exists with the same id. For
                    // example, active null with pending id 5 gives chapter 5 and isActive false.
                    // Active id 5 gives chapter 5 and isActive true.
                    boolean isActive = active != null && active.id == chapter.id;
                    // chapter is part of both tests because the dismiss and track handlers capture
                    // the instance they were built with.
                    boolean chapterChanged = composer.f(chapter);
                    Object cached = composer.P();
                    if (chapterChanged || cached == empty) {
                        cached = new ScopedLambda(chapter, pendingChapter, chapterProgress, 13);
                        composer.k0(cached);
                    }
                    Function0 onChapterDismiss = (Function0) cached;
                    // Besides the chapter, the track handler tests every non-holder value it
                    // captures: eventHandler, resourceProvider, entitlementStore, isWide, session,
                    // sourceInfo and player.
                    boolean trackChanged = composer.f(chapter) | composer.h(eventHandler)
                            | composer.h(resourceProvider) | composer.h(entitlementStore) | composer.g(isWide)
                            | composer.h(session) | composer.f(sourceInfo) | composer.h(player);
                    Object onChapterTrack = composer.P();
                    if (trackChanged || onChapterTrack == empty) {
                        onChapterTrack = new TrackActionHandler(chapter, eventHandler, resourceProvider,
                                pendingChapter, chapterProgress, playerDialogVisible, activeChapter, adConfig,
                                reloadState, entitlementStore, isWide, session, sourceInfo, breakTimestamp,
                                breakCounter, playbackState, chapterHistory, liveViewMode, player);
                        composer.k0(onChapterTrack);
                    }
                    sx2.b(chapter, isActive, onChapterDismiss, (Function2) onChapterTrack, composer, 0);
                    composer.p(false);
                }
                // Closes the main layout node, then its group. These must stay after all dialogs,
                // the break and the chapter emitted above.
                composer.p(true);
                composer.p(false);
            }
        } else {
            // Nothing is emitted on this path, and the method still returns le5.a.
            composer.V();
        }
        return le5.a;
    }
}
