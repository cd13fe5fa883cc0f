/*
 * Draws one page of a paged discover feed with Jetpack Compose: a full-size box holding a black
 * background, an inline ExoPlayer view on the current page when remote config allows it, a
 * clickable gradient scrim, optional loading and watch overlays, and then either a compact info
 * column or a right-side action rail with a bottom details column. The page's card is read from
 * the shared items state by page index, and "current" means the index equals the player
 * controller's current page. Every click handler is an action object that receives the same shared
 * state holders, and each one is cached in the composer and rebuilt only when its keyed inputs
 * change. Each startNode and startGroup must be closed by a matching endGroup in the same order,
 * and every branch of a conditional opens exactly one group, so the slot structure stays the same
 * whichever branch runs.
 */
package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import org.json.JSONObject;

/**
 * Page content lambda that takes (box scope, page index, composer, change flags); all the state it
 * reads or hands to click actions comes from the fields captured at construction.
 */
public final class DiscoverItemContent implements Function4 {
    /**
     * Repository passed to every click action and used as a remember key, so a new instance
     * rebuilds the handlers that depend on it.
     */
    public final DiscoverRepository $actions;
    public final boolean $compact;
    /**
     * Boolean state; together with the watch flag and the hidden flag it decides whether the
     * loading overlay or the watch icon appears.
     */
    public final MutableState $discoverEnabledState;
    public final MutableState $favoritesState;
    public final FocusHandle $interactionSource;
    public final MutableState $isHiddenState;
    /**
     * Captured item, separate from the card looked up by page index in invoke; it is passed to the
     * actions and used as a remember key.
     */
    public final FeedItem $item;
    public final MutableState $itemsState;
    /**
     * Int state read by the non-compact branch; a change to its value forces the favorite lookup
     * to run again, and it is also handed to the favorite toggle and the chip row.
     */
    public final MutableIntState $listState;
    public final FeedPreview $navigator;
    public final MutableIntState $pageState;
    public final MutableState $positionState;
    public final FeedSource $playerController;
    public final ExoPlayer $player;
    public final MutableState $progressState;
    public final MutableState $remoteConfig;
    /**
     * Source of the width fraction for the bar drawn along the bottom of the current page.
     */
    public final StateList $scaledDp;
    public final MutableState $selectedItemState;
    public final ResourceProvider $strings;
    public final MutableState $watchEnabledState;
    public final Context context;

    /**
     * Stores each argument in the matching field; the parameter order differs from the field
     * order, so callers must follow this signature.
     */
    public DiscoverItemContent(Context context, ExoPlayer exoPlayer, ResourceProvider resourceProvider, FeedSource playerController, FeedItem discoverItem, FeedPreview discoverNavigator, DiscoverRepository discoverActions, FocusHandle focusHandle, MutableState itemsState, MutableState remoteConfig, MutableState watchEnabledState, MutableState discoverEnabledState, MutableState isHiddenState, MutableState favoritesState, MutableState selectedItemState, MutableState progressState, MutableState positionState, StateList densityScale, MutableIntState pageState, MutableIntState listState, boolean compact) {
        this.context = context;
        this.$player = exoPlayer;
        this.$strings = resourceProvider;
        this.$playerController = playerController;
        this.$item = discoverItem;
        this.$navigator = discoverNavigator;
        this.$actions = discoverActions;
        this.$interactionSource = focusHandle;
        this.$itemsState = itemsState;
        this.$remoteConfig = remoteConfig;
        this.$watchEnabledState = watchEnabledState;
        this.$discoverEnabledState = discoverEnabledState;
        this.$isHiddenState = isHiddenState;
        this.$favoritesState = favoritesState;
        this.$selectedItemState = selectedItemState;
        this.$pageState = pageState;
        this.$progressState = progressState;
        this.$positionState = positionState;
        this.$scaledDp = densityScale;
        this.$listState = listState;
        this.$compact = compact;
    }

