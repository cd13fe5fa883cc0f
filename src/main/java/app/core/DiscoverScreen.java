/*
 * Builds a paged feed of titles with video previews on Compose and an ExoPlayer, together with two
 * focus-styled button composables and a settings panel. Discover remembers a repository, a task
 * scope and many state holders, then passes those same holders by reference into launched and
 * disposable effects, key handlers and click actions, so they all read and write shared values.
 * Each effect's keys decide when it restarts. The static helpers are the shared mutation paths:
 * loadFeed starts a load while guarding with the loading flag, movePage clamps the pager and falls
 * through to loadFeed at the end, handlePreviewError advances previewIndex or drops the item, and
 * previewUrl picks a stream. SettingsPanel edits the same preference keys (muted, autoplay,
 * hd_mobile) that Discover reads.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Holds only static members; every composable here takes the Composer and a changed mask
 * explicitly rather than through an instance.
 */
public abstract class DiscoverScreen {
  /**
   * Shared accent color: both buttons draw their border in it and use it as the focused
   * background, and the feed header icon and the settings heading use it too.
   */
  public static final long accentColor = ColorFactory.color(4292588366L);
  /**
   * Secondary color for unfocused button text and icon tint and for the informational messages on
   * the disabled and empty screens.
   */
  public static final long mutedColor = ColorFactory.color(4294372824L);
  /**
   * Composition local that Discover reads as a Boolean; while it is true, shouldPlay and
   * autoplayAllowed are both false, and the GlobalPlayerEffect keyed on it relaunches whenever it
   * flips.
   */
  public static final StaticLocal GlobalPlayer;

  static {
    LocalDefaults defaults = new LocalDefaults(15);
    // Built once at class load, so every composition consumes the same local object.
    GlobalPlayer = new StaticLocal(1, defaults);
  }

  // ── buttons ───────────────────────────────────────

