package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Normalizes channel records: canonical lowercase country, primary category and tags.
 * Kurdish channels are recognised by keyword matching on their text fields.
 */
public abstract class ChannelFilter {

    /**
     * ISO 3166-1 alpha-2 codes of Arabic-speaking countries. A channel from one of these countries
     * gets the `arabic` tag unless it is a kids, sports or Kurdish channel.
     */
    public static final Set<String> ARABIC_COUNTRY_CODES = CollectionsHelper.setOf(new String[]{
            "dz", // Algeria
            "bh", // Bahrain
            "km", // Comoros
            "dj", // Djibouti
            "eg", // Egypt
            "iq", // Iraq
            "jo", // Jordan
            "kw", // Kuwait
            "lb", // Lebanon
            "ly", // Libya
            "mr", // Mauritania
            "ma", // Morocco
            "om", // Oman
            "ps", // Palestine
            "qa", // Qatar
            "sa", // Saudi Arabia
            "so", // Somalia
            "sd", // Sudan
            "sy", // Syria
            "tn", // Tunisia
            "ae", // United Arab Emirates
            "ye"  // Yemen
    });

    /**
     * Kurdish-channel detection keywords, matched against the lowercased channel text.
     */
    public static final List<String> KURDISH_KEYWORDS = ErrorScreen.listOf(new String[]{
            "kurd",
            "kurdish",
            "kurdistan",
            "kurdsat",
            "rudaw",
            "zagros",
            "nrt",
            "payam",
            "waar",
            "avar",
            "farmoda",
            "mixkurdy",
            "afarin",
            "zarok",
            "ronahi",
            "st\u00eark",
            "sterk",       // ASCII transliteration
            "\u06a9\u0648\u0631\u062f",          // Kurdish in Arabic script
            "\u0643\u0648\u0631\u062f"
    });

