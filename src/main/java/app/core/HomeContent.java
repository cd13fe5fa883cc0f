package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.ixroro.dijlatv.notifications.AnnouncementWorker;

/**
 * The main screen's home layout, written on the UI stand-in: a top bar with the route's title and
 * the channel search field, the nav menu, and the content of the current route (a string route:
 * home, countries, categories, country:&lt;code&gt;, category:&lt;id&gt;, collection:&lt;id&gt;, the collection
 * routes arabic, sports and albasha_kids, and the routes whose screens come with their own jobs).
 */
public final class HomeContent {
    /** Columns of the channel grid. */
    static final int COLUMNS = 4;

    /** The nav menu's routes, each emitted by the EventInvoker action of the same position. */
    static final String[] MENU_ROUTES = {"home", "countries", "arabic", "sports", "albasha_kids", "movies", "series",
            "ad_free", "home_manage", "notifications", "discover", "discover_settings", "settings", "walkthrough", "help",
            "media_credits"};
    /** -1: no EventInvoker action names the route; the entry selects it itself. */
    static final int[] MENU_ACTIONS = {12, 2, 3, 11, 8, 9, 10, 1, 5, 17, -1, 18, 13, 19, 20, 21};

    /** Routes that show no nav menu (as HomeRouteSelector leaves the nav hidden on them). */
    static final List<String> NO_MENU_ROUTES = java.util.Arrays.asList("settings", "walkthrough", "home_manage", "ad_free");

    private static final long BACKGROUND = ComposeNode.colorOf(0xFF0E1116L);
    private static final long MENU_BACKGROUND = ComposeNode.colorOf(0xFF161B22L);
    private static final long TEXT = ComposeNode.colorOf(0xFFFFFFFFL);
    private static final long MUTED = ComposeNode.colorOf(0xFF9AA4B2L);
    private static final long ACCENT = ComposeNode.colorOf(0xFFFFC247L);
    private static final long ERROR = ComposeNode.colorOf(0xFFFF6B6BL);

    private HomeContent() {
    }

    /**
     * The home layout. The values and handlers come from MediaPlayerScreen in its argument order;
     * this layout uses: channelList (the channels), routeError, favorites (ids), filterText (the
     * directory filter) with onFilterChange, route, focusedChannelId, listState, ready,
     * bannerMessage, playbackRequested (a refresh runs) with onPlay (asks for one), searchQuery (the
     * number/search entry) with onSearchChange, onPrefetch (submits the entry: opens focusedChannel,
     * the channel it matched), onRouteSelected (navigate), onFocusChannel (HomeFocusHandler kind 0),
     * onOpenChannel (a tile opens its channel within the
     * shown list), onToggleFavorite (HomeFocusHandler kind 1), onShowLanguage, isLoading,
     * onPlaybackRequest (BreakInvoker: each open runs after the break before playback) and
     * noPrompts (no dialog is over the screen: only then the tiles take focus and long presses).
     * The other values belong to the parts of the screen that their own jobs add.
     */
    public static void Screen(List channelList, int selectedIndex, Map primaryMap, Map secondaryMap, boolean liked,
            String routeError, Function1 onTagSelected, Set favorites, List items, String filter, String route,
            String focusedChannelId, ItemLayoutConfig listState, String region, int first, int second, String token,
            int third, ItemLayoutConfig secondaryListState, String filterText, Object contentCategory, boolean ready,
            boolean playbackRequested, String bannerMessage, String searchQuery, Channel focusedChannel,
            Function1 onSearchChange, Function0 onPrefetch, Function0 onClearSearch, Function1 onRouteSelected,
            Function1 onFilterChange, Function1 onFocusChannel, Function2 onOpenChannel, Function1 onToggleFavorite,
            List pageItems, List pageExtraItems, Function1 onRetry, Function1 onRetryExtra, Function2 onResume,
            Function2 onResumeExtra, Function0 onOpenPage, Function2 onCategoryResume, Function0 onShowLanguage,
            Function0 onPlay, Function0 onReload, Function0 onReloadAlt, boolean isLoading, Function0 onOffer,
            AdPolicy adPolicy, Function1 onEntitlement, Function0 onPlaybackStart, Function1 noOp,
            Function1 onPlaybackRequest, Function1 onContent, boolean noPrompts, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1517003721);
        ResourceProvider strings = (ResourceProvider) c.consume(LocalResourceProvider.LOCAL);
        Context context = (Context) c.consume(AndroidLocals.localContext);
        String language = new ChannelPreferences(context).getInterfaceLanguage();