  public static final void ActionButton(String str, Modifier modifier, Function0 function0, Composer composer, int changed, int defaults) {
    // Dereferences the callback so a null onClick fails here, before any group is opened.
    function0.getClass();
    composer.startRestartGroup(68158103);
    int dirty;
    // When the caller did not already report the label's state (low three bits zero), the composer
    // is asked: 4 marks a changed value, 2 an unchanged one.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(str) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    // With the modifier omitted its bits are set to 0x30, a static value, so it never forces the
    // body to run.
    int modifierDefaulted = defaults & 2;
    Modifier composeStateA;
    if (modifierDefaulted != 0) {
      dirty |= 0x30;
      composeStateA = modifier;
    } else if ((changed & 0x30) == 0) {
      composeStateA = modifier;
      dirty |= composer.changed(modifier) ? 32 : 16;
    } else {
      composeStateA = modifier;
    }
    // The caller may have filled the onClick bits already; only when they are zero is the lambda
    // compared by instance.
    if ((changed & 0x180) == 0) {
      dirty |= composer.changedInstance(function0) ? 256 : 128;
    }
    // The body is skipped only when all three parameters read as unchanged and bit 0 is clear: 2 +
    // 16 + 128 is 146, the value the masked bits must differ from for the body to run.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
      if (modifierDefaulted != 0) {
        // The default modifier is substituted only inside the executing branch; the restart block
        // still receives the defaults mask and applies the same rule.
        composeStateA = ModifierCompanion.INSTANCE;
      }
      // On first composition the EMPTY sentinel is seen and a false flag is stored; later
      // compositions get the same MutableState back, so focus survives recomposition.
      Object objRememberedValue = composer.rememberedValue();
      ProviderValues providerValuesEmpty = ComposerEmpty.EMPTY;
      if (objRememberedValue == providerValuesEmpty) {
        objRememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(objRememberedValue);
      }
      MutableState mutableState = (MutableState) objRememberedValue;
      // The text color, background and border below all read the same flag, so they change
      // together when focus moves.
      long textColor = ((Boolean) mutableState.getValue()).booleanValue() ? Palette.HIGHLIGHT : mutedColor;
      long jN = TextUnits.sp(15);
      FontWeights fontWeightsF = FontWeights.Bold;
      // Clip and border use the same 14dp rounded shape, so the fill and the outline line up.
      Modifier composeStateU = ClipBorder.clip(composeStateA, Shapes.roundedCorner(14.0F));
      boolean focused = (Boolean) mutableState.getValue();
      long accent = accentColor;
      long jArgb;
      if (focused) {
        jArgb = accent;
      } else {
        // Unfocused fill; the focused fill is accentColor.
        jArgb = ColorFactory.color(3860534797L);
      }
      // Border is 3dp when focused and 1dp otherwise, always in accentColor.
      Modifier composeStateT = ClipBorder.border(Backgrounds.background(composeStateU, jArgb, ComposeDefaults.RECTANGLE),
          ((Boolean) mutableState.getValue()).booleanValue() ? 3.0F : 1.0F, accent, Shapes.roundedCorner(14.0F));
      Object objRememberedValue2 = composer.rememberedValue();
      if (objRememberedValue2 == providerValuesEmpty) {
        // Remembered once; it writes each focus change into mutableState, and the resulting state
        // change recomposes the button with the new colors.
        objRememberedValue2 = new FocusFlagUpdater(mutableState, 3);
        composer.updateRememberedValue(objRememberedValue2);
      }
      // Modifier order matters: focus tracking wraps the bordered shape, clickable sits on top of
      // it, and the symmetric 18 by 13 padding is added last, so the inset lies inside the click
      // and focus area. Only the label's bits (dirty & 0xe) are forwarded to Text.
      TextKt.Text(str, LayoutModifiers.paddingSymmetric(JsonUtils.clickable(Launcher.onFocusChanged(composeStateT, (Function1) objRememberedValue2), false, null, function0, 15), 18.0F, 13.0F), textColor, jN, fontWeightsF, 0L,
          null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c00, 0, 131024);
    } else {
      // All inputs unchanged: the previous output is kept and the body is not run.
      composer.skipToGroupEnd();
    }
    // The restart scope is null when the body read no state; otherwise a block holding the
    // original arguments and masks is stored for recomposing just this button.
    RecomposeScope restart = composer.endRestartGroup();
    if (restart != null) {
      restart.updateBlock = new ActionButtonBlock(str, composeStateA, function0, changed, defaults, 0);
    }
  }

  /**
   * Round icon-only button with the same focus-driven styling as ActionButton. It emits its Box
   * node by hand, setting measure policy, locals, key hash and modifier before emitting the icon.
   * It has no defaulted parameters.
   */
  public static final void IconActionButton(String label, IconVector icon, Function0 onClick, Composer composer, int changed) {
    composer.startRestartGroup(1798389281);
    // Label and icon are always compared by the composer; only onClick honours bits the caller
    // already filled in.
    int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(icon) ? 32 : 16);
    if ((changed & 0x180) == 0) {
      dirty |= composer.changedInstance(onClick) ? 256 : 128;
    }
    // Same skip rule as ActionButton: 146 means all three parameters are unchanged.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
      Object remembered = composer.rememberedValue();
      ProviderValues empty = ComposerEmpty.EMPTY;
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(remembered);
      }
      MutableState focusedState = (MutableState) remembered;
      RoundedShape shape = Shapes.ROUND;
      ModifierCompanion base = ModifierCompanion.INSTANCE;
      Modifier clipped = ClipBorder.clip(base, shape);
      boolean focused = (Boolean) focusedState.getValue();
      long accent = accentColor;
      // Focused: solid accent fill and a 3dp accent border; unfocused: a translucent fill and a
      // zero-width border, so the round shape keeps its size.
      Modifier bordered = ClipBorder.border(Backgrounds.background(clipped, focused ? accent : ColorFactory.color(1711276032), ComposeDefaults.RECTANGLE),
          ((Boolean) focusedState.getValue()).booleanValue() ? 3.0F : 0.0F, accent, shape);
      Object focusListener = composer.rememberedValue();
      if (focusListener == empty) {
        focusListener = new FocusFlagUpdater(focusedState, 4);
        composer.updateRememberedValue(focusListener);
      }
      // Clickable wraps the focus-tracked shape, and the 10dp padding is innermost, giving the
      // icon room inside the hit area.
      Modifier padded = LayoutModifiers.padding(JsonUtils.clickable(Launcher.onFocusChanged(bordered, (Function1) focusListener), false, null, onClick, 15), 10.0F);
      MeasurePolicy policy = BoxHelpers.boxMeasurePolicy(Alignments.boxAlignment, false);
      // The composite key hash ties this node's saved state to its position in the composition.
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      ComposeBundle locals = composer.currentLocals();
      Modifier materialized = ComposeHelper.materialize(composer, padded);
      ComposeNode.companion.getClass();
      NodeFactory factory = ComposeSlots.CONSTRUCTOR;
      composer.startReusableNode();
      // A node is created only while inserting; otherwise the existing node is reused and only the
      // setters below run.
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      // Setters run after createNode or useNode and before any child, so the Box has its policy,
      // locals and modifier when the icon is added.
      ComposeHelper.set(policy, ComposeSlots.SET_MEASURE_POLICY, composer);
      ComposeHelper.set(locals, ComposeSlots.SET_LOCAL_MAP, composer);
      ComposeHelper.set(keyHash, ComposeSlots.SET_COMPOSITE_KEY_HASH, composer);
      ComposeHelper.apply(composer, ComposeSlots.APPLY_ATTACHED);
      ComposeHelper.set(materialized, ComposeSlots.SET_MODIFIER, composer);
      long tint = ((Boolean) focusedState.getValue()).booleanValue() ? Palette.HIGHLIGHT : mutedColor;
      // The label doubles as the icon's content description; the mask moves the icon's bits from
      // slot 1 to slot 0 and the label's from slot 0 to slot 1, matching the Icon argument order,
      // and tints with the same focus flag.
      Icons.Icon(icon, label, SizeModifiers.size(base, 22.0F), tint, composer, dirty >> 3 & 0xe | 0x180 | dirty << 3 & 0x70);
      // Closes the node opened by startReusableNode.
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScope restart = composer.endRestartGroup();
    if (restart != null) {
      // Stores a block holding the original arguments for recomposing just this button.
      restart.updateBlock = new IconButtonBlock(label, icon, onClick, changed, 6);
    }
  }

  // ── screen ────────────────────────────────────────

  public static final void Discover(boolean largeScreen, Function0 onBack, Function1 onOpenTitle, Function1 onTitleAction, Composer composer, int changed) {
    HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
    BoxAlignment center = Alignments.CENTER;
    // The three callbacks are dereferenced so a null one fails before any group opens.
    onBack.getClass();
    onOpenTitle.getClass();
    onTitleAction.getClass();
    composer.startRestartGroup(-1621845171);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (composer.changed(largeScreen) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= composer.changedInstance(onBack) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= composer.changedInstance(onOpenTitle) ? 256 : 128;
    }
    if ((changed & 0xc00) == 0) {
      dirty |= composer.changedInstance(onTitleAction) ? 2048 : 1024;
    }
    // The body runs unless all four parameters read as unchanged: 2 + 16 + 128 + 1024 is 1170.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
      Context context = (Context) composer.consume(AndroidLocals.localContext);
      ResourceProvider translations = (ResourceProvider) composer.consume(LocalResourceProvider.LOCAL);
      String language = ((AppLanguage) composer.consume(LanguageLocals.localLanguage)).code;
      Object slot = composer.rememberedValue();
      ProviderValues empty = ComposerEmpty.EMPTY;
      // Remember blocks are read from the slot table by position, so adding, removing or
      // reordering one here shifts which slot every later block reads.
      if (slot == empty) {
        slot = new DiscoverRepository(context);
        composer.updateRememberedValue(slot);
      }
      DiscoverRepository store = (DiscoverRepository) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = Effects.rememberTaskScope(composer);
        composer.updateRememberedValue(slot);
      }
      TaskScope scope = (TaskScope) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        // The first feed value is whatever store.loadFeed returns, possibly null; effects and
        // helpers replace it later through this same state.
        slot = StateFactory.mutableStateOf(store.loadFeed());
        composer.updateRememberedValue(slot);
      }
      MutableState feed = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(slot);
      }
      MutableState loading = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(slot);
      }
      MutableState refreshing = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = ComposeDefaults.mutableStateList();
        composer.updateRememberedValue(slot);
      }
      // One mutable list instance shared by the preview loader, the progress tracker and the page
      // content.
      StateList tracked = (StateList) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(slot);
      }
      MutableState loadFailed = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        DiscoverFeed cached = currentFeed(feed);
        // Config starts from the cached feed's config, or an empty object when there is no feed;
        // with an empty object every optBoolean below returns its default of true, so the screen
        // counts as enabled.
        slot = StateFactory.mutableStateOf(cached != null ? cached.config : new JSONObject());
        composer.updateRememberedValue(slot);
      }
      MutableState config = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(slot);
      }
      // selectedTitle and linkedTitle each open the title sheet when non-null; linkedTitle wins if
      // both are set.
      MutableState selectedTitle = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(slot);
      }
      MutableState linkedTitle = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(slot);
      }
      MutableState detailsVisible = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(slot);
      }
      MutableState settingsVisible = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(slot);
      }
      MutableState backPressed = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = new MutableIntState(0);
        composer.updateRememberedValue(slot);
      }
      // Counter handed only to the page content.
      MutableIntState contentVersion = (MutableIntState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(slot);
      }
      MutableState descriptionItem = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        // Seeded from preferences only on first composition; applySettings re-reads the same keys
        // into this state.
        slot = StateFactory.mutableStateOf(store.prefs.getBoolean("muted", false));
        composer.updateRememberedValue(slot);
      }
      MutableState muted = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        // Stored inverted: autoplay defaults to true, so autoplayOff starts false.
        slot = StateFactory.mutableStateOf(!store.prefs.getBoolean("autoplay", true));
        composer.updateRememberedValue(slot);
      }
      MutableState autoplayOff = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.TRUE);
        composer.updateRememberedValue(slot);
      }
      // Starts true and is handed to the lifecycle observer effect; shouldPlay and autoplayAllowed
      // both require it.
      ValueState resumed = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(slot);
      }
      MutableState previewPlaying = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(slot);
      }
      MutableState previewBuffering = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = new MutableIntState(0);
        composer.updateRememberedValue(slot);
      }
      MutableIntState previewIndex = (MutableIntState) slot;
      // Both locals are read on every composition, so a change in either recomposes this screen
      // and reevaluates the playback conditions.
      boolean suspended = (Boolean) composer.consume(PlaybackLocals.LOCAL_SUSPENDED);
      Boolean globalPlayer = (Boolean) composer.consume(DiscoverScreen.GlobalPlayer);
      boolean globalPlayerActive = globalPlayer;
      int savedIndex = store.getSavedIndex();
      DiscoverFeed loadedFeed = currentFeed(feed);
      List feedItems;
      int lastIndex;
      if (loadedFeed != null && (feedItems = loadedFeed.cards) != null) {
        lastIndex = feedItems.size();
      } else {
        lastIndex = 1;
      }
      // With 5 cards and a saved index of 9, lastIndex becomes 4 and the start page is clamped to
      // 4; with no feed the fallback size 1 becomes 0, and an empty card list gives -1, which is
      // raised to 0.
      int initialPage = MiscUtils.coerceIn(savedIndex, 0, --lastIndex < 0 ? 0 : lastIndex);
      slot = composer.rememberedValue();
      if (slot == empty) {
        // Supplier wrapping the feed state, passed to the pager state; it is created once, so the
        // pager reads through to whatever feed is current.
        slot = new StateAction(feed, 5);
        composer.updateRememberedValue(slot);
      }
      FeedSource pagerState = Pagers.rememberPagerState(initialPage, (Function0) slot, composer);
      DiscoverFeed pagedFeed = currentFeed(feed);
      List pagedItems;
      FeedItem currentItem;
      if (pagedFeed != null && (pagedItems = pagedFeed.cards) != null) {
        // currentItem is null when there is no feed or the pager's page lies past the card list,
        // for example after cards were removed.
        currentItem = (FeedItem) ListUtils.getOrNull(pagerState.getCurrentPage(), pagedItems);
      } else {
        currentItem = null;
      }
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = new FocusHandle();
        composer.updateRememberedValue(slot);
      }
      // focus is attached to the root Box; pageFocus goes to the page content and the key handler.
      FocusHandle focus = (FocusHandle) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = new FocusHandle();
        composer.updateRememberedValue(slot);
      }
      FocusHandle pageFocus = (FocusHandle) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        // Remembering the preloader keeps one player for the life of this composition; player
        // below is taken from it on every pass.
        slot = new MediaPreloader(context);
        composer.updateRememberedValue(slot);
      }
      MediaPreloader previewPlayer = (MediaPreloader) slot;
      ExoPlayer player = previewPlayer.getPlayer();
      Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LifecycleLocals.LOCAL_OWNER)).getLifecycle();
      // The load effect is rebuilt when the item, repository, scope, language, pager, player or
      // largeScreen change (largeDirty == 4 means largeScreen changed), but it is launched under a
      // constant key, so a rebuilt block does not restart a launch already made.
      boolean loadChanged = composer.changedInstance(currentItem) | composer.changedInstance(store) | composer.changedInstance(scope);
      int largeDirty = dirty & 0xe;
      loadChanged = loadChanged | largeDirty == 4 | composer.changed(language) | composer.changed(pagerState) | composer.changedInstance(player);
      slot = composer.rememberedValue();
      if (loadChanged || slot == empty) {
        slot = new FeedLoadEffect(focus, currentItem, store, feed, previewIndex, scope, loading, refreshing, largeScreen,
            language, pagerState, player, config, autoplayOff, loadFailed, null);
        composer.updateRememberedValue(slot);
      }
      Function2 loadBlock = (Function2) slot;
      EffectKey unitKey = EffectKey.INSTANCE;
      Effects.launchedEffect(unitKey, loadBlock, composer);
      boolean globalChanged = composer.changed(globalPlayerActive);
      slot = composer.rememberedValue();
      if (globalChanged || slot == empty) {
        slot = new GlobalPlayerEffect(globalPlayerActive, focus, null, 0);
        composer.updateRememberedValue(slot);
      }
      // Keyed on the global flag itself, so the effect relaunches each time it flips.
      Effects.launchedEffect(globalPlayer, (Function2) slot, composer);
      boolean storeChanged = composer.changedInstance(store);
      slot = composer.rememberedValue();
      if (storeChanged || slot == empty) {
        // Launched under the constant key, so it runs once when the screen enters composition.
        slot = new ConfigSyncEffect(store, config, feed, null, 7);
        composer.updateRememberedValue(slot);
      }
      Effects.launchedEffect(unitKey, (Function2) slot, composer);
      storeChanged = composer.changedInstance(store);
      slot = composer.rememberedValue();
      if (storeChanged || slot == empty) {
        RetryJsonFetchCoroutine preload = new RetryJsonFetchCoroutine(store);
        // preloadOnce is wrapped in a lambda so the effect body is a single suspend call; it too
        // runs once under the constant key.
        slot = (Function2) (receiver, continuation) -> preload.preloadOnce((Continuation) continuation);
        composer.updateRememberedValue(slot);
      }
      Effects.launchedEffect(unitKey, (Function2) slot, composer);
      Integer page = pagerState.getCurrentPage();
      DiscoverFeed feedNow = currentFeed(feed);
      List itemsNow;
      Integer itemCount;
      if (feedNow != null && (itemsNow = feedNow.cards) != null) {
        itemCount = itemsNow.size();
      } else {
        // itemCount is null while there is no feed, which is a distinct key value from 0.
        itemCount = null;
      }
      boolean pageChanged = composer.changedInstance(store) | composer.changed(pagerState) | composer.changedInstance(scope)
          | composer.changedInstance(currentItem) | largeDirty == 4 | composer.changed(language) | composer.changedInstance(player);
      slot = composer.rememberedValue();
      if (pageChanged || slot == empty) {
        slot = new PageChangeEffect(store, pagerState, feed, config, scope, loading, refreshing, currentItem, largeScreen,
            language, player, autoplayOff, loadFailed, null);
        composer.updateRememberedValue(slot);
      }
      // Restarts when the page index or the number of cards changes.
      Effects.launchedEffect2(page, itemCount, (Function2) slot, composer);
      boolean lifecycleChanged = composer.changedInstance(player) | composer.changedInstance(previewPlayer) | composer.changedInstance(lifecycle);
      slot = composer.rememberedValue();
      if (lifecycleChanged || slot == empty) {
        slot = new LifecycleObserverEffect(lifecycle, player, previewPlayer, resumed, 1);
        composer.updateRememberedValue(slot);
      }
      // The observer is tied to the current lifecycle and player; if either instance changes, the
      // old one is disposed before a new one is registered.
      Effects.disposableEffect2(lifecycle, player, (Function1) slot, composer);
      // Previews only play while nothing covers the feed and the config allows video.
      boolean shouldPlay;
      // Recomputed on every composition; isScrollInProgress keeps previews off mid-swipe, and the
      // value reaches long-running effects through shouldPlayState below.
      if ((Boolean) resumed.getValue() && !globalPlayerActive && !suspended && !(Boolean) autoplayOff.getValue()
          && !pagerState.isScrollInProgress() && !(Boolean) refreshing.getValue()
          && (ContentItem) selectedTitle.getValue() == null && titleOf(linkedTitle) == null
          && !(Boolean) detailsVisible.getValue() && !(Boolean) settingsVisible.getValue()
          && (FeedItem) descriptionItem.getValue() == null
          && (configOf(config).optBoolean("enabled", true) && configOf(config).optBoolean("videoEnabled", true))) {
        shouldPlay = true;
      } else {
        shouldPlay = false;
      }
      FeedPreview currentPreview;
      if (currentItem != null) {
        List previews = currentItem.previews;
        // previewIndex can point past the preview list; getOrNull then yields no preview instead
        // of throwing.
        currentPreview = (FeedPreview) ListUtils.getOrNull(intValueOf(previewIndex), previews);
      } else {
        currentPreview = null;
      }
      ContentItem title;
      String titleId;
      if (currentItem != null && (title = currentItem.content) != null) {
        titleId = title.id;
      } else {
        titleId = null;
      }
      String previewId = currentPreview != null ? currentPreview.id : null;
      boolean titleChanged = composer.changed(titleId);
      boolean attemptChanged = composer.changed(previewId) | titleChanged;
      slot = composer.rememberedValue();
      // A new title or preview id replaces the counter with a fresh zero, so attempts are counted
      // per preview.
      if (attemptChanged || slot == empty) {
        slot = new MutableIntState(0);
        composer.updateRememberedValue(slot);
      }
      MutableIntState playbackAttempt = (MutableIntState) slot;
      boolean positionChanged = composer.changed(titleId) | composer.changed(previewId);
      slot = composer.rememberedValue();
      // Same reset rule for the stored position: a new title or preview starts from 0.
      if (positionChanged || slot == empty) {
        slot = new MutableLongState(0L);
        composer.updateRememberedValue(slot);
      }
      MutableLongState playbackPosition = (MutableLongState) slot;
      // Gives long-running effects the latest shouldPlay without making it a restart key.
      MutableState shouldPlayState = StateFactory.rememberUpdatedState(shouldPlay, composer);
      slot = composer.rememberedValue();
      if (slot == empty) {
        // lastPage and lastItem start from the page and item seen on first composition and are
        // changed only through the impression tracker they are passed to.
        slot = new MutableIntState(pagerState.getCurrentPage());
        composer.updateRememberedValue(slot);
      }
      MutableIntState lastPage = (MutableIntState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(currentItem);
        composer.updateRememberedValue(slot);
      }
      MutableState lastItem = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = new LinkedHashSet<>();
        composer.updateRememberedValue(slot);
      }
      // Ids of titles whose previews all failed; the same set instance lasts for the whole
      // composition and is filled by handlePreviewError.
      Set failedTitles = (Set) slot;
      ArrayList previewIds;
      if (currentItem != null) {
        Iterable previews = (Iterable) currentItem.previews;
        // The list is presized from the preview collection, with 10 as the fallback size.
        previewIds = new ArrayList<>(CollectionSizes.sizeOrDefault(previews, 10));
        for (FeedPreview preview : (Iterable<FeedPreview>) previews) {
          previewIds.add(preview.id);
        }
      } else {
        previewIds = null;
      }
      boolean itemChanged = composer.changedInstance(currentItem) | composer.changedInstance(failedTitles) | composer.changedInstance(store)
          | composer.changed(pagerState);
      slot = composer.rememberedValue();
      if (itemChanged || slot == empty) {
        slot = new PreviewImpressionTracker(currentItem, failedTitles, pagerState, store, lastItem, lastPage, feed, previewIndex,
            previewPlaying, config, autoplayOff, null);
        composer.updateRememberedValue(slot);
      }
      // Keyed on the title id and the list of preview ids, so a change in either restarts
      // impression tracking.
      Effects.launchedEffect2(titleId, previewIds, (Function2) slot, composer);
      // Any change in title, preview id, chosen URL, the videoEnabled flag or the attempt number
      // restarts the preview load; bumping playbackAttempt therefore retries the same preview.
      Object[] previewKeys = {titleId, currentPreview != null ? currentPreview.id : null,
          currentPreview != null ? previewUrl(largeScreen, store, currentPreview) : null,
          configOf(config).optBoolean("videoEnabled", true), playbackAttempt.getIntValue()};
      boolean previewChanged = composer.changedInstance(player) | composer.changedInstance(currentPreview) | composer.changed(pagerState)
          | composer.changedInstance(previewPlayer) | largeDirty == 4 | composer.changedInstance(store)
          | composer.changed(playbackAttempt) | composer.changed(playbackPosition) | composer.changed(shouldPlayState)
          | composer.changedInstance(currentItem) | composer.changedInstance(failedTitles);
      slot = composer.rememberedValue();
      if (previewChanged || slot == empty) {
        PlayerUpdateJob previewLoad = new PlayerUpdateJob(player, currentPreview, pagerState, previewPlayer, store, previewPlaying, tracked,
            config, feed, largeScreen, playbackAttempt, playbackPosition, shouldPlayState, currentItem, previewIndex, failedTitles,
            loadFailed);
        slot = (Function2) (receiver, continuation) -> previewLoad.update((Continuation) continuation);
        composer.updateRememberedValue(slot);
      }
      Effects.launchedEffectKeys(previewKeys, (Function2) slot, composer);
      Boolean shouldPlayKey = shouldPlay;
      String currentPreviewId = currentPreview != null ? currentPreview.id : null;
      Boolean mutedValue = (Boolean) muted.getValue();
      // The mute value is boxed and dereferenced so a null state fails here rather than inside the
      // effect.
      mutedValue.getClass();
      boolean muteChanged = composer.changedInstance(player) | composer.changed(shouldPlay) | composer.changedInstance(currentPreview);
      slot = composer.rememberedValue();
      if (muteChanged || slot == empty) {
        slot = new MuteEffect(player, shouldPlay, currentPreview, muted, null);
        composer.updateRememberedValue(slot);
      }
      // Restarts when shouldPlay, the preview id or the mute flag changes.
      Effects.launchedEffect3(shouldPlayKey, currentPreviewId, mutedValue, (Function2) slot, composer);
      // The listener is keyed on player, title, preview and attempt.
      Object[] playerKeys = {player, titleId, currentPreview != null ? currentPreview.id : null, playbackAttempt.getIntValue()};
      boolean listenerChanged = composer.changedInstance(player) | composer.changedInstance(currentPreview) | composer.changedInstance(currentItem)
          | composer.changedInstance(store) | composer.changed(playbackAttempt) | composer.changed(playbackPosition)
          | composer.changedInstance(failedTitles);
      slot = composer.rememberedValue();
      if (listenerChanged || slot == empty) {
        PreviewPlaybackListener listener = new PreviewPlaybackListener(player, currentPreview, previewPlaying, loadFailed, currentItem,
            store, feed, previewIndex, playbackAttempt, playbackPosition, failedTitles, previewBuffering, autoplayOff);
        // The returned result removes the same listener on disposal, so when a key changes the old
        // listener is removed before the new one is added and only one is attached at a time.
        slot = (Function1) effectScope -> {
          player.addListener(listener);
          return (DisposableEffectResult) () -> player.removeListener(listener);
        };
        composer.updateRememberedValue(slot);
      }
      Effects.disposableEffectKeys(playerKeys, (Function1) slot, composer);
      String impressionPreviewId = currentPreview != null ? currentPreview.id : null;
      boolean impressionChanged = composer.changedInstance(player) | composer.changedInstance(currentItem) | composer.changedInstance(store);
      slot = composer.rememberedValue();
      if (impressionChanged || slot == empty) {
        slot = new PreviewProgressTracker(player, tracked, currentItem, store, feed, previewIndex, null);
        composer.updateRememberedValue(slot);
      }
      // Keyed on the title and preview ids, so progress tracking restarts per preview.
      Effects.launchedEffect2(titleId, impressionPreviewId, (Function2) slot, composer);
      boolean autoplayAllowed;
      // Unlike shouldPlay, this also needs the stored autoplay preference itself and ignores
      // scrolling and the description dialog.
      if (configOf(config).optBoolean("enabled", true) && (Boolean) resumed.getValue() && !globalPlayerActive && !suspended
          && !(Boolean) refreshing.getValue() && titleOf(linkedTitle) == null && (ContentItem) selectedTitle.getValue() == null
          && !(Boolean) settingsVisible.getValue() && !(Boolean) detailsVisible.getValue() && !(Boolean) autoplayOff.getValue()
          && configOf(config).optBoolean("videoEnabled", true) && store.prefs.getBoolean("autoplay", true)) {
        autoplayAllowed = true;
      } else {
        autoplayAllowed = false;
      }
      Integer autoplayPage = pagerState.getCurrentPage();
      DiscoverFeed autoplayFeed = currentFeed(feed);
      List autoplayItems;
      Integer autoplayCount;
      if (autoplayFeed != null && (autoplayItems = autoplayFeed.cards) != null) {
        autoplayCount = autoplayItems.size();
      } else {
        autoplayCount = null;
      }
      Boolean autoplayKey = autoplayAllowed;
      boolean autoplayChanged = composer.changed(autoplayAllowed) | composer.changed(pagerState) | composer.changedInstance(previewPlayer)
          | largeDirty == 4 | composer.changedInstance(store);
      slot = composer.rememberedValue();
      if (autoplayChanged || slot == empty) {
        FeedPrefetcher prefetcher = new FeedPrefetcher(autoplayAllowed, pagerState, previewPlayer, store, feed, largeScreen);
        slot = (Function2) (receiver, continuation) -> prefetcher.run((Continuation) continuation);
        composer.updateRememberedValue(slot);
      }
      // Prefetching restarts when the page, the card count or the permission changes; the count is
      // null without a feed.
      Effects.launchedEffect3(autoplayPage, autoplayCount, autoplayKey, (Function2) slot, composer);
      Boolean playbackKey = autoplayAllowed;
      Boolean playingValue = (Boolean) previewPlaying.getValue();
      playingValue.getClass();
      boolean playbackChanged = composer.changedInstance(player) | composer.changedInstance(previewPlayer) | composer.changed(autoplayAllowed)
          | composer.changedInstance(store) | composer.changedInstance(context);
      slot = composer.rememberedValue();
      if (playbackChanged || slot == empty) {
        slot = new PlaybackEffect(player, previewPlayer, autoplayAllowed, store, context, previewPlaying, null);
        composer.updateRememberedValue(slot);
      }
      // Keyed on the permission, the playing flag and the title.
      Effects.launchedEffect3(playbackKey, playingValue, titleId, (Function2) slot, composer);
      int backDirty = dirty & 0x70;
      // backDirty == 32 means onBack changed, which forces a new back action.
      boolean backChanged = backDirty == 32;
      slot = composer.rememberedValue();
      if (backChanged || slot == empty) {
        slot = new BackAction(focus, onBack, backPressed, 4);
        composer.updateRememberedValue(slot);
      }
      LayoutHelpers.backHandler(false, (Function0) slot, composer, 0, 1);
      ModifierCompanion base = ModifierCompanion.INSTANCE;
      Modifier fullSize = LayoutHelpers.fillMaxSize(base);
      // The dark fill is applied over the full size before focusRequester, so the requester is
      // attached to the whole-screen root.
      Modifier focusable = JsonUtils.focusRequester(Backgrounds.fill(ColorFactory.color(4278650372L), fullSize), focus);
      // The key handler also captures onBack, so onBack's changed bit joins the usual reload keys.
      boolean keysChanged = backDirty == 32 | (largeDirty == 4 | composer.changed(pagerState) | composer.changedInstance(scope)
          | composer.changedInstance(store) | composer.changedInstance(currentItem) | composer.changed(language)
          | composer.changedInstance(player));
      slot = composer.rememberedValue();
      if (keysChanged || slot == empty) {
        PlayerKeyHandler keyHandler = new PlayerKeyHandler(largeScreen, pageFocus, focus, onBack, player, backPressed, pagerState, scope,
            feed, loading, refreshing, currentItem, store, language, config, autoplayOff, loadFailed, previewIndex);
        composer.updateRememberedValue(keyHandler);
        slot = keyHandler;
      }
      // Key handling covers the whole root; the insets padding is added inside it, so it shrinks
      // only the content area.
      Modifier screenModifier = ModifierExtras.insetsPadding(KeyModifiers.onKeyEvent(focusable, (Function1) slot), null, 3);
      MeasurePolicy boxPolicy = BoxHelpers.boxMeasurePolicy(Alignments.boxAlignment, false);
      int keyHash = Long.hashCode(ModifierActions.keyHashOf(composer));
      ComposeBundle locals = composer.currentLocals();
      Modifier materialized = ComposeHelper.materialize(composer, screenModifier);
      ComposeNode.companion.getClass();
      NodeFactory factory = ComposeSlots.CONSTRUCTOR;
      composer.startReusableNode();
      // The root Box is created only on insertion and reused afterwards; the same factory is used
      // for every nested node below.
      if (composer.isInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      SetterLambdas setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
      ComposeHelper.set(boxPolicy, setMeasurePolicy, composer);
      SetterLambdas setLocals = ComposeSlots.SET_LOCAL_MAP;
      ComposeHelper.set(locals, setLocals, composer);
      Integer keyHashValue = keyHash;
      SetterLambdas setKeyHash = ComposeSlots.SET_COMPOSITE_KEY_HASH;
      ComposeHelper.set(keyHashValue, setKeyHash, composer);
      SharedLambdas applyKey = ComposeSlots.APPLY_ATTACHED;
      ComposeHelper.apply(composer, applyKey);
      SetterLambdas setModifier = ComposeSlots.SET_MODIFIER;
      ComposeHelper.set(materialized, setModifier, composer);
      // With the flag off the screen shows a message and a button that calls onBack.
      boolean discoverEnabled = configOf(config).optBoolean("enabled", true);
      BoxScope boxScope = BoxScope.INSTANCE;
      if (!discoverEnabled) {
        // Each branch opens its own replace group with a distinct key and closes it, so switching
        // branch drops the old branch's slots instead of mixing them.
        composer.startReplaceGroup(-2056022072);
        Modifier centered = boxScope.align(base, center);
        MeasurePolicy column = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(18.0F, true, new SpacingAlignment(17)), centerHorizontally, composer, 6);
        int columnKeyHash = Long.hashCode(ModifierActions.keyHashOf(composer));
        ComposeBundle columnLocals = composer.currentLocals();
        Modifier columnModifier = ComposeHelper.materialize(composer, centered);
        composer.startReusableNode();
        if (composer.isInserting()) {
          composer.createNode(factory);
        } else {
          composer.useNode();
        }
        ComposeHelper.set(column, setMeasurePolicy, composer);
        ComposeHelper.set(columnLocals, setLocals, composer);
        ComposeHelper.set(columnKeyHash, setKeyHash, composer);
        ComposeHelper.set(columnModifier, setModifier, composer);
        TextKt.Text(translations.getString("discover_disabled"), null, DiscoverScreen.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 384, 0, 131066);
        // dirty << 3 & 0x380 moves onBack's bits from slot 1 into ActionButton's onClick slot;
        // defaults 2 leaves the modifier omitted.
        ActionButton(translations.getString("home"), null, onBack, composer, dirty << 3 & 0x380, 2);
        composer.endNode();
        composer.endReplaceGroup();
      } else {
        DiscoverFeed shownFeed = currentFeed(feed);
        Collection collection = (Collection) (shownFeed != null ? shownFeed.cards : null);
        // The pager branch needs at least one card; a null or empty list falls to the empty-state
        // branch.
        if (collection != null && !collection.isEmpty()) {
          composer.startReplaceGroup(-2055238950);
          boolean isRefreshing = (Boolean) refreshing.getValue();
          // Pull-to-refresh, the header refresh button, the retry button and the empty-state
          // button each get their own remembered ReloadAction built from the same states and
          // rebuilt on the same keys.
          boolean pullChanged = composer.changedInstance(scope) | composer.changedInstance(store) | composer.changedInstance(currentItem)
              | largeDirty == 4 | composer.changed(language) | composer.changed(pagerState) | composer.changedInstance(player);
          Object pullSlot = composer.rememberedValue();
          if (pullChanged || pullSlot == empty) {
            pullSlot = new ReloadAction(2, player, language, scope, pagerState, currentItem, store, loading, refreshing, feed,
                config, autoplayOff, loadFailed, largeScreen);
            composer.updateRememberedValue(pullSlot);
          }
          Function0 onPullRefresh = (Function0) pullSlot;
          Modifier pagerModifier = LayoutHelpers.fillMaxSize(base);
          FeedPageContent pageContent = new FeedPageContent(context, player, translations, pagerState, currentItem, currentPreview,
              store, pageFocus, feed, config, autoplayOff, previewPlaying, previewBuffering, selectedTitle, linkedTitle,
              descriptionItem, detailsVisible, tracked, previewIndex, contentVersion, largeScreen);
          // The pager fills the Box; the header row emitted after it draws on top of the pages.
          PullRefresh.box(isRefreshing, onPullRefresh, pagerModifier, null, null, null,
              ComposableLambdas.remember(449311697, pageContent, composer), composer, 1573248);
          // Header padding is 32dp on large screens and 16dp otherwise.
          Modifier headerModifier = LayoutModifiers.padding(LayoutHelpers.fillMaxWidth(base), largeScreen ? 32.0F : 16.0F);
          HorizontalArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
          VerticalAlignment top = Alignments.topPair;
          MeasurePolicy headerRow = Rows.measurePolicy(spaceBetween, top, composer, 6);
          int headerKeyHash = Long.hashCode(ModifierActions.keyHashOf(composer));
          ComposeBundle headerLocals = composer.currentLocals();
          Modifier headerMaterialized = ComposeHelper.materialize(composer, headerModifier);
          composer.startReusableNode();
          if (composer.isInserting()) {
            composer.createNode(factory);
          } else {
            composer.useNode();
          }
          ComposeHelper.set(headerRow, setMeasurePolicy, composer);
          ComposeHelper.set(headerLocals, setLocals, composer);
          ComposeHelper.set(headerKeyHash, setKeyHash, composer);
          ComposeHelper.set(headerMaterialized, setModifier, composer);
          VerticalAlignment centerVertically = Alignments.verticalAlignment;
          MeasurePolicy titleRow = Rows.measurePolicy(new SpacedArrangement(6.0F, true, new SpacingAlignment(17)), centerVertically, composer, 54);
          int titleKeyHash = Long.hashCode(ModifierActions.keyHashOf(composer));
          ComposeBundle titleLocals = composer.currentLocals();
          Modifier titleMaterialized = ComposeHelper.materialize(composer, base);
          composer.startReusableNode();
          if (composer.isInserting()) {
            composer.createNode(factory);
          } else {
            composer.useNode();
          }
          ComposeHelper.set(titleRow, setMeasurePolicy, composer);
          ComposeHelper.set(titleLocals, setLocals, composer);
          ComposeHelper.set(titleKeyHash, setKeyHash, composer);
          ComposeHelper.set(titleMaterialized, setModifier, composer);
          Icons.Icon(ModifierActions.forYouIcon(), null, SizeModifiers.size(base, 22.0F), DiscoverScreen.accentColor, composer, 3504);
          String forYou = translations.getString("discover_for_you");
          FontWeights bold = FontWeights.Bold;
          long forYouSize = TextUnits.sp(18);
          long forYouColor = DiscoverScreen.mutedColor;
          TextKt.Text(forYou, null, forYouColor, forYouSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
          // Closes the title row; the action row follows inside the same header row.
          composer.endNode();
          MeasurePolicy actionsRow = Rows.measurePolicy(new SpacedArrangement(4.0F, true, new SpacingAlignment(17)), top, composer, 6);
          int actionsKeyHash = Long.hashCode(ModifierActions.keyHashOf(composer));
          ComposeBundle actionsLocals = composer.currentLocals();
          Modifier actionsMaterialized = ComposeHelper.materialize(composer, base);
          composer.startReusableNode();
          if (composer.isInserting()) {
            composer.createNode(factory);
          } else {
            composer.useNode();
          }
          ComposeHelper.set(actionsRow, setMeasurePolicy, composer);
          ComposeHelper.set(actionsLocals, setLocals, composer);
          ComposeHelper.set(actionsKeyHash, setKeyHash, composer);
          ComposeHelper.set(actionsMaterialized, setModifier, composer);
          String refreshLabel = translations.getString("discover_refresh");
          IconVector refreshIcon = StateFactory.refreshIcon();
          boolean refreshChanged = composer.changedInstance(scope) | composer.changedInstance(store) | composer.changedInstance(currentItem)
              | largeDirty == 4 | composer.changed(language) | composer.changed(pagerState) | composer.changedInstance(player);
          Object refreshSlot = composer.rememberedValue();
          if (refreshChanged || refreshSlot == empty) {
            refreshSlot = new ReloadAction(3, player, language, scope, pagerState, currentItem, store, loading, refreshing, feed,
                config, autoplayOff, loadFailed, largeScreen);
            composer.updateRememberedValue(refreshSlot);
          }
          IconActionButton(refreshLabel, refreshIcon, (Function0) refreshSlot, composer, 0);
          // Label and icon both switch on the muted flag read at composition time.
          String muteLabel = translations.getString(((Boolean) muted.getValue()).booleanValue() ? "discover_unmute" : "discover_muted");
          IconVector muteIcon = ((Boolean) muted.getValue()).booleanValue() ? StateFactory.mutedIcon() : Backgrounds.unmutedIcon();
          boolean muteToggleChanged = composer.changedInstance(store) | composer.changedInstance(currentItem);
          Object muteSlot = composer.rememberedValue();
          if (muteToggleChanged || muteSlot == empty) {
            // Rebuilt when the repository or current item changes, so it captures the item on
            // screen.
            MuteToggleAction muteToggle = new MuteToggleAction(store, muted, currentItem, feed, previewIndex);
            muteSlot = muteToggle;
            composer.updateRememberedValue(muteSlot);
          }
          IconActionButton(muteLabel, muteIcon, (Function0) muteSlot, composer, 0);
          String settingsLabel = translations.getString("discover_settings");
          IconVector settingsIcon = SettingsIcons.settingsIcon();
          Object settingsSlot = composer.rememberedValue();
          if (settingsSlot == empty) {
            settingsSlot = new StateAction(settingsVisible, 8);
            composer.updateRememberedValue(settingsSlot);
          }
          // 384 fills the onClick bits as static, so IconActionButton skips its own comparison of
          // the remembered action.
          IconActionButton(settingsLabel, settingsIcon, (Function0) settingsSlot, composer, 384);
          // The two endNode calls close the action row and then the header row.
          composer.endNode();
          composer.endNode();
          // The retry button is overlaid top-centered with a 72dp top inset only while the last
          // load failed.
          if (isSet(loadFailed)) {
            composer.startReplaceGroup(-1451544256);
            String retryLabel = translations.getString("discover_retry");
            Modifier retryModifier = LayoutModifiers.paddingEdges(boxScope.align(base, Alignments.TOP_CENTER), 0.0F, 72.0F, 0.0F, 0.0F, 13);
            boolean retryChanged = composer.changedInstance(scope) | composer.changedInstance(store) | composer.changedInstance(currentItem)
                | largeDirty == 4 | composer.changed(language) | composer.changed(pagerState) | composer.changedInstance(player);
            Object retrySlot = composer.rememberedValue();
            if (retryChanged || retrySlot == empty) {
              ReloadAction retry = new ReloadAction(0, player, language, scope, pagerState, currentItem, store, loading, refreshing,
                  feed, config, autoplayOff, loadFailed, largeScreen);
              composer.updateRememberedValue(retry);
              retrySlot = retry;
            }
            ActionButton(retryLabel, retryModifier, (Function0) retrySlot, composer, 0, 0);
          } else {
            // An empty replace group keeps the group structure balanced when the retry button is
            // absent.
            composer.startReplaceGroup(-2072454769);
          }
          // The first end closes the retry group, the second closes the feed branch's group.
          composer.endReplaceGroup();
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-2055755286);
          Modifier centered = LayoutModifiers.padding(boxScope.align(base, center), 24.0F);
          MeasurePolicy column = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(18.0F, true, new SpacingAlignment(17)), centerHorizontally, composer, 6);
          int columnKeyHash = Long.hashCode(ModifierActions.keyHashOf(composer));
          ComposeBundle columnLocals = composer.currentLocals();
          Modifier columnModifier = ComposeHelper.materialize(composer, centered);
          composer.startReusableNode();
          if (composer.isInserting()) {
            composer.createNode(factory);
          } else {
            composer.useNode();
          }
          ComposeHelper.set(column, setMeasurePolicy, composer);
          ComposeHelper.set(columnLocals, setLocals, composer);
          ComposeHelper.set(columnKeyHash, setKeyHash, composer);
          ComposeHelper.set(columnModifier, setModifier, composer);
          // While loading the message says so and no button appears; once loading ends the empty
          // message gets a refresh button.
          TextKt.Text(translations.getString(((Boolean) loading.getValue()).booleanValue() ? "discover_loading" : "discover_empty"),
              null, DiscoverScreen.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
          if (!(Boolean) loading.getValue()) {
            composer.startReplaceGroup(-2103594775);
            String refreshLabel = translations.getString("discover_refresh");
            boolean refreshChanged = composer.changedInstance(scope) | composer.changedInstance(store) | composer.changedInstance(currentItem)
                | largeDirty == 4 | composer.changed(language) | composer.changed(pagerState) | composer.changedInstance(player);
            Object refreshSlot = composer.rememberedValue();
            if (refreshChanged || refreshSlot == empty) {
              refreshSlot = new ReloadAction(1, player, language, scope, pagerState, currentItem, store, loading, refreshing, feed,
                  config, autoplayOff, loadFailed, largeScreen);
              composer.updateRememberedValue(refreshSlot);
            }
            Function0 onRefresh = (Function0) refreshSlot;
            ActionButton(refreshLabel, null, onRefresh, composer, 0, 2);
          } else {
            // Empty group balances the structure while loading.
            composer.startReplaceGroup(-803841067);
          }
          composer.endReplaceGroup();
          composer.endNode();
          composer.endReplaceGroup();
        }
      }
      // Closes the root Box; the dialogs and sheet below are emitted outside it.
      composer.endNode();
      if ((Boolean) detailsVisible.getValue()) {
        composer.startReplaceGroup(480568584);
        Object dismissSlot = composer.rememberedValue();
        if (dismissSlot == empty) {
          dismissSlot = new StateAction(detailsVisible, 6);
          composer.updateRememberedValue(dismissSlot);
        }
        Function0 onDismiss = (Function0) dismissSlot;
        ItemDetailsContent details = new ItemDetailsContent(translations, currentItem, store, scope, feed, previewIndex,
            detailsVisible, selectedTitle);
        // The dialog is dismissed through a remembered action on detailsVisible, and its content
        // is handed the same detailsVisible and selectedTitle states.
        LayoutModifiers.dialog(onDismiss, null, ComposableLambdas.remember(-2037720449, details, composer), composer, 390, 2);
      } else {
        composer.startReplaceGroup(1988311253);
      }
      composer.endReplaceGroup();
      FeedItem described = (FeedItem) descriptionItem.getValue();
      if (described == null) {
        composer.startReplaceGroup(2013476804);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(2013476805);
        // described.content is dereferenced without a null check, so any item put in
        // descriptionItem must carry content.
        String name = described.content.title;
        String description = described.content.overview;
        // The language code "ar" sets the right-to-left flag for the description dialog.
        boolean rightToLeft = ObjectUtils.areEqual(language, "ar");
        Object dismissSlot = composer.rememberedValue();
        if (dismissSlot == empty) {
          dismissSlot = new StateAction(descriptionItem, 7);
          composer.updateRememberedValue(dismissSlot);
        }
        MiscUi.descriptionDialog(name, description, rightToLeft, (Function0) dismissSlot, composer, 3072);
        composer.endReplaceGroup();
      }
      if ((Boolean) settingsVisible.getValue()) {
        composer.startReplaceGroup(480603249);
        // The dismiss action is rebuilt on the reload keys because it also receives everything
        // needed to start a feed load.
        boolean dismissChanged = composer.changedInstance(store) | composer.changedInstance(scope) | composer.changedInstance(currentItem)
            | largeDirty == 4 | composer.changed(language) | composer.changed(pagerState) | composer.changedInstance(player);
        Object dismissSlot = composer.rememberedValue();
        if (dismissChanged || dismissSlot == empty) {
          dismissSlot = new SettingsDismissAction(store, settingsVisible, muted, autoplayOff, feed, scope, loading, refreshing,
              currentItem, largeScreen, language, pagerState, player, config, loadFailed, 0);
          composer.updateRememberedValue(dismissSlot);
        }
        LayoutModifiers.dialog((Function0) dismissSlot, null,
            ComposableLambdas.remember(-1653873354,
            new SettingsDialogContent(player, language, scope, pagerState, currentItem, store, settingsVisible, muted, autoplayOff,
                feed, loading, refreshing, config, loadFailed, largeScreen), composer), composer,
            384, 2);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(1988311253);
        composer.endReplaceGroup();
      }
      // The title sheet shows when either title state is set; linkedTitle takes priority, and the
      // linked flag tells the sheet which one it got.
      if ((ContentItem) selectedTitle.getValue() == null && titleOf(linkedTitle) == null) {
        composer.startReplaceGroup(1988311253);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(480609583);
        ContentItem shown = titleOf(linkedTitle);
        if (shown == null) {
          shown = (ContentItem) selectedTitle.getValue();
          // Reached only when linkedTitle is null, so selectedTitle must be set here; the getClass
          // call fails fast if it is not.
          shown.getClass();
        }
        boolean linked = titleOf(linkedTitle) != null;
        Object dismissSlot = composer.rememberedValue();
        if (dismissSlot == empty) {
          dismissSlot = new TitleSheetDismiss(selectedTitle, linkedTitle, 0);
          composer.updateRememberedValue(dismissSlot);
        }
        Function0 onDismiss = (Function0) dismissSlot;
        int shifted = dirty << 3;
        // The mask moves largeScreen's bits into the sheet's third slot and onOpenTitle and
        // onTitleAction into the fourth and fifth; 0x30000 marks onDismiss static.
        TitleSheets.show(shown, linked, largeScreen, onOpenTitle, onTitleAction, onDismiss, composer,
            dirty << 6 & 0x380 | 0x30000 | shifted & 0x1c00 | shifted & 0xe000);
        composer.endReplaceGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScope restart = composer.endRestartGroup();
    if (restart != null) {
      // Stores a block holding the original arguments for recomposing just this screen.
      restart.updateBlock = new DiscoverScreenBlock(largeScreen, onBack, onOpenTitle, onTitleAction, changed);
    }
  }

  // ── feed state helpers ────────────────────────────

  public static final void applySettings(ExoPlayer player, String language, TaskScope scope, FeedSource pager, FeedItem item,
      DiscoverRepository store, MutableState settingsVisible, MutableState muted, MutableState autoplayOff, MutableState feed,
      MutableState loading, MutableState refreshing, MutableState config, MutableState loadFailed, boolean largeScreen) {
    // Closes the settings dialog first, then copies the stored muted and autoplay preferences into
    // screen state so the header and effects see them on the next composition.
    settingsVisible.setValue(Boolean.FALSE);
    SharedPreferences prefs = store.prefs;
    muted.setValue(prefs.getBoolean("muted", false));
    autoplayOff.setValue(!prefs.getBoolean("autoplay", true));
    // When the repository no longer returns a cached feed, the visible feed is cleared and a
    // non-refresh load starts; loadFeed returns at once if a load is already running.
    if (store.loadFeed() == null) {
      feed.setValue(null);
      loadFeed(scope, loading, refreshing, item, feed, store, largeScreen, language, pager, player, config, autoplayOff,
          loadFailed, false);
    }
  }

  // Mask bit 0x20 keeps the first item, bit 0x40 reports a zero position.
  public static void logPreviewEvent(FeedItem item, DiscoverRepository store, MutableState feed, MutableIntState previewIndex,
      String event, FeedItem itemOverride, long position, int mask) {
    // Without bit 0x20 the event is logged for itemOverride instead of item.
    if ((mask & 0x20) == 0) {
      item = itemOverride;
    }
    long positionMs = (mask & 0x40) != 0 ? 0L : position;
    DiscoverFeed value = (DiscoverFeed) feed.getValue();
    String previewId = null;
    String requestId;
    if (value != null) {
      requestId = value.sessionId;
    } else {
      requestId = null;
    }
    // A missing feed or session id is logged as an empty string.
    if (requestId == null) {
      requestId = "";
    }
    if (item != null) {
      List previews = item.previews;
      // The preview id follows previewIndex; an index past the list leaves it empty.
      FeedPreview preview = (FeedPreview) ListUtils.getOrNull(previewIndex.getIntValue(), previews);
      if (preview != null) {
        previewId = preview.id;
      }
    }
    store.recordEvent(event, requestId, item, previewId == null ? "" : previewId, positionMs);
  }

  // Tries the next preview of the item; when none is left the item is dropped from the feed.
  public static final void handlePreviewError(FeedItem item, ExoPlayer player, DiscoverRepository store, MutableState feed,
      MutableIntState previewIndex, MutableState previewPlaying, Set failedTitles, MutableState feedEmpty) {
    // Mask 96 is 0x20 | 0x40, so the event keeps item and records position 0.
    logPreviewEvent(item, store, feed, previewIndex, "preview_error", null, 0L, 96);
    previewPlaying.setValue(Boolean.FALSE);
    int index = previewIndex.getIntValue();
    boolean noneLeft = true;
    // With 3 previews, index 1 moves to 2 and returns; at index 2, 3 is not below 3, so the item
    // is given up. A null item counts as 0 previews and is always given up.
    if (index + 1 < (item != null ? item.previews.size() : 0)) {
      previewIndex.setIntValue(previewIndex.getIntValue() + 1);
      return;
    }
    ((ExoPlayer) player).setPlayWhenReady(false);
    if (item != null) {
      ContentItem title = item.content;
      if (title != null) {
        // Adds the id to the set shared with the impression tracker, preview loader and playback
        // listener.
        failedTitles.add(title.id);
      }
    }
    DiscoverFeed value = (DiscoverFeed) feed.getValue();
    List noItems = null;
    DiscoverFeed updated;
    if (value != null) {
      DiscoverFeed current = (DiscoverFeed) feed.getValue();
      current.getClass();
      Iterable items = (Iterable) current.cards;
      ArrayList remaining = new ArrayList<>();
      for (Object entry : items) {
        // Each card's content is dereferenced, so every card must carry content.
        String id = ((FeedItem) entry).content.id;
        ContentItem title;
        String failedId;
        if (item != null && (title = item.content) != null) {
          failedId = title.id;
        } else {
          failedId = null;
        }
        // With a null item failedId is null, equals returns false, and every card is kept.
        if (!id.equals(failedId)) {
          remaining.add(entry);
        }
      }
      // The updated feed is built from the filtered list through the feed's copy helper; a null
      // feed stays null.
      updated = DiscoverFeed.copy$default(value, remaining, null, 30);
    } else {
      updated = null;
    }
    feed.setValue(updated);
    DiscoverFeed after = (DiscoverFeed) feed.getValue();
    Collection collection = (Collection) (after != null ? after.cards : noItems);
    // feedEmpty becomes true when no feed or no cards remain, false otherwise.
    feedEmpty.setValue(collection != null && !collection.isEmpty() ? false : noneLeft);
  }

  /**
   * Unchecked cast; a state holding another type fails with ClassCastException at this call.
   */
  public static final DiscoverFeed currentFeed(MutableState state) {
    return (DiscoverFeed) state.getValue();
  }

  /**
   * Unboxing means the state must hold a non-null Boolean, or this throws.
   */
  public static final boolean isSet(MutableState state) {
    return (Boolean) state.getValue();
  }

  /**
   * Config state is always seeded with a JSONObject in Discover, so callers can call optBoolean on
   * the result directly.
   */
  public static final JSONObject configOf(MutableState state) {
    return (JSONObject) state.getValue();
  }

  /**
   * Returns null when no title is set.
   */
  public static final ContentItem titleOf(MutableState state) {
    return (ContentItem) state.getValue();
  }

  /**
   * Same unboxing rule as isSet.
   */
  public static final boolean isChecked(MutableState state) {
    return (Boolean) state.getValue();
  }

  public static final int intValueOf(MutableIntState state) {
    return state.getIntValue();
  }

  // Starts a feed request unless one is already running.
  public static final void loadFeed(TaskScope scope, MutableState loading, MutableState refreshing, FeedItem item,
      MutableState feed, DiscoverRepository store, boolean largeScreen, String language, FeedSource pager, ExoPlayer player,
      MutableState config, MutableState autoplayOff, MutableState loadFailed, boolean refresh) {
    // The loading flag is the only guard against overlapping requests, and it is set before the
    // coroutine launches, so a second call in between returns here.
    if ((Boolean) loading.getValue()) {
      return;
    }
    loading.setValue(Boolean.TRUE);
    // refreshing records whether this load is a refresh; shouldPlay and autoplayAllowed stay false
    // while it is true.
    refreshing.setValue(refresh);
    // The loader receives both flags back along with every state the load touches.
    PlaybackLoader request = new PlaybackLoader(refresh, scope, item, feed, store, largeScreen, language, pager, player, config,
        autoplayOff, loadFailed, loading, refreshing);
    // Launched in the screen's scope; the method returns without waiting for the load.
    CoroutineLauncher.launch(scope, null, null, (Function2) (receiver, continuation) -> request.load((Continuation) continuation), 3);
  }

  // Moves the pager by the given step; at the end of the feed it loads the next page.
  public static final void movePage(int step, ExoPlayer player, String language, TaskScope scope, FeedSource pager,
      FeedItem item, DiscoverRepository store, MutableState feed, MutableState loading, MutableState refreshing,
      MutableState config, MutableState autoplayOff, MutableState loadFailed, boolean largeScreen) {
    // With 4 cards on page 3 and step 1, target 4 is clamped to 3, equal to the current page, so
    // no scroll happens and the end-of-feed check below runs.
    int target = pager.getCurrentPage() + step;
    DiscoverFeed value = (DiscoverFeed) feed.getValue();
    List items;
    int lastIndex;
    if (value != null && (items = value.cards) != null) {
      lastIndex = items.size() - 1;
    } else {
      lastIndex = 0;
    }
    // A missing feed gives lastIndex 0, and an empty list gives -1, which is raised to 0, so page
    // is then 0.
    int page = MiscUtils.coerceIn(target, 0, lastIndex < 0 ? 0 : lastIndex);
    if (page != pager.getCurrentPage()) {
      // The scroll runs as its own coroutine; the method returns without waiting.
      CoroutineLauncher.launch(scope, null, null, new ScrollToPageTask(pager, page, null, 0), 3);
      return;
    }
    if (step > 0) {
      DiscoverFeed current = (DiscoverFeed) feed.getValue();
      // At the edge only forward moves fetch more, and only while the feed has a non-blank next
      // cursor; a backward move at page 0 does nothing.
      if (current != null && !StringChecks.isBlank(current.nextCursor)) {
        loadFeed(scope, loading, refreshing, item, feed, store, largeScreen, language, pager, player, config, autoplayOff,
            loadFailed, false);
      }
    }
  }

  // Picks the preview stream for the screen size and the network.
  public static final String previewUrl(boolean largeScreen, DiscoverRepository store, FeedPreview preview) {
    // Large screens always take tvUrl, even on metered networks.
    if (largeScreen) {
      return preview.tvUrl;
    }
    // The low stream is used only when metered, the hd_mobile preference is off and a low URL
    // exists; otherwise mobileUrl.
    if (store.isMetered() && !store.prefs.getBoolean("hd_mobile", false) && !StringChecks.isBlank(preview.lowUrl)) {
      return preview.lowUrl;
    }
    return preview.mobileUrl;
  }

  // ── settings ──────────────────────────────────────

  public static final void SettingsPanel(Modifier modifier, Function0 onDone, Composer composer, int changed) {
    // Scrollable column of settings with its own repository and task scope. It lists four
    // preference toggles, offers reset and clear actions that go through a confirmation dialog,
    // shows a status line, and ends with a Done button that calls onDone.
    composer.startRestartGroup(1041123173);
    int dirty = ((changed & 6) == 0 ? changed | (composer.changed(modifier) ? 4 : 2) : changed) | (composer.changedInstance(onDone) ? 32 : 16);
    // 2 + 16 = 18 means both parameters are unchanged, the only case where the body is skipped.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      Context context = (Context) composer.consume(AndroidLocals.localContext);
      ResourceProvider translations = (ResourceProvider) composer.consume(LocalResourceProvider.LOCAL);
      Object slot = composer.rememberedValue();
      ProviderValues empty = ComposerEmpty.EMPTY;
      if (slot == empty) {
        slot = new DiscoverRepository(context);
        composer.updateRememberedValue(slot);
      }
      DiscoverRepository store = (DiscoverRepository) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = Effects.rememberTaskScope(composer);
        composer.updateRememberedValue(slot);
      }
      TaskScope scope = (TaskScope) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = new MutableIntState(0);
        composer.updateRememberedValue(slot);
      }
      // Counter handed to every toggle action; a change in its value makes each row re-read its
      // preference.
      MutableIntState refreshKey = (MutableIntState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf("");
        composer.updateRememberedValue(slot);
      }
      // Status text shown under the buttons only when non-blank; it is handed to the confirmation
      // dialog.
      ValueState status = (MutableState) slot;
      slot = composer.rememberedValue();
      if (slot == empty) {
        slot = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(slot);
      }
      // null hides the confirmation dialog; otherwise its Boolean is passed to the dialog as
      // clearAll.
      MutableState pendingConfirm = (MutableState) slot;
      Modifier scrollable = ScrollHelpers.verticalScroll(modifier, ScrollHelpers.rememberScrollState(composer), true);
      MeasurePolicy column = ColumnHelpers.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingAlignment(17)), Alignments.CENTER_HORIZONTALLY, composer, 6);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      ComposeBundle locals = composer.currentLocals();
      Modifier materialized = ComposeHelper.materialize(composer, scrollable);
      ComposeNode.companion.getClass();
      NodeFactory factory = ComposeSlots.CONSTRUCTOR;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      ComposeHelper.set(column, ComposeSlots.SET_MEASURE_POLICY, composer);
      ComposeHelper.set(locals, ComposeSlots.SET_LOCAL_MAP, composer);
      ComposeHelper.set(keyHash, ComposeSlots.SET_COMPOSITE_KEY_HASH, composer);
      ComposeHelper.apply(composer, ComposeSlots.APPLY_ATTACHED);
      ComposeHelper.set(materialized, ComposeSlots.SET_MODIFIER, composer);
      String heading = translations.getString("discover_settings");
      FontWeights bold = FontWeights.Bold;
      long headingSize = TextUnits.sp(20);
      TextKt.Text(heading, null, DiscoverScreen.accentColor, headingSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
      String privacy = translations.getString("discover_privacy");
      long privacySize = TextUnits.sp(13);
      TextKt.Text(privacy, null, DiscoverScreen.mutedColor, privacySize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
      composer.startReplaceGroup(-1978266085);
      Boolean enabledByDefault;
      Boolean disabledByDefault;
      // Each entry is (preference key, label key, default); personalized and autoplay default to
      // true, muted and hd_mobile to false, the same defaults Discover uses when reading muted,
      // autoplay and hd_mobile.
      Iterator iterator = SharedUtils.listOf(new SettingEntry[]{new SettingEntry("personalized", "discover_personalized", enabledByDefault = Boolean.TRUE),
          new SettingEntry("autoplay", "discover_autoplay", enabledByDefault),
          new SettingEntry("muted", "discover_muted", disabledByDefault = Boolean.FALSE),
          new SettingEntry("hd_mobile", "discover_hd_mobile", disabledByDefault)}).iterator();
      ModifierCompanion base;
      while (true) {
        boolean hasNext = iterator.hasNext();
        // base is assigned on each pass so it is set when the loop exits.
        base = ModifierCompanion.INSTANCE;
        if (!hasNext) {
          break;
        }
        SettingEntry entry = (SettingEntry) iterator.next();
        String key = (String) entry.first;
        String labelKey = (String) entry.second;
        boolean defaultValue = (Boolean) entry.third;
        // Each row's remembered value is recomputed when refreshKey's value changes and reused
        // otherwise; rows get stable slots because the list order is fixed.
        boolean keyChanged = composer.changed(refreshKey.getIntValue());
        Object stored = composer.rememberedValue();
        if (keyChanged || stored == empty) {
          stored = store.prefs.getBoolean(key, defaultValue);
          composer.updateRememberedValue(stored);
        }
        boolean enabled = (Boolean) stored;
        // A different prefix marks enabled and disabled rows.
        String label = (enabled ? "\u2713 " : "\u25cb ").concat(translations.getString(labelKey));
        Modifier rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
        // The toggle captures the current enabled value, so it is rebuilt whenever that value
        // changes.
        boolean toggleChanged = composer.changedInstance(store) | composer.changed(key) | composer.changed(enabled) | composer.changedInstance(scope);
        Object toggle = composer.rememberedValue();
        if (toggleChanged || toggle == empty) {
          PreferenceToggleAction action = new PreferenceToggleAction(store, key, enabled, scope, refreshKey);
          composer.updateRememberedValue(action);
          toggle = action;
        }
        // 48 is 0x30, marking the full-width modifier static.
        ActionButton(label, rowModifier, (Function0) toggle, composer, 48, 0);
      }
      composer.endGroup(false);
      String resetLabel = translations.getString("discover_reset");
      Modifier resetModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
      Object resetSlot = composer.rememberedValue();
      if (resetSlot == empty) {
        resetSlot = new StateAction(pendingConfirm, 12);
        composer.updateRememberedValue(resetSlot);
      }
      // 432 is 0x30 | 0x180: modifier and onClick both static, so the button never compares them.
      ActionButton(resetLabel, resetModifier, (Function0) resetSlot, composer, 432, 0);
      String clearLabel = translations.getString("discover_clear");
      Modifier clearModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
      Object clearSlot = composer.rememberedValue();
      if (clearSlot == empty) {
        clearSlot = new StateAction(pendingConfirm, 3);
        composer.updateRememberedValue(clearSlot);
      }
      ActionButton(clearLabel, clearModifier, (Function0) clearSlot, composer, 432, 0);
      // The status line's group keys differ per branch so showing or hiding it keeps the slots
      // apart.
      if (!StringChecks.isBlank((String) status.getValue())) {
        composer.startReplaceGroup(-1978238800);
        TextKt.Text((String) status.getValue(), null, DiscoverScreen.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384,
            0, 131066);
      } else {
        composer.startReplaceGroup(-1223227981);
      }
      composer.endGroup(false);
      // onDone's bits move from slot 1 into ActionButton's onClick slot; 0x30 marks the modifier
      // static.
      ActionButton(translations.getString("discover_done"), SizeModifiers.fillMaxWidth(base, 1.0F), onDone, composer, dirty << 3 & 0x380 | 0x30, 0);
      // Closes the column node.
      composer.endGroup(true);
      // The confirmation dialog exists only while pendingConfirm holds a Boolean.
      Boolean pending = (Boolean) pendingConfirm.getValue();
      if (pending == null) {
        composer.startReplaceGroup(2143308761);
        composer.endGroup(false);
      } else {
        composer.startReplaceGroup(2143308762);
        boolean clearAll = pending;
        Object dismissSlot = composer.rememberedValue();
        if (dismissSlot == empty) {
          dismissSlot = new StateAction(pendingConfirm, 4);
          composer.updateRememberedValue(dismissSlot);
        }
        // The confirm content gets the scope, repository, clearAll flag, status and pendingConfirm
        // states.
        LayoutModifiers.dialog((Function0) dismissSlot, null, ComposableLambdas.remember(-111521845, new ConfirmDialogContent(translations, scope, store, clearAll, status, pendingConfirm, 0), composer), composer,
            390, 2);
        composer.endGroup(false);
      }
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScope restart = composer.endRestartGroup();
    if (restart != null) {
      // Stores a block holding the original arguments for recomposing just this panel.
      restart.updateBlock = new SettingsPanelBlock(changed, 3, modifier, onDone);
    }
  }
}