    /**
     * Returns a copy of the channel carrying the canonical `country` (trimmed, lowercase) and an
     * array of `tags`.
     *
     * <p>`category` becomes {@code kids} for kids channels; otherwise it is the trimmed, lowercased
     * category, or {@code entertainment} when that is blank.
     */
    public static Channel filterChannel(Channel channel) {
        // Calling getClass() makes a null channel fail fast with NullPointerException.
        channel.getClass();
        String country = StringUtils.trim(channel.country).toString();
        // Locale.US keeps lowercasing independent of the device locale, so "I" always maps to "i".
        Locale locale = Locale.US;
        String countryLower = Formatter.lowercase(locale, country, locale);
        String cat = StringUtils.trim(channel.category).toString().toLowerCase(locale);
        cat.getClass();
        // The default is applied before the haystack is built, so a blank category is searched as
        // "entertainment".
        if (StringUtils.isBlank(cat)) {
            cat = "entertainment";
        }
        // Text searched for Kurdish keywords: names, brand mark, country code and category.
        String haystack = CollectionUtils.joinToString((Iterable) ErrorScreen.listOf(new String[]{channel.nameAr, channel.nameEn, channel.brandMark, channel.countryCode, cat}), " ", null, null, null, 62).toLowerCase(locale);
        haystack.getClass();
        // A category of exactly "kurdish" skips the keyword scan. Otherwise any keyword found as a
        // substring counts, so a short keyword also matches inside longer words.
        boolean isKurdish = cat.equals("kurdish");
        if (!isKurdish) {
            Iterable keywords = (Iterable) KURDISH_KEYWORDS;
            if (!(keywords instanceof Collection) || !((Collection) keywords).isEmpty()) {
                Iterator it = keywords.iterator();
                while (it.hasNext()) {
                    if (StringUtils.contains(haystack, (CharSequence) it.next(), false)) {
                        isKurdish = true;
                        break;
                    }
                }
            }
        }
        // LinkedHashSet drops duplicate tags and keeps the first-seen order, and that order is
        // what the copy receives.
        Set finalTags = new LinkedHashSet();
        IterableWrapper collections = CollectionUtils.asSequence((Iterable) channel.collections);
        SwitchFunction transform = new SwitchFunction(11);
        MappedIterable mapped = new MappedIterable(collections, transform);
        PassThroughFilter predicate = PassThroughFilter.INSTANCE;
        FilterIterable filtered = new FilterIterable(mapped, true, predicate);
        FilterIterator iterator = new FilterIterator(filtered);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Each element that passes the filter must be a String, or the cast throws
            // ClassCastException.
            String tag = (String) element;
            finalTags.add(tag);
        }
        // Kids wins over sports and arabic. Either kids tag pulls in both, and `arabic` is always
        // removed for kids channels.
        boolean isKids = cat.equals("kids") || finalTags.contains("kids") || finalTags.contains("albasha_kids");
        if (isKids) {
            finalTags.add("kids");
            finalTags.add("albasha_kids");
            finalTags.remove("arabic");
        } else if (cat.equals("sports")) {
            finalTags.add("sports");
            finalTags.remove("arabic");
        } else {
            // `arabic` comes from the country code or an existing tag. Kurdish detection overrides
            // both and strips the tag.
            boolean shouldBeArabic = ARABIC_COUNTRY_CODES.contains(countryLower) || finalTags.contains("arabic");
            if (shouldBeArabic && !isKurdish) {
                finalTags.add("arabic");
            } else if (isKurdish) {
                finalTags.remove("arabic");
            }
        }
        // A kids tag alone turns the category into "kids", even when the stored category was
        // something else.
        String finalCategory = isKids ? "kids" : cat;
        return Channel.copy(channel, 0, null, null, countryLower, finalCategory, null, null, null, null, null, null, false, CollectionUtils.toList(finalTags), null, 0, 1965999);
    }

    /** Applies {@link #filterChannel} to every channel of the list. */
    public static ArrayList filterChannels(List channels) {
        // A null list throws NullPointerException here, before any channel is processed.
        channels.getClass();
        Iterable iterable = (Iterable) channels;
        // The result keeps the input order, one output channel per input channel.
        ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            Channel channel = (Channel) item;
            result.add(filterChannel(channel));
        }
        return result;
    }

    /**
     * The set that ChannelCatalogLoader reads only to have this class initialised: the class's
     * one set, ARABIC_COUNTRY_CODES (no separate Kurdish country list exists; Kurdish channels are
     * found by KURDISH_KEYWORDS).
     */
    public static final Set<String> KURDISH_COUNTRY_CODES = ARABIC_COUNTRY_CODES;

    /** The monetisation config until one is fetched or cached: off, with Utils.parseRemoteConfig's defaults. */
    static final ConfigResult DEFAULT_AD_CONFIG = new ConfigResult("remote-unknown", RolloutMode.OFF, 0, 600_000L,
            86_400_000L, 0L, "default", new TvSettings(false, false, "", "", 5, 5, 5));

    /** The same as {@link #filterChannels}, under the name RemoteChannelCatalog calls. */
    public static ArrayList<Channel> filter(List<Channel> channels) {
        return filterChannels(channels);
    }

    /**
     * The app's root composable (MadFlixApp), which shares this class by a renamed name:
     * MainActivity's content calls it with the required-update flag and action. It makes the
     * stores and loaders the main screen reads, holds the route and the main screen's state, runs
     * the root's effects and renders the main screen (ScreenContentLambda2: its composition locals
     * around MediaPlayerScreen).
     */
    public static void content(boolean loading, Function0 startRequiredUpdate, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1056714563);
        Context context = (Context) c.consume(AndroidLocals.localContext);
        boolean isTv = isTelevision(context);

        // Stores, loaders and services, made once.
        ChannelPreferences prefs = (ChannelPreferences) remember(c, () -> new ChannelPreferences(context));
        EntitlementStore entitlementStore = (EntitlementStore) remember(c, () -> new EntitlementStore(context));
        AdPolicyPreferences adPolicyPreferences = (AdPolicyPreferences) remember(c, () -> new AdPolicyPreferences(context));
        ResourceProvider strings = (ResourceProvider) remember(c, () -> new ResourceProvider(context));
        CustomTabsLauncher customTabsLauncher = (CustomTabsLauncher) remember(c, () -> new CustomTabsLauncher(context));
        StreamResolver streamResolver = (StreamResolver) remember(c, () -> new StreamResolver(context));
        PageState pageState = (PageState) remember(c, () -> new PageState(context));
        EventHandler tvAdPolicy = (EventHandler) remember(c, () -> new EventHandler(context));
        Session adsController = (Session) remember(c, () -> new Session(context));
        // The activity as the lifecycle owner the screens take (LifecycleActivity is androidx's
        // LifecycleOwner under the app's name).
        ComponentActivity activity = activityOf(context);
        // The consent UI shows over this activity.
        ConsentManager.setHost(activity);
        LifecycleActivity lifecycleOwner = (LifecycleActivity) remember(c,
                () -> activity == null ? null : (LifecycleActivity) activity::getLifecycle);
        ThemeProvider consent = (ThemeProvider) remember(c, () -> new ThemeProvider(lifecycleOwner));
        // Ads are on (the app is free with ads) until the monetisation config says otherwise.
        AdPolicy adPolicy = (AdPolicy) remember(c, () -> {
            AdPolicy policy = new AdPolicy("");
            policy.enabled = true;
            return policy;
        });
        IntegrityConfig integrityConfig = (IntegrityConfig) remember(c, () -> new IntegrityConfig(context));
        ValueProvider webBilling = (ValueProvider) remember(c, () -> new WebBillingApi(context));
        ExoPlayer player = ((PlayerRelease) remember(c, () -> new PlayerRelease(new ExoPlayer.Builder(context).build()))).player;
        ItemLayoutConfig listState = (ItemLayoutConfig) remember(c, ItemLayoutConfig::new);
        ItemLayoutConfig secondaryListState = (ItemLayoutConfig) remember(c, ItemLayoutConfig::new);
        CompositionScope scope = CompositionScope.remember(c);

        // The main screen's state, in MediaPlayerScreen's order (the notes say what each holds
        // where MediaPlayerScreen's name does not).
        boolean languageChosen = prefs.prefs.getBoolean("interface_language_chosen", false);
        ObservableState showLanguageSelection = state(c, !languageChosen);
        ObservableState selectedLanguage = state(c, prefs.getInterfaceLanguage());
        // The start-up notice stays until it is continued, which needs a ready catalog.
        ObservableState contentReady = state(c, Boolean.FALSE);
        // The notice shows the channel library's status (its key is bannerResourceKey) as a title
        // and a detail line.
        ObservableState noticeTitle = state(c, "");
        ObservableState noticeMessage = state(c, "");
        ObservableState noticeChecked = state(c, Boolean.FALSE);
        ObservableState catalogState = state(c, CatalogState.EMPTY);
        ObservableState channels = state(c, Collections.emptyList());
        ObservableState noticeActionState = state(c, Boolean.FALSE);
        MutableIntState noticeCounter = (MutableIntState) remember(c, () -> new MutableIntState(0));
        ObservableState playbackRequested = state(c, Boolean.FALSE);
        ObservableState bannerResourceKey = state(c, "refreshing_library");
        ObservableState liveViewMode = state(c, LiveViewModeHome.INSTANCE);
        ObservableState accessPromptVisible = state(c, Boolean.FALSE);
        ObservableState permissionPromptVisible = state(c, Boolean.FALSE);
        ObservableState playerDialogVisible = state(c, Boolean.FALSE);
        ObservableState isLiked = state(c, Boolean.FALSE);
        ObservableState routeError = state(c, "");
        ObservableState favorites = state(c, prefs.getFavoriteChannels());
        ObservableState itemList = state(c, Collections.emptyList());
        ObservableState filterText = state(c, "");
        // The route starts at the stored home category (home, collection:sports, category:x ...).
        ObservableState route = state(c, prefs.getHomeCategory());
        ObservableState focusedChannelId = state(c, prefs.getHomeFocusedChannel());
        ObservableState regionKey = state(c, "");
        MutableIntState firstIndex = (MutableIntState) remember(c, () -> new MutableIntState(0));
        MutableIntState secondIndex = (MutableIntState) remember(c, () -> new MutableIntState(0));
        ObservableState pageToken = state(c, "");
        MutableIntState thirdIndex = (MutableIntState) remember(c, () -> new MutableIntState(0));
        ObservableState directoryFilter = state(c, "");
        ObservableState contentCategory = state(c, null);
        ObservableState searchQuery = state(c, "");
        ObservableState focusedChannel = state(c, null);
        // The pinned countries and channels of the home customisation.
        ObservableState listingPage = state(c, pageState.load());
        ObservableState busy = state(c, Boolean.FALSE);
        // The nav menu shows unless the route is one of the full-screen pages (as selectHomeRoute).
        ObservableState showNav = state(c, !HomeContent.NO_MENU_ROUTES.contains(prefs.getHomeCategory()));
        MutableLongState firstTimestamp = (MutableLongState) remember(c, () -> new MutableLongState(0L));
        MutableLongState secondTimestamp = (MutableLongState) remember(c, () -> new MutableLongState(0L));
        ObservableState prefetchState = state(c, null);
        ObservableState filteredChannels = state(c, Collections.emptyList());
        MutableIntState playCounter = (MutableIntState) remember(c, () -> new MutableIntState(0));
        // The message line of the settings, offer and purchase actions.
        ObservableState message = state(c, "");
        ObservableState rewardRequested = state(c, Boolean.FALSE);
        ObservableState playbackState = state(c, null);
        // The checkout page the purchase handler reopens ("web:open", also the TV help's manage row): a
        // String as it hands it to the browser unchecked, empty (no page opens) until a checkout runs.
        ObservableState checkoutUrl = state(c, "");
        ObservableState purchaseBusy = state(c, Boolean.FALSE);
        MutableIntState offerIndex = (MutableIntState) remember(c, () -> new MutableIntState(0));
        ObservableState webAvailable = state(c, Boolean.FALSE);
        ObservableState offerExtra = state(c, null);
        ObservableState offerStatus = state(c, null);
        MutableIntState offerAttempts = (MutableIntState) remember(c, () -> new MutableIntState(0));
        ObservableState offerResult = state(c, null);
        ObservableState webActive = state(c, Boolean.FALSE);
        ObservableState breakType = state(c, null);
        ObservableState activeChapter = state(c, null);
        ObservableState adConfig = state(c, DEFAULT_AD_CONFIG);
        ObservableState pendingChapter = state(c, null);
        ObservableState chapterProgress = state(c, null);
        ObservableState chapterHistory = state(c, null);
        // Whether the player dialog was seen.
        ObservableState playerDialogState = state(c, Boolean.FALSE);
        MutableLongState breakTimestamp = (MutableLongState) remember(c, () -> new MutableLongState(0L));
        MutableIntState breakCounter = (MutableIntState) remember(c, () -> new MutableIntState(0));
        // A playback action parked until the ads before it are done.
        ObservableState pendingAction = state(c, null);
        ObservableState activationBusy = state(c, Boolean.FALSE);
        ObservableState webBusy = state(c, Boolean.FALSE);
        ObservableState webMessage = state(c, "");
        ObservableState integrityToken = state(c, "");
        ObservableState permissionHandled = state(c, Boolean.FALSE);
        MutableLongState breakDismissedAt = (MutableLongState) remember(c, () -> new MutableLongState(0L));

        // Route navigation (MadFlixApp.selectHomeRoute), also given to the screens as a local.
        Function1 navigate = (Function1) remember(c, () -> new HomeRouteSelector(prefs, (MutableState) showNav,
                (MutableState) route, (MutableState) routeError));

        // Effects: the channel library loads once, and again with its refresh flag for each refresh
        // that the notice's ticked Continue (SelectionCallback) or the home (PlayAction) asks for
        // (playbackRequested); a change of the pins loads the home's library again; the number
        // entry (searchQuery) sets focusedChannel to the channel it matches; a tap on an updates
        // notification opens the notifications page (LoadFontAndImageTask kind 3, keyed on the
        // flag's value).
        LibraryLoad library = (LibraryLoad) remember(c,
                () -> new LibraryLoad(context, isTv, prefs, channels, catalogState, bannerResourceKey, listingPage));
        Effects.launched(playbackRequested.getValue(), (effectScope, continuation) -> {
            if (Boolean.TRUE.equals(playbackRequested.getValue())) {
                library.refresh(playbackRequested);
            }
            return kotlin.Unit.INSTANCE;
        }, c);
        Effects.launched(((ListingPage) listingPage.getValue()).extraItems, (effectScope, continuation) -> {
            library.pinsChanged((ListingPage) listingPage.getValue());
            return kotlin.Unit.INSTANCE;
        }, c);
        Effects.launched(searchQuery.getValue(), (effectScope, continuation) -> {
            library.matchNumber((String) searchQuery.getValue(), searchQuery, focusedChannel);
            return kotlin.Unit.INSTANCE;
        }, c);
        ParcelableMutableState openUpdates = StateCollector.collect(NotificationHelper.enabledState, c);
        Effects.launched(openUpdates.getValue(),
                CoroutineBase.block(new LoadFontAndImageTask(navigate, openUpdates, null, 3)), c);
        // Web purchases (ActivationPoller): the web billing config (whether web billing is on), then
        // each unfinished purchase's status, at the start and after each checkout or restore (the
        // restore counter). It keeps the TV subscription flag, the TV and phone plans, the count of
        // verified phone subscriptions and the web-active flag, and clears the message line once no
        // purchase is pending.
        ActivationPoller poller = new ActivationPoller((ApiClient) webBilling, prefs, (ObservableValue) webAvailable,
                entitlementStore, (ObservableValue) offerExtra, (ObservableValue) offerStatus, (ObservableValue) offerResult,
                offerAttempts, (ObservableValue) webActive, (ObservableValue) message);
        Effects.launched(offerIndex.getIntValue(), CoroutineBase.block(
                (Function2) (receiver, completion) -> poller.run((kotlin.coroutines.Continuation) completion)), c);
        // A link or a notification tap (DeepLinkParser.deepLinkFlow) opens its live channel, found
        // in the channel library, or its title's panel on the movies or series route.
        ParcelableMutableState deepLink = StateCollector.collect(DeepLinkParser.deepLinkFlow, c);
        Function2 openChannel = (Function2) remember(c, () -> new TrackAction(showNav, listState, prefs, searchQuery,
                firstTimestamp, secondTimestamp, prefetchState, liveViewMode, route, regionKey, firstIndex, secondIndex,
                channels, filteredChannels, pageToken, focusedChannelId, itemList, filterText));
        Effects.launched(java.util.Arrays.asList(deepLink.getValue(), channels.getValue()),
                CatalogSupportKt.libraryLinkLoad(library, (List) channels.getValue(), deepLink, openChannel, context,
                        MediaBrowseScreen.pendingPanel), c);
        ContentItem linkedTitle = (ContentItem) MediaBrowseScreen.pendingPanel.getValue();
        String linkedRoute = linkedTitle == null ? null : linkedTitle.type == ContentType.MOVIE ? "movies" : "series";
        if (linkedRoute != null && !linkedRoute.equals(route.getValue())) {
            c.afterPass(() -> navigate.invoke(linkedRoute));
        }

        // The entitlement is read on every pass, so a change made by a purchase or an activation
        // shows on the next one.
        AccessEntitlement entitlement = entitlementStore.getEntitlement(System.currentTimeMillis());
        SourceInfo language = new SourceInfo((String) selectedLanguage.getValue());

        // Consent (the CMP) is asked for once ads are on and the viewer is not ad-free
        // (StateUpdateCoroutine kind 0); its listener sets consentValid and consentResolved.
        ObservableState adsOn = state(c, Boolean.valueOf(adPolicy.enabled));
        ObservableState consentValid = state(c, Boolean.FALSE);
        ObservableState consentResolved = state(c, Boolean.FALSE);
        Effects.launched(entitlement.adFree, CoroutineBase.block(new StateUpdateCoroutine(consent, true, entitlement,
                (StateCell) adsOn, (StateCell) consentValid, (StateCell) consentResolved, null)), c);

        // An action parked in pendingAction runs after the goodbye interstitial, when one is ready,
        // or at once (FetchTask type 1).
        ObservableState showGoodbye = state(c, Boolean.FALSE);
        Effects.launched(pendingAction.getValue(), (effectScope, continuation) -> FrameRunner.INSTANCE.run(new FetchTask(adsController,
                (StateHolder) pendingAction, (StateHolder) showGoodbye, adPolicyPreferences, null), (kotlin.coroutines.Continuation) continuation), c);
        // On a TV the monetisation config refreshes while the root shows (AdConfigRefresher variant
        // 1): it sets adConfig and the TV ad policy's break timings.
        RemoteConfigStore configStore = (RemoteConfigStore) remember(c, () -> new RemoteConfigStore(context));
        AdConfigRefresher configRefresher = (AdConfigRefresher) remember(c, () -> new AdConfigRefresher(isTv, configStore,
                context, DEFAULT_AD_CONFIG, tvAdPolicy, entitlementStore.deviceId(), (ObservableValue) adConfig,
                (ObservableValue) consentValid));
        Effects.launched(Boolean.TRUE, (effectScope, continuation) -> configRefresher.invoke((kotlin.coroutines.Continuation) continuation), c);
        // On home, the focused channel and the recent ones resolve ahead of a tap (AdConfigRefresher
        // variant 0), unless an update is required.
        ObservableState recentChannels = state(c, new LinkedHashSet(prefs.getRecentChannels()));
        boolean loadingChanged = c.changed(loading);
        Object rememberedPrefetch = c.rememberedValue();
        if (loadingChanged || rememberedPrefetch == ComposerEmpty.INSTANCE) {
            rememberedPrefetch = new AdConfigRefresher(loading,
                    (ObservableValue) adsOn, (ObservableValue) liveViewMode, (ObservableValue) channels,
                    (ObservableValue) focusedChannelId, (ObservableValue) recentChannels, streamResolver);
            c.updateRememberedValue(rememberedPrefetch);
        }
        AdConfigRefresher channelPrefetch = (AdConfigRefresher) rememberedPrefetch;
        Effects.launched(java.util.Arrays.asList(liveViewMode.getValue(), focusedChannelId.getValue(), channels.getValue(), loading),
                (effectScope, continuation) -> channelPrefetch.invoke((kotlin.coroutines.Continuation) continuation), c);
        // On home, once the catalog is ready, the channels marked temporarily unavailable are checked
        // again (ChannelVerifySync): one at a time with a time limit on a TV, four together elsewhere.
        ChannelVerifySync channelChecks = (ChannelVerifySync) remember(c, () -> new ChannelVerifySync(isTv, isTv, prefs,
                (androidx.compose.runtime.MutableState) contentReady, (androidx.compose.runtime.MutableState) liveViewMode,
                (androidx.compose.runtime.MutableState) busy, (androidx.compose.runtime.MutableState) channels,
                (androidx.compose.runtime.MutableState) route, streamResolver,
                (androidx.compose.runtime.MutableState) filteredChannels));
        Effects.launched(java.util.Arrays.asList(contentReady.getValue(), liveViewMode.getValue()),
                (effectScope, continuation) -> channelChecks.sync((kotlin.coroutines.Continuation) continuation), c);
        // Play time counts once a second while the screen is resumed (InterstitialPollJob): on a TV
        // toward the config's mandatory break, on a phone toward the interstitial, which it loads.
        ActiveTimer playTimer = (ActiveTimer) remember(c, ActiveTimer::new);
        AnalyticsTracker playerAdState = (AnalyticsTracker) remember(c, AnalyticsTracker::new);
        ObservableState playPaused = state(c, Boolean.FALSE);
        ObservableState interstitialShown = state(c, Boolean.FALSE);
        ObservableState breakStarted = state(c, Boolean.FALSE);
        ObservableState breakBlocked = state(c, Boolean.FALSE);
        ObservableState pendingBreak = state(c, null);
        ObservableState breaksEnabled = state(c, Boolean.TRUE);
        MutableLongState breakIds = (MutableLongState) remember(c, () -> new MutableLongState(0L));
        ObservableState breakReady = state(c, Boolean.FALSE);
        ObservableState adDue = state(c, Boolean.FALSE);
        ObservableState interstitialsEnabled = state(c, Boolean.TRUE);
        TvSettings tvAds = ((ConfigResult) adConfig.getValue()).tv;
        if (lifecycleOwner != null) {
            InterstitialPollJob pollJob = new InterstitialPollJob(lifecycleOwner, playerAdState, entitlement.adFree, playTimer,
                    isTv, tvAdPolicy, adPolicyPreferences, tvAds.mandatoryEnabled, tvAds.mandatoryVastTagUrl, adsController,
                    adsOn, playPaused, interstitialShown, breakStarted, breakBlocked, pendingBreak, breaksEnabled, breakIds,
                    breakReady, adDue, interstitialsEnabled);
            Effects.launched(java.util.Arrays.asList(entitlement.adFree, tvAds),
                    (effectScope, continuation) -> pollJob.run((kotlin.coroutines.Continuation) continuation), c);
        }
        // A break the poll job queued (pendingBreak) is ready at once: its ad chapter loads as it
        // plays. Once the poll job finds it due (adDue) it starts: the countdown, then the ad chapter
        // of its placement (PlaybackStartAction.beginBreak). The TV ad policy counts it as it starts,
        // so the poll job queues the next one only after the next break interval.
        BreakInfo queuedBreak = (BreakInfo) pendingBreak.getValue();
        if (queuedBreak != null && !Boolean.TRUE.equals(breakReady.getValue())) {
            c.afterPass(() -> breakReady.setValue(Boolean.TRUE));
        }
        if (queuedBreak != null && Boolean.TRUE.equals(adDue.getValue())) {
            c.afterPass(() -> {
                adDue.setValue(Boolean.FALSE);
                breakReady.setValue(Boolean.FALSE);
                pendingBreak.setValue(null);
                tvAdPolicy.recordBreak(System.currentTimeMillis());
                if (breakType.getValue() == null) {
                    PlaybackStartAction.beginBreak(player, breakType, breakTimestamp, breakCounter,
                            queuedBreak.placement, pendingChapter, activeChapter);
                }
            });
        }

        // The notice's texts follow the library's status in the current interface language, so a
        // language chosen on the picker shows on the notice too.
        String[] notice = noticeTexts(strings, (String) bannerResourceKey.getValue(),
                ((List) channels.getValue()).size(), isTv);
        if (!notice[0].equals(noticeTitle.getValue()) || !notice[1].equals(noticeMessage.getValue())) {
            c.afterPass(() -> {
                noticeTitle.setValue(notice[0]);
                noticeMessage.setValue(notice[1]);
            });
        }

        // The daily access notice (accessPromptVisible; at most twice a day, 8 h apart, as
        // ChannelPreferences counts it) is offered once a start, when the start-up notice has been
        // continued, the language is chosen and the viewer is not ad-free; while the consent UI is
        // up it waits for the consent answer.
        boolean[] dailyNoticeOffered = (boolean[]) remember(c, () -> new boolean[1]);
        if (!dailyNoticeOffered[0] && Boolean.TRUE.equals(contentReady.getValue())
                && (!ConsentManager.dialogVisible || Boolean.TRUE.equals(consentResolved.getValue()))
                && !Boolean.TRUE.equals(showLanguageSelection.getValue()) && !entitlement.adFree) {
            dailyNoticeOffered[0] = true;
            if (ChannelPreferences.shouldShowDailyNotice(prefs)) {
                c.afterPass(() -> accessPromptVisible.setValue(Boolean.TRUE));
            }
        }

        // MainActivity's flag (its loadingState, false unless the activity sets it) is the
        // required-update flag: it goes with startRequiredUpdate into MediaPlayerScreen's
        // updateRequired and onUpdate. Whether the app runs on a TV goes to the TV local
        // (PlayerDialog.KEY), the TV layout and mandatory break (isWide) and the TV ad policy
        // (playbackFlag); the access prompt's variant and the home's overlay strip stay off, the two
        // texts empty, and the web billing client goes as a ValueProvider.
        ScreenContentLambda2 body = new ScreenContentLambda2(language, strings, adsController, navigate, isTv,
                prefs, loading, startRequiredUpdate, showLanguageSelection, selectedLanguage, contentReady,
                noticeTitle, noticeMessage, noticeChecked, catalogState, channels, noticeActionState, noticeCounter,
                playbackRequested, bannerResourceKey, player, streamResolver, isTv, listState, entitlement, tvAdPolicy,
                adPolicyPreferences, adsController, adPolicy, false, isTv, "", "",
                entitlementStore, context, lifecycleOwner, liveViewMode, false, secondaryListState, pageState,
                consent, customTabsLauncher, scope, accessPromptVisible, permissionPromptVisible,
                playerDialogVisible, isLiked, routeError, favorites, itemList, filterText, route, focusedChannelId,
                regionKey, firstIndex, secondIndex, pageToken, thirdIndex, directoryFilter, contentCategory,
                searchQuery, focusedChannel, listingPage, busy, showNav, firstTimestamp, secondTimestamp,
                prefetchState, filteredChannels, playCounter, message, rewardRequested, playbackState, checkoutUrl,
                purchaseBusy, offerIndex, webAvailable, webBilling, offerExtra, offerStatus, offerAttempts, offerResult,
                breakType, activeChapter, adConfig, pendingChapter, chapterProgress, chapterHistory,
                playerDialogState, breakTimestamp, breakCounter, pendingAction, activationBusy, webBusy,
                webMessage, integrityConfig, integrityToken, permissionHandled, breakDismissedAt);
        AppHelpers.composableLambda(-1224506150, body, c).invoke(c, 6);
        // The message line of those actions, over the screen.
        MessageLine.Render(message, c);
        // The player pauses when the screen stops (StateAction kind 7).
        SleepObserver.Render(activity, player, c);

        RecomposeScope restart = c.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new ActionInvoker2(loading, startRequiredUpdate, changed, 1);
        }
    }

    /** The root under the name its restart (ActionInvoker2 variant 1) calls. */
    public static void Render(boolean loading, Function0 startRequiredUpdate, Composer composer, int changed) {
        content(loading, startRequiredUpdate, composer, changed);
    }

    /** The value remembered at this place of the composition, made by factory on first use. */
    private static Object remember(Composer c, Function0 factory) {
        Object value = c.rememberedValue();
        if (value == ComposerEmpty.INSTANCE) {
            value = factory.invoke();
            c.updateRememberedValue(value);
        }
        return value;
    }

    /** A state remembered at this place of the composition, starting with initial. */
    private static ObservableState state(Composer c, Object initial) {
        return (ObservableState) remember(c, () -> StateFactory.mutableStateOf(initial));
    }

    /**
     * A TV as MainActivity tells it: a television UI mode, the leanback or television feature, or a
     * device with neither touchscreen nor telephony.
     */
    static boolean isTelevision(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return (context.getResources().getConfiguration().uiMode & 15) == 4
                || packageManager.hasSystemFeature("android.software.leanback")
                || packageManager.hasSystemFeature("android.hardware.type.television")
                || (!packageManager.hasSystemFeature("android.hardware.touchscreen")
                        && !packageManager.hasSystemFeature("android.hardware.telephony"));
    }

    /** The activity that context belongs to, or null. */
    static ComponentActivity activityOf(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof ComponentActivity) {
                return (ComponentActivity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** The root's player: released when the root leaves the composition. */
    static final class PlayerRelease implements RememberedEffect {
        final ExoPlayer player;

        PlayerRelease(ExoPlayer player) {
            this.player = player;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            player.release();
        }
    }

    /**
     * The notice's title and detail for the library's status key: loading (refreshing_library),
     * ready (catalog_ready, with the channel count) or failed (catalog_retry).
     */
    static String[] noticeTexts(ResourceProvider strings, String statusKey, int channelCount, boolean isTv) {
        if ("catalog_ready".equals(statusKey)) {
            return new String[]{strings.getString("lightweight_library_ready"),
                    String.format(Locale.ROOT, strings.getString("channels_indexed_detail"), channelCount)};
        }
        if ("catalog_retry".equals(statusKey)) {
            return new String[]{strings.getString("complete_index_failed"), strings.getString("connection_retry_detail")};
        }
        return new String[]{strings.getString("preparing_lightweight_library"),
                strings.getString(isTv ? "tv_indexing_detail" : "mobile_indexing_detail")};
    }

    /**
     * Loads the channel library once, off the main thread: for now the bundled channel list
     * (ChannelCatalogLoader's lightweight library). On the main thread it then publishes the
     * channels, their catalog state (ready when there is a channel) and the status key.
     */
    static final class CatalogLoad implements RememberedEffect {
        final Context context;
        final ObservableState channels;
        final ObservableState catalogState;
        final ObservableState statusKey;
        volatile boolean forgotten;

        CatalogLoad(Context context, ObservableState channels, ObservableState catalogState, ObservableState statusKey) {
            this.context = context;
            this.channels = channels;
            this.catalogState = catalogState;
            this.statusKey = statusKey;
        }

        @Override
        public void onRemembered() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                List loaded;
                try {
                    loaded = new ChannelCatalogLoader(context).load();
                } catch (Throwable failure) {
                    loaded = Collections.emptyList();
                }
                List result = loaded;
                main.post(() -> publish(result));
            }, "channel-library").start();
        }

        private void publish(List loaded) {
            if (forgotten) {
                return;
            }
            channels.setValue(loaded);
            catalogState.setValue(CatalogState.of(loaded));
            statusKey.setValue(loaded.isEmpty() ? "catalog_retry" : "catalog_ready");
        }

        @Override
        public void onForgotten() {
            forgotten = true;
        }
    }

    /** The Job of a coroutine context; throws when the context has none. */
    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /**
     * Registers handler for the completion of job (onCancelling: already when it starts to
     * cancel); a job that is already complete calls it at once.
     */
    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, Function1 handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }

    /** Cancels the Job of context, if it has one, with the given cause (null for the default). */
    public static void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    /** A boolean state's value (false unless it holds true). */
    public static boolean readUnlockFlag(androidx.compose.runtime.MutableState state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    /** Sets state to value (a boolean state). */
    public static void setEnabledFlag(StateHolder state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /** The character boundary after offset in text, or -1 at the end (Compose's findFollowingBreak). */
    public static int findNextBoundary(int offset, String text) {
        java.text.BreakIterator characters = java.text.BreakIterator.getCharacterInstance();
        characters.setText(text);
        return characters.following(offset);
    }

    /** The character boundary before offset in text, or -1 at the start (Compose's findPrecedingBreak). */
    public static int findPreviousBoundary(int offset, String text) {
        java.text.BreakIterator characters = java.text.BreakIterator.getCharacterInstance();
        characters.setText(text);
        return characters.preceding(offset);
    }

    /**
     * The ad break in front of an action (BreakInvoker's mandatory break): with ad-free access, or
     * while the TV ad policy has no break due (canTrigger), the action runs at once; otherwise
     * playback pauses, breakState takes the break's type (the main screen shows its countdown, and
     * the countdown's end clears it) and the action runs once the state no longer holds that break
     * (checked on the main thread every half second), after the TV ad policy has counted the break.
     * The ad itself and the other states are not set here.
     */
    public static void handleRewardAdResult(AccessEntitlement entitlement, boolean mandatory, boolean tvPolicy,
            EventHandler tvAdPolicy, ResourceProvider strings, String contentId, String contentTitle,
            StateHolder breakState, StateHolder activeChapter, StateHolder breakStatus, StateHolder message,
            StateHolder adConfig, StateHolder pendingChapter, StateHolder chapterProgress, StateHolder chapterHistory,
            ExoPlayer player, BreakType type, Function0 onComplete) {
        if (entitlement.adFree || !tvAdPolicy.canTrigger(0L, System.currentTimeMillis())) {
            onComplete.invoke();
            return;
        }
        if (player != null) {
            player.pause();
        }
        breakState.setValue(type);
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (breakState.getValue() == type) {
                    main.postDelayed(this, 500L);
                } else {
                    // The TV ad policy counts the break: play time starts again toward the next.
                    tvAdPolicy.recordBreak(System.currentTimeMillis());
                    onComplete.invoke();
                }
            }
        }, 500L);
    }

    /** The first of ChannelFilter's sets (the Arab country codes), read by ShardWriter to initialise the class. */
    public static final Set<String> KEYS = ARABIC_COUNTRY_CODES;
}