        // Remembered in a fixed order, before any branch.
        MutableLongState selectionTime = (MutableLongState) remember(c, () -> new MutableLongState(0L));
        MutableIntState lastKeyCode = (MutableIntState) remember(c, () -> new MutableIntState(0));
        MutableIntState repeatCounter = (MutableIntState) remember(c, () -> new MutableIntState(0));
        MutableLongState lastKeyTime = (MutableLongState) remember(c, () -> new MutableLongState(0L));
        MutableLongState pressDownTime = (MutableLongState) remember(c, () -> new MutableLongState(0L));
        MutableState longPressFired = (MutableState) remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        // The channel tiles' focus requesters, by channel id.
        Map requesters = (Map) remember(c, java.util.HashMap::new);
        // The number entry's focus requester: a remote digit moves the focus to the entry, so the next
        // digits and OK reach it while the results change under the focused tile.
        AccentColor entryFocus = (AccentColor) remember(c, AccentColor::new);
        // The catalog index the live-TV pages read once it is built, and its reads off the main thread.
        boolean tv = ChannelFilter.isTelevision(context);
        ShardCatalog catalog = (ShardCatalog) remember(c, () -> new ShardCatalog(context));
        ChannelIndexQuery query = (ChannelIndexQuery) remember(c, ChannelIndexQuery::new);

        String current = route == null || route.isEmpty() ? "home" : route;
        // Every open of a channel or a title goes through onPlaybackRequest (BreakInvoker): the break
        // before playback, or on a phone the interstitial parked ahead of it.
        Function0 submitEntry = () -> onPlaybackRequest.invoke(onPrefetch);
        // Back (PremiumDownloadAction variant 2): clears the search, then the filter, then goes up a
        // route; on home a second press within 1.9 s finishes the activity, the first shows the hint.
        MutableState exitHint = (MutableState) remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        MutableLongState lastBackPress = (MutableLongState) remember(c, () -> new MutableLongState(0L));
        MutableState selectedCountry = (MutableState) remember(c, () -> StateFactory.mutableStateOf(""));
        Function1 setCountry = (Function1) remember(c, () -> (Function1) code -> {
            selectedCountry.setValue(code);
            return Unit.INSTANCE;
        });
        ExitHintTimer hintTimer = (ExitHintTimer) remember(c, ExitHintTimer::new);
        hintTimer.update(exitHint, lastBackPress.get());
        KeyNavigation.Render(noPrompts, new PremiumDownloadAction(searchQuery, onClearSearch, filterText,
                onFilterChange, current, setCountry, onRouteSelected, context, lastBackPress, exitHint), c, 0);