    /**
     * Runs once per composition or recomposition of a page and always returns Unit; it has no
     * early exit, so every group it opens is closed before the return.
     */
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object pageIndex, Object composerArg, Object changedFlags) {
        BoxScope pageScope = (BoxScope) scope;
        int page = (Integer) pageIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedFlags).getClass();
        HorizontalAlignment start = Alignments.START;
        BoxAlignment bottomStart = Alignments.BOTTOM_START;
        HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
        BoxAlignment center = Alignments.CENTER;
        // The scope is only null-checked; alignment below goes through BoxScope.INSTANCE rather
        // than this argument.
        pageScope.getClass();
        MutableState itemsState = this.$itemsState;
        // The feed is read from shared state on every invocation, so replacing the list changes
        // which card this page shows.
        DiscoverFeed listValue = (DiscoverFeed) itemsState.getValue();
        listValue.getClass();
        // The page index must be inside the cards list, otherwise get throws; for example a page
        // index of 5 on a 5-card list fails.
        FeedItem item = (FeedItem) listValue.cards.get(page);
        // Video, overlays, focus and the bottom bar all depend on this flag, so only the page the
        // controller reports as current is interactive in those ways.
        boolean isCurrent = page == this.$playerController.getCurrentPage();
        Modifier fillMaxSize = SizeModifiers.fillMaxSize;
        MeasurePolicy boxPolicy = BoxHelpers.boxMeasurePolicy(Alignments.boxAlignment, false);
        // Key hash, current locals and the materialized modifier are captured before startNode so
        // they describe this node's position in the tree.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        ComposeBundle locals = composer.currentLocals();
        Modifier boxModifier = ComposeHelper.materialize(composer, fillMaxSize);
        ComposeDefaults.Companion.getClass();
        NodeFactory nodeFactory = ComposeSlots.CONSTRUCTOR;
        // Outer box node: created on first composition, reused afterwards
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeSetter setPolicy = ComposeSlots.SET_MEASURE_POLICY;
        // Measure policy, locals, key hash and modifier are written to the node right after it is
        // created or reused; the same four-step sequence repeats for each nested column below.
        ComposeHelper.set(boxPolicy, setPolicy, composer);
        ComposeSetter setLocals = ComposeSlots.SET_LOCAL_MAP;
        ComposeHelper.set(locals, setLocals, composer);
        ComposeSetter setKeyHash = ComposeSlots.SET_COMPOSITE_KEY_HASH;
        ComposeHelper.set(Integer.valueOf(keyHash), setKeyHash, composer);
        ComposeModifier keyHashUpdate = ComposeSlots.APPLY_ATTACHED;
        ComposeHelper.apply(composer, keyHashUpdate);
        ComposeSetter setModifier = ComposeSlots.SET_MODIFIER;
        ComposeHelper.set(boxModifier, setModifier, composer);
        long black = ColorValue.black;
        RoundedShape defaultShape = ComposeDefaults.RECTANGLE;
        // Black full-size box drawn first so it sits under the video and scrim; when there is no
        // video, it is what shows behind the text.
        BoxLayouts.box(Backgrounds.background(fillMaxSize, black, defaultShape), composer, 6);
        FeedPreview navigator = this.$navigator;
        ExoPlayer player = this.$player;
        MutableState remoteConfig = this.$remoteConfig;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // The inline video is shown only on the current page
        if (isCurrent && navigator != null) {
            JSONObject config = (JSONObject) remoteConfig.getValue();
            // A missing "videoEnabled" key counts as true, so the video appears unless config
            // turns it off explicitly.
            if (config.optBoolean("videoEnabled", true)) {
                composer.startGroup(1592614699);
                // View factory is rebuilt when the player instance changes, so a new player gets a
                // new view instead of the old one.
                boolean factoryChanged = composer.changed(player);
                Object factory = composer.rememberedValue();
                if (factoryChanged || factory == empty) {
                    factory = new PlayerViewCallback(player, 0);
                    composer.updateRememberedValue(factory);
                }
                Function1 viewFactory = (Function1) factory;
                // Reset callback has no keys and is created only on first composition at this
                // position.
                Object reset = composer.rememberedValue();
                if (reset == empty) {
                    reset = new SwitchFunction(24);
                    composer.updateRememberedValue(reset);
                }
                Function1 viewReset = (Function1) reset;
                boolean updateChanged = composer.changed(player);
                Object update = composer.rememberedValue();
                if (updateChanged || update == empty) {
                    // Update callback is a second PlayerViewCallback over the same player, with
                    // mode 1 where the factory uses 0; it is also rebuilt when the player changes.
                    update = new PlayerViewCallback(player, 1);
                    composer.updateRememberedValue(update);
                }
                Function1 viewUpdate = (Function1) update;
                ViewInterop.androidView(viewFactory, fillMaxSize, viewReset, viewUpdate, composer, 3120, 4);
            } else {
                // Every branch with nothing to show opens this same key, which gives endGroup
                // below a group to close on every path.
                composer.startGroup(1575087206);
            }
        } else {
            composer.startGroup(1575087206);
        }
        // Closes whichever group the video branch opened.
        composer.endGroup(false);
        // Three gradient stops from top to bottom: a fixed color, transparent in the middle, and a
        // second fixed color.
        ColorValue[] fadeColors = new ColorValue[3];
        long topFade = ColorFactory.color(1711276032);
        fadeColors[0] = new ColorValue(topFade);
        long transparent = ColorValue.transparent;
        fadeColors[1] = new ColorValue(transparent);
        long bottomFade = ColorFactory.color(4060546564L);
        fadeColors[2] = new ColorValue(bottomFade);
        // The gradient is laid over the full page and becomes the tap target for the scrim click.
        Modifier scrim = Backgrounds.gradient(fillMaxSize, GradientBrushes.vertical(ListUtils.listOf(fadeColors)), null, 6);
        boolean scrimChanged = composer.changed(player);
        FeedItem boundItem = this.$item;
        // Keys are OR-ed with a plain bitwise OR so every changed call runs and records its value
        // even after an earlier key has already changed.
        scrimChanged = scrimChanged | composer.changed(boundItem);
        DiscoverRepository actions = this.$actions;
        scrimChanged = scrimChanged | composer.changed(actions);
        Object onScrimClick = composer.rememberedValue();
        MutableIntState pageState = this.$pageState;
        MutableState watchEnabledState = this.$watchEnabledState;
        // The scrim handler is rebuilt when the player, captured item or repository changes; the
        // state holders are passed in but are not keys, so the same holders are used across
        // recompositions.
        if (scrimChanged || onScrimClick == empty) {
            onScrimClick = new ScrimClickAction(player, boundItem, actions, itemsState, pageState, watchEnabledState);
            composer.updateRememberedValue(onScrimClick);
        }
        BoxLayouts.box(JsonUtils.clickable(scrim, false, null, (Function0) onScrimClick, 15), composer, 0);
        ResourceProvider strings = this.$strings;
        MutableState discoverEnabledState = this.$discoverEnabledState;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        BoxScope boxScope = BoxScope.INSTANCE;
        if (isCurrent) {
            // Spinner logic on the current page: discover enabled and not hidden gives nothing;
            // otherwise a non-null navigator gives the spinner and loading text; otherwise
            // nothing. Non-current pages never show it.
            if ((Boolean) discoverEnabledState.getValue() && !(Boolean) this.$isHiddenState.getValue()) {
                composer.startGroup(1575087206);
            } else if (navigator != null) {
                composer.startGroup(1593292638);
                Modifier loadingModifier = boxScope.align(modifier, center);
                // Centered column with 10 spacing that stacks the 28-size spinner over the loading
                // text.
                MeasurePolicy loadingPolicy = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacingAlignment(17)), centerHorizontally, composer, 54);
                int loadingKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeBundle loadingLocals = composer.currentLocals();
                Modifier loadingNodeModifier = ComposeHelper.materialize(composer, loadingModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeHelper.set(loadingPolicy, setPolicy, composer);
                ComposeHelper.set(loadingLocals, setLocals, composer);
                ComposeHelper.set(loadingKeyHash, setKeyHash, composer);
                ComposeHelper.set(loadingNodeModifier, setModifier, composer);
                Modifier spinnerModifier = SizeModifiers.size(modifier, 28.0F);
                long secondary = DiscoverWidgets.secondaryColor;
                Spinners.circular(spinnerModifier, secondary, 2.0F, 0L, 0, 0.0F, composer, 438);
                String loadingText = strings.get("discover_loading");
                long primary = DiscoverWidgets.primaryColor;
                long loadingSize = TextUnits.sp(12);
                TextKt.text(loadingText, null, primary, loadingSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                // Closes the spinner column node; the group opened above is closed by the endGroup
                // that follows the if.
                composer.endGroup(true);
            } else {
                composer.startGroup(1575087206);
            }
        } else {
            composer.startGroup(1575087206);
        }
        composer.endGroup(false);
        // The centered 64-size watch icon appears only when all three are true: current page,
        // watch enabled and discover enabled.
        if (isCurrent && (Boolean) watchEnabledState.getValue() && (Boolean) discoverEnabledState.getValue()) {
            composer.startGroup(1593634258);
            IconVector watchIcon = ViewInterop.watchIcon();
            String watchLabel = strings.get("discover_watch");
            // Same white as the icon color, at 0.8 alpha.
            long iconColor = ColorValue.copyWithAlpha(0.8F, ColorValue.white);
            Modifier iconModifier = SizeModifiers.size(boxScope.align(modifier, center), 64.0F);
            Icons.Icon(watchIcon, watchLabel, iconModifier, iconColor, composer, 3072);
        } else {
            composer.startGroup(1575087206);
        }
        composer.endGroup(false);
        boolean compact = this.$compact;
        FocusHandle focusHandle = this.$interactionSource;
        Context context = this.context;
        MutableState favoritesState = this.$favoritesState;
        MutableState selectedItemState = this.$selectedItemState;
        MutableIntState listStateHolder = this.$listState;
        MutableState progressState = this.$progressState;
        MutableState positionState = this.$positionState;
        // Chooses between two layouts: the compact branch shows a single bottom info column with a
        // chip row, and the other branch shows the right-side action rail plus a bottom details
        // column.
        if (compact) {
            composer.startGroup(-641321145);
            // Full-width column at the bottom start with symmetric padding of 40 and 0.
            Modifier infoModifier = LayoutModifiers.paddingSymmetric(SizeModifiers.fillWidth(boxScope.align(modifier, bottomStart), 1.0F), 40.0F, 0.0F);
            MeasurePolicy infoPolicy = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacingAlignment(17)), start, composer, 6);
            int infoKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle infoLocals = composer.currentLocals();
            Modifier infoNodeModifier = ComposeHelper.materialize(composer, infoModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(infoPolicy, setPolicy, composer);
            ComposeHelper.set(infoLocals, setLocals, composer);
            ComposeHelper.set(infoKeyHash, setKeyHash, composer);
            ComposeHelper.set(infoNodeModifier, setModifier, composer);
            String headline = item.reason;
            ContentItem entry = item.content;
            // The reason line appears only when the card's reason is not blank; a blank string
            // skips the text but still opens a group.
            if (!StringChecks.isBlank(headline)) {
                composer.startGroup(123994661);
                String headlineText = item.reason;
                long secondary = DiscoverWidgets.secondaryColor;
                long headlineSize = TextUnits.sp(12);
                TextKt.text(headlineText, null, secondary, headlineSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            } else {
                composer.startGroup(-470035952);
            }
            composer.endGroup(false);
            String title = entry.title;
            long primary = DiscoverWidgets.primaryColor;
            FontWeights bold = FontWeights.Bold;
            // Inside this branch compact is true, so the title is 32sp.
            long titleSize = TextUnits.sp(compact ? 32 : 26);
            // The title handler uses ItemAction variant 2, and the non-compact title uses 0, so
            // the same class behaves differently per call site.
            boolean titleChanged = composer.changed(item) | composer.changed(boundItem) | composer.changed(actions);
            Object onTitleClick = composer.rememberedValue();
            if (titleChanged || onTitleClick == empty) {
                onTitleClick = new ItemAction(item, favoritesState, boundItem, actions, itemsState, pageState, 2);
                composer.updateRememberedValue(onTitleClick);
            }
            Modifier titleModifier = JsonUtils.clickable(modifier, false, null, (Function0) onTitleClick, 15);
            TextKt.text(title, titleModifier, primary, titleSize, bold, 0L, null, 0L, 0, false, 2, 0, null, null, composer, 196992, 3072, 122832);
            Integer year = entry.year;
            String yearText = year != null ? year.toString() : null;
            // At most the first three genres, joined with " · ".
            String genresText = ListUtils.joinToString((Iterable) ListUtils.take((Iterable) entry.genres, 3), " \u00b7 ", null, null, null, 62);
            // Year and genres are joined with " · " after null entries are removed and a blank
            // genre string becomes null; for example year 2019 with genres [Drama, Crime,
            // Thriller, Mystery] gives "2019 · Drama · Crime · Thriller", year null with no genres
            // gives an empty string, and year 2019 with no genres gives "2019".
            TextKt.text(ListUtils.joinToString(ArrayOps.nonNulls(new String[]{yearText, StringChecks.isBlank(genresText) ? null : genresText}), " \u00b7 ", null, null, null, 62), null,
                    DiscoverWidgets.secondaryColor, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            TextKt.text(entry.overview, null, primary, TextUnits.sp(14), null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120818);
            String entryId = entry.id;
            ContentItem selected = (ContentItem) selectedItemState.getValue();
            // Progress is looked up again when the entry id or the selected item changes, so
            // returning from playback of a selected item refreshes the label.
            boolean progressChanged = composer.changed(entryId) | composer.changed(selected);
            Object progress = composer.rememberedValue();
            if (progressChanged || progress == empty) {
                // A new history store is built for each lookup; the result can be null, and the
                // null is cached like any other value.
                progress = new WatchHistoryStore(context).findIncomplete(entry);
                composer.updateRememberedValue(progress);
            }
            PlaybackProgress watchProgress = (PlaybackProgress) progress;
            Integer season;
            String watchLabel;
            // The continue label needs stored progress with a non-null season; for example season
            // 2, episode 5 gives "<continue text> S2 E5". Without a season the plain watch text is
            // used.
            if (watchProgress != null && (season = watchProgress.season) != null) {
                String continueLabel = strings.get("discover_continue");
                Integer episode = watchProgress.episode;
                watchLabel = new StringBuilder(continueLabel).append(" S").append(season).append(" E").append(episode).toString();
            } else {
                watchLabel = strings.get("discover_watch");
            }
            String buttonText = "\u25b6 ".concat(watchLabel);
            // Only the current page attaches the focus requester, so the shared focus handle
            // targets a single button; in this branch compact is true, which gives a width
            // fraction of 0.45.
            Modifier buttonModifier = SizeModifiers.fillWidth(isCurrent ? JsonUtils.focusRequester(modifier, focusHandle) : modifier, compact ? 0.45F : 1.0F);
            boolean watchChanged = composer.changed(actions) | composer.changed(item) | composer.changed(navigator) | composer.changed(boundItem);
            Object onWatch = composer.rememberedValue();
            if (watchChanged || onWatch == empty) {
                // WatchAction variant 1 here and 0 in the other layout; it receives the
                // selected-item state, which is also a key of the progress lookup.
                onWatch = new WatchAction(actions, item, navigator, itemsState, boundItem, pageState, selectedItemState, 1);
                composer.updateRememberedValue(onWatch);
            }
            DiscoverWidgets.watchButton(buttonText, buttonModifier, (Function0) onWatch, composer, 0, 0);
            SpacedArrangement chipSpacing = new SpacedArrangement(9.0F, true, new SpacingAlignment(17));
            // The chip row content is rebuilt when context, card, strings, captured item or
            // repository changes; the many state holders it captures are not keys.
            boolean menuChanged = composer.changed(context) | composer.changed(item) | composer.changed(strings) | composer.changed(boundItem) | composer.changed(actions);
            Object menuContent = composer.rememberedValue();
            if (menuChanged || menuContent == empty) {
                menuContent = new ItemMenuContent(item, strings, boundItem, actions, context, listStateHolder, itemsState, pageState, favoritesState, remoteConfig, progressState, positionState);
                composer.updateRememberedValue(menuContent);
            }
            // Horizontal lazy row with 9 spacing whose items come from the ItemMenuContent built
            // above.
            LazyRows.row(null, null, null, chipSpacing, null, null, false, null, (Function1) menuContent, composer, 24576, 495);
            // Closes the info column node, then the compact group.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(1596082638);
            // The favorites checker has no keys, so one instance lives at this position for as
            // long as the page stays composed.
            Object storeValue = composer.rememberedValue();
            if (storeValue == empty) {
                storeValue = new FavoritesChecker(context);
                composer.updateRememberedValue(storeValue);
            }
            FavoritesChecker favorites = (FavoritesChecker) storeValue;
            ContentItem entry = item.content;
            String entryId = entry.id;
            int listPosition = listStateHolder.getIntValue();
            // The favorite flag is cached per entry id and list-state value; a different int in
            // the list state forces containsKey to run again even for the same entry.
            boolean favoriteChanged = composer.changed(entryId) | composer.changed(listPosition);
            Object favoriteValue = composer.rememberedValue();
            if (favoriteChanged || favoriteValue == empty) {
                // The lookup uses the entry's type and key rather than its id, even though the id
                // is the remember key.
                favoriteValue = favorites.containsKey(entry.type, entry.key);
                composer.updateRememberedValue(favoriteValue);
            }
            boolean isFavorite = (Boolean) favoriteValue;
            // Column aligned to center-end, offset by the 12 and 118 padding values, holding the
            // side actions with 18 spacing.
            Modifier sideModifier = LayoutModifiers.paddingEdges(boxScope.align(modifier, Alignments.CENTER_END), 0.0F, 0.0F, 12.0F, 118.0F, 3);
            MeasurePolicy sidePolicy = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(18.0F, true, new SpacingAlignment(17)), centerHorizontally, composer, 54);
            int sideKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle sideLocals = composer.currentLocals();
            Modifier sideNodeModifier = ComposeHelper.materialize(composer, sideModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(sidePolicy, setPolicy, composer);
            ComposeHelper.set(sideLocals, setLocals, composer);
            ComposeHelper.set(sideKeyHash, setKeyHash, composer);
            ComposeHelper.set(sideNodeModifier, setModifier, composer);
            String favoritesLabel = strings.get("favorites");
            IconVector favoriteIcon;
            // Filled icon when favorited; otherwise the outlined icon, which is built once and
            // stored in a static field so later pages reuse it.
            if (isFavorite) {
                favoriteIcon = FavoriteIcons.filled();
            } else {
                favoriteIcon = ColorFactory.favoriteBorderIcon;
                if (favoriteIcon == null) {
                    // Builds the outlined icon as a 24-by-24 vector from the path below, filled
                    // with solid black.
                    VectorIconBuilder builder = new VectorIconBuilder("Rounded.FavoriteBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathDefaults.fillType;
                    SolidFill fill = new SolidFill(black);
                    PathWriter path = new PathWriter(0);
                    path.moveTo(19.66F, 3.99F);
                    path.curveToRelative(-2.64F, -1.8F, -5.9F, -0.96F, -7.66F, 1.1F);
                    path.curveToRelative(-1.76F, -2.06F, -5.02F, -2.91F, -7.66F, -1.1F);
                    path.curveToRelative(-1.4F, 0.96F, -2.28F, 2.58F, -2.34F, 4.29F);
                    path.curveToRelative(-0.14F, 3.88F, 3.3F, 6.99F, 8.55F, 11.76F);
                    path.lineToRelative(0.1F, 0.09F);
                    path.curveToRelative(0.76F, 0.69F, 1.93F, 0.69F, 2.69F, -0.01F);
                    path.lineToRelative(0.11F, -0.1F);
                    path.curveToRelative(5.25F, -4.76F, 8.68F, -7.87F, 8.55F, -11.75F);
                    path.curveToRelative(-0.06F, -1.7F, -0.94F, -3.32F, -2.34F, -4.28F);
                    path.close();
                    path.moveTo(12.1F, 18.55F);
                    path.lineToRelative(-0.1F, 0.1F);
                    path.lineToRelative(-0.1F, -0.1F);
                    path.curveTo(7.14F, 14.24F, 4.0F, 11.39F, 4.0F, 8.5F);
                    path.curveTo(4.0F, 6.5F, 5.5F, 5.0F, 7.5F, 5.0F);
                    path.curveToRelative(1.54F, 0.0F, 3.04F, 0.99F, 3.57F, 2.36F);
                    path.horizontalLineToRelative(1.87F);
                    path.curveTo(13.46F, 5.99F, 14.96F, 5.0F, 16.5F, 5.0F);
                    path.curveToRelative(2.0F, 0.0F, 3.5F, 1.5F, 3.5F, 3.5F);
                    path.curveToRelative(0.0F, 2.89F, -3.14F, 5.74F, -7.9F, 10.05F);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    // Writes the built icon to the static cache so this builder runs only while
                    // the cache is null.
                    favoriteIcon = ColorFactory.favoriteBorderIcon = builder.build();
                }
            }
            // isFavorite is a key, so the toggle handler is rebuilt with the current flag and a
            // tap acts on the latest state.
            boolean favoriteClickChanged = composer.changed(favorites) | composer.changed(item) | composer.changed(boundItem) | composer.changed(actions) | composer.changed(isFavorite);
            Object onFavorite = composer.rememberedValue();
            if (favoriteClickChanged || onFavorite == empty) {
                onFavorite = new FavoriteToggleAction(favorites, item, isFavorite, listStateHolder, boundItem, actions, itemsState, pageState, 1);
                composer.updateRememberedValue(onFavorite);
            }
            DiscoverWidgets.sideAction(favoritesLabel, favoriteIcon, (Function0) onFavorite, composer, 0);
            String detailsLabel = strings.get("discover_details");
            IconVector infoIcon = InfoIcons.info();
            boolean detailsChanged = composer.changed(item) | composer.changed(boundItem) | composer.changed(actions);
            Object onDetails = composer.rememberedValue();
            if (detailsChanged || onDetails == empty) {
                // ItemAction variant 3, with the same captures as the title and overview handlers.
                onDetails = new ItemAction(item, favoritesState, boundItem, actions, itemsState, pageState, 3);
                composer.updateRememberedValue(onDetails);
            }
            DiscoverWidgets.sideAction(detailsLabel, infoIcon, (Function0) onDetails, composer, 0);
            // A missing "sharingEnabled" key counts as true, so the share action is shown unless
            // config turns it off.
            if (((JSONObject) remoteConfig.getValue()).optBoolean("sharingEnabled", true)) {
                composer.startGroup(-81602733);
                String shareLabel = strings.get("discover_share");
                IconVector shareIcon = ShareIcons.shareIcon;
                if (shareIcon == null) {
                    // Builds the share vector once and caches it in a static field on ShareIcons,
                    // in the same way as the favorite outline.
                    VectorIconBuilder builder = new VectorIconBuilder("Rounded.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathDefaults.fillType;
                    SolidFill fill = new SolidFill(black);
                    PathWriter path = new PathWriter(0);
                    path.moveTo(18.0F, 16.08F);
                    path.curveToRelative(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                    path.lineTo(8.91F, 12.7F);
                    path.curveToRelative(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                    path.reflectiveCurveToRelative(-0.04F, -0.47F, -0.09F, -0.7F);
                    path.lineToRelative(7.05F, -4.11F);
                    path.curveToRelative(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                    path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                    path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                    path.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
                    path.curveToRelative(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                    path.lineTo(8.04F, 9.81F);
                    path.curveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                    path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                    path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                    path.curveToRelative(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                    path.lineToRelative(7.12F, 4.16F);
                    path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                    path.curveToRelative(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                    path.reflectiveCurveToRelative(2.92F, -1.31F, 2.92F, -2.92F);
                    path.reflectiveCurveToRelative(-1.31F, -2.92F, -2.92F, -2.92F);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    shareIcon = builder.build();
                    ShareIcons.shareIcon = shareIcon;
                }
                boolean shareChanged = composer.changed(boundItem) | composer.changed(actions) | composer.changed(item);
                Object onShare = composer.rememberedValue();
                if (shareChanged || onShare == empty) {
                    // Share uses a different ItemAction constructor that takes progress state
                    // instead of favorites state, with variant 4.
                    onShare = new ItemAction(item, boundItem, actions, itemsState, pageState, progressState, 4);
                    composer.updateRememberedValue(onShare);
                }
                DiscoverWidgets.sideAction(shareLabel, shareIcon, (Function0) onShare, composer, 0);
            } else {
                composer.startGroup(1743507865);
            }
            composer.endGroup(false);
            String moreLabel = strings.get("discover_more");
            // The more icon is cached in a static field like the other lazily built icons.
            IconVector moreIcon = MoreIcons.moreIcon;
            if (moreIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Rounded.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                SolidFill fill = new SolidFill(black);
                PathWriter path = new PathWriter(0);
                path.moveTo(12.0F, 8.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.close();
                path.moveTo(12.0F, 10.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(12.0F, 16.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                moreIcon = builder.build();
                MoreIcons.moreIcon = moreIcon;
            }
            Object onMore = composer.rememberedValue();
            // The more handler has no keys and is created once; it only receives the position
            // state and variant 10, so it never sees the card or the repository.
            if (onMore == empty) {
                onMore = new StateAction(positionState, 10);
                composer.updateRememberedValue(onMore);
            }
            DiscoverWidgets.sideAction(moreLabel, moreIcon, (Function0) onMore, composer, 384);
            // Closes the side action column node; the details column below is a sibling inside the
            // page box.
            composer.endGroup(true);
            // Full-width column at the bottom start, padded by 16, 68 and 16; the 68 keeps it
            // clear of the side rail.
            Modifier detailsModifier = LayoutModifiers.paddingEdges(SizeModifiers.fillWidth(boxScope.align(modifier, bottomStart), 1.0F), 16.0F, 0.0F, 68.0F, 16.0F, 2);
            MeasurePolicy detailsPolicy = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(7.0F, true, new SpacingAlignment(17)), start, composer, 6);
            int detailsKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeBundle detailsLocals = composer.currentLocals();
            Modifier detailsNodeModifier = ComposeHelper.materialize(composer, detailsModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(detailsPolicy, setPolicy, composer);
            ComposeHelper.set(detailsLocals, setLocals, composer);
            ComposeHelper.set(detailsKeyHash, setKeyHash, composer);
            ComposeHelper.set(detailsNodeModifier, setModifier, composer);
            String title = entry.title;
            long primary = DiscoverWidgets.primaryColor;
            FontWeights semiBold = FontWeights.semiBold;
            // In this layout the title is smaller and semibold, at 20sp.
            long titleSize = TextUnits.sp(20);
            boolean titleChanged = composer.changed(item) | composer.changed(boundItem) | composer.changed(actions);
            Object onTitleClick = composer.rememberedValue();
            if (titleChanged || onTitleClick == empty) {
                onTitleClick = new ItemAction(item, favoritesState, boundItem, actions, itemsState, pageState, 0);
                composer.updateRememberedValue(onTitleClick);
            }
            Modifier titleModifier = JsonUtils.clickable(modifier, false, null, (Function0) onTitleClick, 15);
            TextKt.text(title, titleModifier, primary, titleSize, semiBold, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 200064, 3120, 120784);
            Integer year = entry.year;
            String yearText = year != null ? year.toString() : null;
            // This layout takes only two genres, compared with three in compact, and uses the same
            // year-and-genre join rule.
            String genresText = ListUtils.joinToString((Iterable) ListUtils.take((Iterable) entry.genres, 2), " \u00b7 ", null, null, null, 62);
            String metaText = ListUtils.joinToString(ArrayOps.nonNulls(new String[]{yearText, StringChecks.isBlank(genresText) ? null : genresText}), " \u00b7 ", null, null, null, 62);
            long secondary = DiscoverWidgets.secondaryColor;
            TextKt.text(metaText, null, secondary, TextUnits.sp(11), null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            String overview = entry.overview;
            long overviewSize = TextUnits.sp(12);
            boolean overviewChanged = composer.changed(item) | composer.changed(boundItem) | composer.changed(actions);
            Object onOverviewClick = composer.rememberedValue();
            if (overviewChanged || onOverviewClick == empty) {
                // The overview is also clickable, using ItemAction variant 1.
                onOverviewClick = new ItemAction(item, favoritesState, boundItem, actions, itemsState, pageState, 1);
                composer.updateRememberedValue(onOverviewClick);
            }
            Modifier overviewModifier = JsonUtils.clickable(modifier, false, null, (Function0) onOverviewClick, 15);
            TextKt.text(overview, overviewModifier, primary, overviewSize, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120816);
            // This layout always shows the plain watch label and never runs the continue-progress
            // lookup.
            String watchText = "\u25b6 ".concat(strings.get("discover_watch"));
            Modifier watchModifier = isCurrent ? JsonUtils.focusRequester(modifier, focusHandle) : modifier;
            boolean watchChanged = composer.changed(actions) | composer.changed(item) | composer.changed(navigator) | composer.changed(boundItem);
            Object onWatch = composer.rememberedValue();
            if (watchChanged || onWatch == empty) {
                onWatch = new WatchAction(actions, item, navigator, itemsState, boundItem, pageState, selectedItemState, 0);
                composer.updateRememberedValue(onWatch);
            }
            DiscoverWidgets.watchButton(watchText, watchModifier, (Function0) onWatch, composer, 0, 0);
            composer.endGroup(true);
            // Playback progress bar along the bottom of the current page
            if (isCurrent) {
                composer.startGroup(-641179869);
                // Bar 2 tall in the secondary color, aligned to the bottom start, with a width
                // fraction from $scaledDp.get(); for example 0.5 fills half the page width.
                BoxLayouts.box(Backgrounds.background(SizeModifiers.height(SizeModifiers.fillWidth(boxScope.align(modifier, bottomStart), this.$scaledDp.get()), 2.0F), secondary, defaultShape), composer, 0);
            } else {
                composer.startGroup(1575087206);
            }
            composer.endGroup(false);
            // Closes the non-compact group opened at its start.
            composer.endGroup(false);
        }
        // Closes the outer page box node opened at the top.
        composer.endGroup(true);
        return UnitValue.instance;
    }
}