        column(c, EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("background", BACKGROUND), () -> {
            row(c, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("padding", new float[]{16, 12, 16, 8}), () -> {
                text(c, titleOf(current, channelList, strings, language), TEXT, 22, true,
                        EmptyModifier.INSTANCE.with("weight", 1.0f).with("testTag", "home_title"));
                // The match in a row of its own, so the field keeps its view (and its focus) as the match comes and goes.
                row(c, EmptyModifier.INSTANCE, () -> {
                    if (searchQuery != null && !Strings.isBlank(searchQuery) && focusedChannel != null) {
                        text(c, focusedChannel.number + "  " + nameOf(focusedChannel, language), ACCENT, 16, false,
                                EmptyModifier.INSTANCE.with("padding", new float[]{0, 0, 12, 0}).with("testTag", "home_match"));
                    }
                });
                field(c, searchQuery, strings.getString("home_search_hint"), onSearchChange,
                        EmptyModifier.INSTANCE.with("width", 320.0f).with("onKeyEvent", submitOnEnter(searchQuery, submitEntry))
                                .with("focusRequester", entryFocus).with("testTag", "home_search"));
            });
            if (bannerMessage != null && !Strings.isBlank(bannerMessage)) {
                text(c, bannerMessage, ACCENT, 14, false, padded());
            }
            // Home's request of the notice's refresh (onPlay), while none runs (playbackRequested).
            if (current.equals("home") && onPlay != null && !playbackRequested) {
                button(c, strings.getString("notice_checkbox"), onPlay, padded().with("testTag", "home_refresh"));
            }
            // The announcements that the feed keeps for this build (AnnouncementWorker), as the worker
            // stores them, each dismissible; one with a url opens it (SwitchTask kind 0), which hides it while shown.
            MutableState announcements = (MutableState) remember(c,
                    () -> StateFactory.mutableStateOf(AnnouncementWorker.active(context, System.currentTimeMillis())));
            SharedUtils.DisposableEffect(context, null, null, scope -> AnnouncementWorker.watch(context,
                    () -> announcements.setValue(AnnouncementWorker.active(context, System.currentTimeMillis()))), c);
            Map<String, MutableState> shown = (Map<String, MutableState>) remember(c, java.util.HashMap::new);
            for (Announcement announcement : (List<Announcement>) announcements.getValue()) {
                MutableState open = shown.computeIfAbsent(announcement.id, id -> StateFactory.mutableStateOf(Boolean.TRUE));
                if (!Boolean.TRUE.equals(open.getValue())) {
                    continue;
                }
                row(c, padded().with("background", MENU_BACKGROUND).with("testTag", "announcement_" + announcement.id), () -> {
                    text(c, announcement.title + " \u00b7 " + announcement.body, ACCENT, 14, false,
                            EmptyModifier.INSTANCE.with("weight", 1.0f));
                    if (!announcement.url.isEmpty()) {
                        button(c, announcement.url, new SwitchTask(context, announcement, open, 0),
                                EmptyModifier.INSTANCE.with("testTag", "open_" + announcement.id));
                    }
                    button(c, strings.getString("media_close"), () -> {
                        AnnouncementWorker.dismiss(context, announcement.id);
                        announcements.setValue(AnnouncementWorker.active(context, System.currentTimeMillis()));
                        return Unit.INSTANCE;
                    }, EmptyModifier.INSTANCE.with("testTag", "dismiss_" + announcement.id));
                });
            }
            if (routeError != null && !Strings.isBlank(routeError)) {
                text(c, routeError, ERROR, 14, false, padded());
            }
            if (!ready || isLoading) {
                text(c, strings.getString("home_loading"), MUTED, 14, false, padded());
            }
            row(c, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("weight", 1.0f), () -> {
                if (!NO_MENU_ROUTES.contains(current)) {
                    menu(c, current, strings, onRouteSelected, onShowLanguage);
                }
                column(c, EmptyModifier.INSTANCE.with("weight", 1.0f).with("fillMaxHeight", 1.0f)
                        .with("padding", new float[]{12, 0, 12, 0}), () -> {
                    String entry = searchQuery == null ? "" : searchQuery;
                    Function1 onDigit = digit -> {
                        onSearchChange.invoke(entry + digit);
                        entryFocus.requestFocus();
                        return Unit.INSTANCE;
                    };
                    Tiles tiles = new Tiles(favorites, focusedChannelId, requesters, noPrompts,
                            current, listState, afterBreak(onPlaybackRequest, onOpenChannel), onFocusChannel, onToggleFavorite,
                            new KeyEventHandler(noPrompts, onDigit, entry, submitEntry), lastKeyCode, repeatCounter,
                            lastKeyTime, selectionTime, pressDownTime, longPressFired, strings);
                    if (liveContent(c, current, channelList, primaryMap, secondaryMap, favorites, filterText,
                            onFilterChange, onRouteSelected, strings, language, (String) selectedCountry.getValue(),
                            pageItems, searchQuery, catalog, tv, query, tiles)) {
                        // The live-TV routes and the channel search (liveContent).
                    } else if (current.equals("home_manage")) {
                        // The home customisation; onOpenPage is its reset (MadFlixActions kind 0).
                        HomeManageScreen.Render(c, strings, new ActivationBatch(language), language, channelList,
                                pageItems, pageExtraItems, onRetry, onRetryExtra, onResume, onResumeExtra, onOpenPage,
                                onRouteSelected, tv);
                    } else if (current.equals("settings")) {
                        // onReload and onReloadAlt are the contact links (ContactLinkAction kinds 0 and 1).
                        SettingsScreen.Render(c, strings, context, onRouteSelected, onShowLanguage, onReload, onReloadAlt);
                    } else if (current.equals("help")) {
                        SettingsScreen.Page(c, strings, "help", "help_menu", "help_numbers", "help_favorites",
                                "help_search", "help_back", "help_contact");
                    } else if (current.equals("media_credits")) {
                        SettingsScreen.Page(c, strings, "media_credits", "credits_channels", "credits_playlists",
                                "credits_titles", "credits_removal");
                    } else if (current.equals("movies") || current.equals("series")) {
                        // Movies and series: home rows, catalog, search, random pick, title panel.
                        MediaBrowseScreen.Render(c, current, context, language, onPlaybackRequest);
                    } else if (current.equals("ad_free")) {
                        // Membership: status, offers, web checkout, restore and code activation.
                        MembershipScreen.Render(c, strings, tv, onEntitlement, onContent, onOffer);
                    } else if (current.equals("discover") || current.equals("discover_settings")) {
                        // Discover: the feed of title previews (its Back goes home) and its settings panel.
                        if (current.equals("discover_settings")) {
                            DiscoverScreen.SettingsPanel(EmptyModifier.INSTANCE, () -> onRouteSelected.invoke("discover"), c, 0);
                        } else {
                            DiscoverScreen.Discover(tv, () -> onRouteSelected.invoke("home"),
                                    title -> DiscoverOverlay.openTitle((ContentItem) title, false, onRouteSelected),
                                    title -> DiscoverOverlay.openTitle((ContentItem) title, true, onRouteSelected), c, 0);
                        }
                    } else if (current.equals("notifications")) {
                        // The watching-updates settings and inbox; its Back goes home.
                        AppHelpers.WatchingUpdatesScreen(0, () -> onRouteSelected.invoke("home"), c);
                    }
                });
            });
            if (Boolean.TRUE.equals(exitHint.getValue())) {
                text(c, strings.getString("double_back_exit"), TEXT, 15, false,
                        padded().with("background", MENU_BACKGROUND).with("testTag", "double_back_exit"));
            }
        });
        // The walkthrough over the home: on the first run and on its route.
        WalkthroughScreen.Overlay(current, onRouteSelected, strings, context, c);
        c.endRestartGroup();
    }

    // ---- parts ----------------------------------------------------------------------------

    /** onOpen(channel, shown) run by onPlaybackRequest: after the break before playback. */
    static Function2 afterBreak(Function1 onPlaybackRequest, Function2 onOpen) {
        return (channel, shown) -> onPlaybackRequest.invoke((Function0) () -> onOpen.invoke(channel, shown));
    }

    /** The nav menu: one entry a route (EventInvoker actions) and the language choice. */
    static void menu(Composer c, String current, ResourceProvider strings, Function1 onRouteSelected,
            Function0 onShowLanguage) {
        ComposeNode list = new ComposeNode(ComposeNode.LIST);
        list.modifier = EmptyModifier.INSTANCE.with("width", 220.0f).with("fillMaxHeight", 1.0f)
                .with("background", MENU_BACKGROUND).with("testTag", "home_menu");
        c.emit(list, () -> {
            for (int i = 0; i < MENU_ROUTES.length; i++) {
                String route = MENU_ROUTES[i];
                boolean selected = route.equals(current) || (route.equals("countries") && current.startsWith("country:"));
                button(c, (selected ? "\u25B8 " : "") + strings.getString(keyOf(route)),
                        MENU_ACTIONS[i] < 0 ? () -> onRouteSelected.invoke(route) : new EventInvoker(onRouteSelected, MENU_ACTIONS[i]),
                        EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("testTag", "menu_" + route));
            }
            if (onShowLanguage != null) {
                button(c, strings.getString("nav_language"), onShowLanguage,
                        EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("testTag", "menu_language"));
            }
        });
    }

    /** The channel grid: content's tiles (ItemContent) in rows of COLUMNS, scrolled as listState says. */
    static void grid(Composer c, ItemLayoutConfig listState, Runnable content) {
        ComposeNode grid = new ComposeNode(ComposeNode.GRID);
        grid.columns = COLUMNS;
        grid.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("testTag", "home_grid")
                .with("scrollTo", listState.firstVisibleItem.getValue());
        c.emit(grid, content);
    }

    /**
     * The countries or categories directory: a filter field and one entry a country (or category)
     * with its channel count, which opens country:&lt;code&gt; (or category:&lt;id&gt;).
     */
    static void directory(Composer c, String route, List channelList, String filterText, Function1 onFilterChange,
            Function1 onRouteSelected, ResourceProvider strings, String selectedCountry, Map counts, String language) {
        boolean countries = route.equals("countries");
        String needle = filterText == null ? "" : Strings.trim(filterText).toString().toLowerCase(Locale.ROOT);
        Function1 nameOf = key -> countries ? countryName((String) key, language) : categoryName((String) key, strings);
        // An entry stays when the filter is in its name or key, or (countries) names its country.
        Function1 keeps = key -> needle.isEmpty() || ((String) nameOf.invoke(key)).toLowerCase(Locale.ROOT).contains(needle)
                || ((String) key).toLowerCase(Locale.ROOT).contains(needle)
                || countries && ((String) key).equalsIgnoreCase((String) CountryCodes.countryCodes.get(foldName(needle)));
        field(c, filterText, strings.getString("home_filter_hint"), onFilterChange,
                EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("testTag", "directory_filter"));
        // The directory (DeferredBlock kind 0): its entries, opened with the player settings, then the
        // countries and categories tabs.
        new DeferredBlock(channelList, countries, Collections.singleton(selectedCountry),
                new ChannelPreferences(c.host.getContext()).getPlayerSettings(), counts, nameOf,
                (Function2) (target, flags) -> onRouteSelected.invoke(target), keeps, strings, onRouteSelected,
                tab -> strings.getString(keyOf((String) tab))).invoke(c);
    }

    /** The entry field's keys: Enter or OK released submits a non-blank entry. */
    static Function1 submitOnEnter(String entry, Function0 onSubmit) {
        return event -> {
            android.view.KeyEvent key = (android.view.KeyEvent) event;
            if (Callback.isSelectKey(key) && key.getAction() == android.view.KeyEvent.ACTION_UP && entry != null && !Strings.isBlank(entry)
                    && onSubmit != null) {
                onSubmit.invoke();
                return true;
            }
            return false;
        };
    }

    // ---- live TV -----------------------------------------------------------------------------

    /** Channel lists read from the catalog index are capped: the stand-in renderer builds every tile. */
    static final int INDEX_LIST_LIMIT = 120;
    /** Channels a pinned country's row on home shows. */
    static final int HOME_ROW_LIMIT = 8;
    /** The channel search's result limit. */
    static final int SEARCH_LIMIT = 50;

    /**
     * The live-TV content of the route, or the channel search's results: true when it showed
     * something. With a built catalog index (its locator) the search runs over the index
     * (SearchTask mode 0) and a country, category or collection page reads its channels from the
     * index; before, they come from the channel library. Home shows the category tiles
     * (CategoryRow), a row for each pinned country and the library's channels (favourites first).
     */
    static boolean liveContent(Composer c, String current, List channelList, Map countryCounts, Map categoryCounts,
            Set favorites, String filterText, Function1 onFilterChange, Function1 onRouteSelected,
            ResourceProvider strings, String language, String selectedCountry, List pinnedCountries,
            String searchQuery, ShardCatalog catalog, boolean tv, ChannelIndexQuery query, Tiles tiles) {
        java.io.File locator = catalog.locatorFile(tv);
        String generation = locator.isFile() ? String.valueOf(locator.lastModified()) : null;
        boolean searching = searchQuery != null && !Strings.isBlank(searchQuery);
        if (generation != null && searching) {
            String text = Strings.trim(searchQuery).toString();
            ChannelResult found = query.get("search:" + text + "@" + generation,
                    () -> ChannelIndexQuery.search(catalog, text, tv, SEARCH_LIMIT));
            if (found == null) {
                text(c, strings.getString("home_loading"), MUTED, 14, false, padded());
            } else {
                text(c, found.message, MUTED, 14, false, padded().with("testTag", "search_message"));
                tiles.show(c, found.channels);
            }
            return true;
        }
        if (current.equals("countries") || current.equals("categories")) {
            directory(c, current, channelList, filterText, onFilterChange, onRouteSelected, strings, selectedCountry,
                    current.equals("countries") ? countryCounts : categoryCounts, language);
            return true;
        }
        if (current.equals("home")) {
            // The home list (DeferredBlock kind 1): the category tiles (CategoryRow 0 to 2), then the
            // channels' items; the countries card, pinned countries and favourites come between them.
            // The channels and the country rows leave out those found unavailable, unless the player settings show them.
            ChannelPreferences preferences = new ChannelPreferences(c.host.getContext());
            List<Channel> all = search(PlayerUiHelpers.filterAvailableChannels(preferences,
                    channelsOf("home", channelList, favorites)), searchQuery);
            ItemContent items = tiles.items(all);
            ListContentBuilder home = new ListContentBuilder();
            restorePosition(c, current, all, tiles);
            new DeferredBlock(all, strings, categoryCounts == null ? Collections.emptyMap() : categoryCounts, false,
                    onRouteSelected, tiles.requesters, items.focusedId, favorites, items.onOpen, items.onFocus,
                    items.keysOf).invoke(home);
            list(c, () -> {
                row(c, EmptyModifier.INSTANCE.with("testTag", "home_categories"), () -> home.compose(c, 0, 3));
                // The countries card: "Arrange" opens the home customisation (ComposeScreenLambda mode 0).
                new ComposeScreenLambda(new ActivationBatch(language), onRouteSelected, tv, 0).invoke(SlotScope.INSTANCE, c, 0);
                if (pinnedCountries != null) {
                    for (Object pinned : pinnedCountries) {
                        String code = String.valueOf(pinned).toLowerCase(Locale.ROOT);
                        List<Channel> row = generation == null ? channelsOf("country:" + code, channelList, favorites)
                                : channelsOf(query.get("country:" + code + "@" + generation,
                                        () -> ChannelIndexQuery.country(catalog, code, tv)));
                        row(c, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f), () -> {
                            text(c, countryName(code, language), TEXT, 18, true,
                                    padded().with("weight", 1.0f).with("testTag", "home_country_" + code));
                            button(c, strings.getString("home_see_all"), () -> onRouteSelected.invoke("country:" + code),
                                    EmptyModifier.INSTANCE.with("testTag", "home_see_all_" + code));
                        });
                        if (row == null) {
                            text(c, strings.getString("home_loading"), MUTED, 14, false, padded());
                        } else {
                            List<Channel> available = PlayerUiHelpers.filterAvailableChannels(preferences, row);
                            tiles.show(c, available.subList(0, Math.min(HOME_ROW_LIMIT, available.size())));
                        }
                    }
                }
                // The favourites row: every favourite channel, looked up in the channel library's
                // index (ChannelLoader stage 2); before it is built, those of the home's list.
                List<Channel> favoriteChannels = generation == null || favorites == null ? null
                        : channelsOf(query.get("favorites:" + favorites + "@" + generation,
                                () -> ChannelIndexQuery.selected(catalog, favorites, tv)));
                if (favoriteChannels == null) {
                    favoriteChannels = new ArrayList<>();
                    for (Object channel : channelList) {
                        if (favorites != null && favorites.contains(((Channel) channel).id)) {
                            favoriteChannels.add((Channel) channel);
                        }
                    }
                }
                if (!favoriteChannels.isEmpty()) {
                    text(c, strings.getString("home_favorites"), TEXT, 18, true, padded().with("testTag", "home_favorites"));
                    tiles.show(c, favoriteChannels);
                }
                text(c, strings.getString("home_all_channels"), TEXT, 18, true, padded());
                if (all.isEmpty()) {
                    tiles.show(c, all);
                } else {
                    grid(c, tiles.listState, () -> home.compose(c, 3, 4));
                }
            });
            return true;
        }
        String country = current.startsWith("country:") ? current.substring("country:".length()) : null;
        String tag = current.startsWith("category:") ? current.substring("category:".length()) : collectionOf(current);
        if (country == null && tag == null) {
            return false;
        }
        List<Channel> shown;
        if (generation == null) {
            shown = search(channelsOf(current, channelList, favorites), searchQuery);
        } else {
            shown = channelsOf(query.get(current + "@" + generation, () -> country != null
                    ? ChannelIndexQuery.country(catalog, country, tv)
                    : ChannelIndexQuery.tagged(catalog, tag, tv, INDEX_LIST_LIMIT)));
        }
        if (shown == null) {
            text(c, strings.getString("home_loading"), MUTED, 14, false, padded());
        } else {
            restorePosition(c, current, shown, tiles);
            tiles.show(c, shown);
        }
        return true;
    }

    /**
     * The channel list's position as a route's list is shown (PlaylistPrefetchJob, a launched effect
     * over the list state): the list scrolls to the focused channel, else to its first, and that
     * tile gets focus.
     */
    static void restorePosition(Composer c, String route, List<Channel> shown, Tiles tiles) {
        c.startGroup(-1517003723);
        IntStateHolder index = (IntStateHolder) remember(c, () -> new MutableIntState(0));
        StateHolder shownRoute = (StateHolder) remember(c, () -> StateFactory.mutableStateOf(""));
        int at = 0;
        while (at < shown.size() && !shown.get(at).id.equals(tiles.focusedChannelId)) {
            at++;
        }
        String focused = at < shown.size() ? tiles.focusedChannelId : null;
        int saved = focused == null ? 0 : at;
        PlaylistPrefetchJob job = new PlaylistPrefetchJob(shown, route, route, route, saved, focused,
                focused == null ? (shown.isEmpty() ? null : shown.get(0).id) : focused, saved, 0, index, shownRoute,
                tiles.listState, 0, tiles.requesters);
        Effects.launched(route + "|" + shown.size(), (Function2) (scope, continuation) -> job.run(
                (kotlin.coroutines.Continuation) continuation), c);
        c.endGroup();
    }

    /** The channels of an index read, or null while it is read. */
    static List<Channel> channelsOf(ChannelResult result) {
        if (result == null) {
            return null;
        }
        List<Channel> channels = new ArrayList<>();
        for (Object item : result.channels) {
            channels.add((Channel) item);
        }
        return channels;
    }

    /** A country's name in the interface language (Java's region names), or its code when it has none. */
    static String countryName(String code, String language) {
        String upper = code.toUpperCase(Locale.ROOT);
        String name = new Locale("", upper).getDisplayCountry(new Locale(language == null ? "en" : language));
        return name == null || name.isEmpty() ? upper : name;
    }

    /** A category's name: its text (category_&lt;id&gt;, or the collection text of arabic), else the id. */
    static String categoryName(String category, ResourceProvider strings) {
        String key = category.equals("arabic") ? "collection_arabic" : "category_" + category;
        String text = strings.getString(key);
        return text.equals(key) ? category : text;
    }

    /** A typed country name reduced as the country table's keys are: accents off, only a-z and 0-9. */
    static String foldName(String name) {
        String decomposed = java.text.Normalizer.normalize(name, java.text.Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "");
    }

    /** The channel tiles' values (ItemContent's and their keys'), to show any list as tiles. */
    static final class Tiles {
        final Set favorites;
        final String focusedChannelId;
        final Map requesters;
        final boolean noPrompts;
        final String route;
        final ItemLayoutConfig listState;
        final Function2 onOpenChannel;
        final Function1 onFocusChannel;
        final Function1 onToggleFavorite;
        final KeyEventHandler numberEntry;
        final MutableIntState lastKeyCode;
        final MutableIntState repeatCounter;
        final MutableLongState lastKeyTime;
        final MutableLongState selectionTime;
        final MutableLongState pressDownTime;
        final MutableState longPressFired;
        final ResourceProvider strings;

        Tiles(Set favorites, String focusedChannelId, Map requesters, boolean noPrompts, String route,
                ItemLayoutConfig listState, Function2 onOpenChannel, Function1 onFocusChannel, Function1 onToggleFavorite,
                KeyEventHandler numberEntry, MutableIntState lastKeyCode, MutableIntState repeatCounter,
                MutableLongState lastKeyTime, MutableLongState selectionTime, MutableLongState pressDownTime,
                MutableState longPressFired, ResourceProvider strings) {
            this.favorites = favorites;
            this.focusedChannelId = focusedChannelId;
            this.requesters = requesters;
            this.noPrompts = noPrompts;
            this.route = route;
            this.listState = listState;
            this.onOpenChannel = onOpenChannel;
            this.onFocusChannel = onFocusChannel;
            this.onToggleFavorite = onToggleFavorite;
            this.numberEntry = numberEntry;
            this.lastKeyCode = lastKeyCode;
            this.repeatCounter = repeatCounter;
            this.lastKeyTime = lastKeyTime;
            this.selectionTime = selectionTime;
            this.pressDownTime = pressDownTime;
            this.longPressFired = longPressFired;
            this.strings = strings;
        }

        /** The channels as a grid of tiles, or the no-channels line. */
        void show(Composer c, List<Channel> shown) {
            if (shown.isEmpty()) {
                text(c, strings.getString("home_no_channels"), MUTED, 16, false, padded());
                return;
            }
            ItemContent items = items(shown);
            grid(c, listState, () -> {
                for (int i = 0; i < shown.size(); i++) {
                    items.invoke(SlotScope.INSTANCE, i, c, 0);
                }
            });
        }

        /**
         * The tiles of shown (ItemContent): a tile opens its channel within the shown list and asks for
         * focus while no dialog is over the screen.
         */
        ItemContent items(List<Channel> shown) {
            return new ItemContent(shown, requesters, false, noPrompts ? focusedChannelId : null, favorites,
                    channel -> onOpenChannel.invoke(channel, shown), onFocusChannel, i -> keys(shown, (Integer) i));
        }

        /**
         * A tile's keys: a long OK press toggles the favourite (KeyEventHandler), remote digits go into
         * the number entry and OK is its submit while the entry holds a number (numberEntry), and
         * up/down/page keys move the focus by rows (DpadKeyHandler), faster while a key repeats.
         */
        Function1 keys(List<Channel> shown, int i) {
            Channel channel = shown.get(i);
            KeyEventHandler longPress = new KeyEventHandler(noPrompts,
                    () -> onToggleFavorite.invoke(channel.id), pressDownTime, longPressFired, 0);
            DpadKeyHandler dpad = new DpadKeyHandler(lastKeyCode, repeatCounter, lastKeyTime, false, shown, i,
                    null, selectionTime, route, onFocusChannel, listState, COLUMNS, Collections.emptyMap());
            return KeyEventHolder.onNative(event -> Boolean.TRUE.equals(longPress.invoke(event))
                    || Boolean.TRUE.equals(numberEntry.invoke(event)) || Boolean.TRUE.equals(dpad.invoke(event)));
        }
    }

    /** A vertical scrolling list of the content. */
    static void list(Composer c, Runnable content) {
        ComposeNode node = new ComposeNode(ComposeNode.LIST);
        node.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f);
        c.emit(node, content);
    }

    // ---- routes -----------------------------------------------------------------------------

    /** The channels a route shows, or null for a route that is no channel list. */
    static List<Channel> channelsOf(String route, List channelList, Set favorites) {
        List<Channel> all = new ArrayList<>();
        if (channelList != null) {
            for (Object item : channelList) {
                all.add((Channel) item);
            }
        }
        if (route.equals("home")) {
            // Favourites first, then the other channels, each in catalog order.
            List<Channel> ordered = new ArrayList<>();
            List<Channel> rest = new ArrayList<>();
            for (Channel channel : all) {
                (favorites != null && favorites.contains(channel.id) ? ordered : rest).add(channel);
            }
            ordered.addAll(rest);
            return ordered;
        }
        String collection = collectionOf(route);
        List<Channel> out = new ArrayList<>();
        if (collection != null) {
            for (Channel channel : all) {
                if (channel.collections != null && channel.collections.contains(collection)) {
                    out.add(channel);
                }
            }
            return out;
        }
        if (route.startsWith("country:")) {
            String code = route.substring("country:".length());
            for (Channel channel : all) {
                if (code.equalsIgnoreCase(channel.country)) {
                    out.add(channel);
                }
            }
            return out;
        }
        if (route.startsWith("category:")) {
            String category = route.substring("category:".length());
            for (Channel channel : all) {
                if (category.equals(channel.category)) {
                    out.add(channel);
                }
            }
            return out;
        }
        return null;
    }

    /** The collection a route shows: collection:&lt;id&gt;, or the collection routes of the menu. */
    static String collectionOf(String route) {
        if (route.startsWith("collection:")) {
            return route.substring("collection:".length());
        }
        if (route.equals("arabic") || route.equals("sports") || route.equals("albasha_kids")) {
            return route;
        }
        return null;
    }

    /** The channels whose name or number contains the search text (all of them for a blank search). */
    static List<Channel> search(List<Channel> channels, String query) {
        if (query == null || Strings.isBlank(query)) {
            return channels;
        }
        String needle = Strings.trim(query).toString().toLowerCase(Locale.ROOT);
        List<Channel> out = new ArrayList<>();
        for (Channel channel : channels) {
            if (channel.nameEn.toLowerCase(Locale.ROOT).contains(needle) || channel.nameAr.contains(needle)
                    || String.valueOf(channel.number).equals(needle)) {
                out.add(channel);
            }
        }
        return out;
    }

    /** The text key of a route's title. */
    static String keyOf(String route) {
        switch (route) {
            case "home":
            case "countries":
            case "walkthrough":
                return route;
            case "arabic":
                return "collection_arabic";
            case "sports":
                return "category_sports";
            case "albasha_kids":
                return "category_kids";
            default:
                return "nav_" + route;
        }
    }

    /** The title of a route: its text, or for a country the country's name. */
    static String titleOf(String route, List channelList, ResourceProvider strings, String language) {
        if (route.startsWith("country:")) {
            return countryName(route.substring("country:".length()), language);
        }
        if (route.startsWith("category:")) {
            return categoryName(route.substring("category:".length()), strings);
        }
        if (route.startsWith("collection:")) {
            String collection = route.substring("collection:".length());
            String key = keyOf(collection);
            String text = strings.getString(key);
            return text.equals(key) ? collection : text;
        }
        return strings.getString(keyOf(route));
    }

    /** A channel's name in the interface language (Arabic when chosen and given, else English). */
    static String nameOf(Channel channel, String language) {
        return "ar".equals(language) && !Strings.isBlank(channel.nameAr) ? channel.nameAr : channel.nameEn;
    }

    // ---- elements ---------------------------------------------------------------------------

    /**
     * Hides the double-back exit hint 1.9 s after the back press that showed it (Compose's
     * LaunchedEffect(exitHint) { delay(1900); exitHint = false }); forgotten, it hides nothing.
     */
    static final class ExitHintTimer implements RememberedEffect {
        private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        private MutableState hint;
        private long scheduledFor = -1L;
        private final Runnable hide = () -> {
            if (hint != null) {
                hint.setValue(Boolean.FALSE);
            }
        };

        void update(MutableState exitHint, long pressTime) {
            hint = exitHint;
            if (Boolean.TRUE.equals(exitHint.getValue()) && pressTime != scheduledFor) {
                scheduledFor = pressTime;
                handler.removeCallbacks(hide);
                long left = 1900L - (android.os.SystemClock.elapsedRealtime() - pressTime);
                handler.postDelayed(hide, Math.max(0L, left));
            }
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            handler.removeCallbacks(hide);
            scheduledFor = -1L;
        }
    }

    static Object remember(Composer c, java.util.function.Supplier<Object> factory) {
        Object value = c.rememberedValue();
        if (value == ComposerEmpty.INSTANCE) {
            value = factory.get();
            c.updateRememberedValue(value);
        }
        return value;
    }

    static Modifier padded() {
        return EmptyModifier.INSTANCE.with("padding", new float[]{16, 2, 16, 2});
    }

    static void column(Composer c, Modifier modifier, Runnable content) {
        ComposeNode node = new ComposeNode(ComposeNode.LAYOUT);
        node.policy = new MeasurePolicy(MeasurePolicy.COLUMN, 0, 0.0f);
        node.modifier = modifier;
        c.emit(node, content);
    }

    static void row(Composer c, Modifier modifier, Runnable content) {
        ComposeNode node = new ComposeNode(ComposeNode.LAYOUT);
        node.policy = new MeasurePolicy(MeasurePolicy.ROW, android.view.Gravity.CENTER_VERTICAL, 0.0f);
        node.modifier = modifier;
        c.emit(node, content);
    }

    static void text(Composer c, String value, long color, float sizeSp, boolean bold, Modifier modifier) {
        ComposeNode node = ComposeNode.text(value);
        node.color = color;
        node.fontSizeSp = sizeSp;
        node.bold = bold;
        node.modifier = modifier;
        c.emit(node);
    }

    static void button(Composer c, String label, Function0 onClick, Modifier modifier) {
        ComposeNode node = new ComposeNode(ComposeNode.BUTTON);
        node.text = label;
        node.onClick = onClick;
        node.modifier = modifier;
        c.emit(node);
    }

    static void field(Composer c, String value, String hint, Function1 onValueChange, Modifier modifier) {
        ComposeNode node = new ComposeNode(ComposeNode.FIELD);
        node.text = value == null ? "" : value;
        node.hint = hint;
        node.singleLine = true;
        node.onValueChange = onValueChange;
        node.modifier = modifier;
        c.emit(node);
    }
}
