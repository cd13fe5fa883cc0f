/*
 * Composes a screen body in three stages. It opens a layout node carrying a remembered pair, the
 * composer's bundle, a hash of the composer id and a themed background brush. Next it may add a
 * tab bar, built by KeyNavigation.DiscoverTabs, which is left out only on the discover screen
 * while loadingState is false. Last, it renders a ComposeContentLambda under two composition
 * locals. That lambda receives nearly every captured field plus loadingState, so this class mostly
 * ferries constructor values to it. When the composer has nothing to redo, the whole node is
 * skipped.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is assigned once in the constructor; invoke reads screen, title, tabIndex, items,
 * offset, onTabChange, colors and loadingState itself, and all fields but title, offset and colors
 * also go to the content lambda.
 */
public final class DiscoverContent implements Function2 {
    public final String screen;
    public final String title;
    public final int tabIndex;
    public final Set items;
    public final int offset;
    public final Function1 onTabChange;
    public final SourceInfo colors;
    public final MutableState loadingState;
    public final List sections;
    public final Map strings;
    public final Map imageMap;
    public final boolean showHeader;
    public final List badges;
    public final ContentShape shape;
    public final String route;
    public final ItemLayoutConfig modifier;
    public final String contentDescription;
    public final int spanCount;
    public final int minItems;
    public final String subtitle;
    public final int maxLines;
    public final SourceFlags textStyle;
    public final ItemLayoutConfig contentPadding;
    public final String tag;
    public final boolean enabled;
    public final boolean visible;
    public final String hint;
    public final String footer;
    public final boolean compact;
    public final Function1 onItemClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    public final Function2 onBind;
    public final Function1 onRefresh;
    public final List headers;
    public final List footers;
    public final Function1 onScroll;
    public final Function1 onVisible;
    public final Function2 onNavigate;
    public final Function2 onPlay;
    public final Function0 onBack;
    public final Function2 onAction;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final Function0 onOpen;
    public final Function0 onSwipe;
    public final boolean refreshing;
    public final Function0 onEmpty;
    public final AdPolicy scrollState;
    /**
     * Declared as ListStateHolder, but the constructor accepts only a ListStateHolderImpl, so the
     * stored value is that implementation or null.
     */
    public final ListStateHolder listState;
    public final Function1 onItemBound;
    public final Function0 onEnd;
    public final Function1 onStart;
    public final Function1 onProgress;
    public final Function1 onFinish;

    public DiscoverContent(String screen, String title, int tabIndex, Set items, int offset, Function1 onTabChange,
            SourceInfo colors, MutableState loadingState, List sections, Map strings, Map imageMap, boolean showHeader,
            List badges, ContentShape shape, String route, ItemLayoutConfig modifier, String contentDescription,
            int spanCount, int minItems, String subtitle, int maxLines, SourceFlags textStyle,
            ItemLayoutConfig contentPadding, String tag, boolean enabled, boolean visible, String hint, String footer,
            boolean compact, Function1 onItemClick, Function1 onLongClick, Function1 onDismiss, Function2 onBind,
            Function1 onRefresh, List headers, List footers, Function1 onScroll, Function1 onVisible,
            Function2 onNavigate, Function2 onPlay, Function0 onBack, Function2 onAction, Function0 onRetry,
            Function0 onClose, Function0 onOpen, Function0 onSwipe, boolean refreshing, Function0 onEmpty,
            AdPolicy scrollState, ListStateHolderImpl listState, Function1 onItemBound, Function0 onEnd,
            Function1 onStart, Function1 onProgress, Function1 onFinish) {
        this.screen = screen;
        this.title = title;
        this.tabIndex = tabIndex;
        this.items = items;
        this.offset = offset;
        this.onTabChange = onTabChange;
        this.colors = colors;
        this.loadingState = loadingState;
        this.sections = sections;
        this.strings = strings;
        this.imageMap = imageMap;
        this.showHeader = showHeader;
        this.badges = badges;
        this.shape = shape;
        this.route = route;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.spanCount = spanCount;
        this.minItems = minItems;
        this.subtitle = subtitle;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.tag = tag;
        this.enabled = enabled;
        this.visible = visible;
        this.hint = hint;
        this.footer = footer;
        this.compact = compact;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onBind = onBind;
        this.onRefresh = onRefresh;
        this.headers = headers;
        this.footers = footers;
        this.onScroll = onScroll;
        this.onVisible = onVisible;
        this.onNavigate = onNavigate;
        this.onPlay = onPlay;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.onOpen = onOpen;
        this.onSwipe = onSwipe;
        this.refreshing = refreshing;
        this.onEmpty = onEmpty;
        this.scrollState = scrollState;
        this.listState = listState;
        this.onItemBound = onItemBound;
        this.onEnd = onEnd;
        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composer = (Composer) scope;
        int flags = (Integer) changed;
        // The second argument is false only when the low two bits are exactly 2, and shouldExecute
        // combines it with bit 0 to decide whether to build or skip.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ThemeColor color = ThemeColors.DEFAULT;
            RememberedPair pair = RememberedValueKt.rememberPair(RoundingUtils.DEFAULT_ROUNDING,
                    AdCallbacks.DEFAULT_CALLBACKS, composer, 0);
            // Long.hashCode folds the 64-bit id into an int by xoring its high and low halves.
            int uniqueId = Long.hashCode(composer.uniqueId);
            ComposeBundle bundle = composer.getBundle();
            BrushSpec brush = ComposeHelper.backgroundBrush(composer, color);
            ComposeSingletons.INSTANCE.getClass();
            LocalProviderFactory factory = ComposeSlots.NODE_FACTORY;
            // A fresh node is built from NODE_FACTORY while the composer is inserting; otherwise
            // the existing node is reused, and the update calls below act on whichever node is
            // current.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Pair, bundle, id hash, apply hook and brush are pushed in this order through their
            // slot setters before any child group starts.
            ComposeHelper.update(pair, ComposeSlots.SET_PAIR, composer);
            ComposeHelper.update(bundle, ComposeSlots.SET_BUNDLE, composer);
            ComposeHelper.update(uniqueId, ComposeSlots.SET_KEY_HASH, composer);
            ComposeHelper.applySlot(composer, ComposeSlots.APPLY_HOOK);
            ComposeHelper.update(brush, ComposeSlots.SET_BRUSH, composer);
            String screen = this.screen;
            boolean isDiscover = screen.equals("discover");
            int tabIndex = this.tabIndex;
            Set items = this.items;
            Function1 onTabChange = this.onTabChange;
            MutableState loadingState = this.loadingState;
            // Unboxes loadingState, so a null value throws here on the discover screen; the empty
            // group is taken only for discover while not loading.
            if (isDiscover && !(Boolean) loadingState.getValue()) {
                // Each branch opens a group with its own key, and the single endGroup(false) after
                // the if closes whichever one ran.
                composer.startGroup(-1291708174);
            } else {
                composer.startGroup(1760596399);
                int size = items.size();
                // The position passed to the tabs is offset plus the item count; offset 20 with 5
                // items gives 25.
                int index = this.offset + size;
                // In this branch the screen is either not discover or loading is true, so this is
                // true exactly when the screen is discover.
                boolean showLoading = screen.equals("discover") && (Boolean) loadingState.getValue();
                boolean changedTab = composer.changed(onTabChange);
                Object value = composer.rememberedValue();
                // The change handler, which also captures loadingState, is rebuilt only when
                // onTabChange changes or the slot is still empty.
                if (changedTab || value == ComposerEmpty.EMPTY) {
                    value = new TextChangeHandler(onTabChange, loadingState, 0);
                    composer.updateRememberedValue(value);
                }
                Function1 callback = (Function1) value;
                KeyNavigation.DiscoverTabs(this.title, tabIndex, index, showLoading, callback, composer, 0);
            }
            composer.endGroup(false);
            // The content sees the current colors value and the loading flag through these two
            // locals.
            ProvidedValue[] providers = new ProvidedValue[2];
            providers[0] = Locals.colorsLocal.provides(colors.value);
            CompositionLocal loadingLocal = DiscoverScreen.flagLocal;
            Boolean value = (Boolean) loadingState.getValue();
            // Throws NullPointerException if loadingState holds null, before the value is
            // provided.
            value.getClass();
            providers[1] = loadingLocal.provides(value);
            ListBuilderUtils.provideLocals(providers,
                    AppHelpers.rememberCoroutineHolder(1110570800,
                    new ComposeContentLambda(screen, this.sections, tabIndex, strings, imageMap, showHeader, badges,
                    shape, items, this.route, modifier, contentDescription, spanCount, minItems, subtitle, maxLines,
                    textStyle, contentPadding, tag, enabled, this.visible, hint, footer, compact, onItemClick,
                    onTabChange, onLongClick, onDismiss, onBind, onRefresh, headers, footers, onScroll, onVisible,
                    onNavigate, onPlay, onBack, onAction, onRetry, onClose, onOpen, onSwipe, refreshing, onEmpty,
                    scrollState, listState, onItemBound, onEnd, onStart, onProgress, onFinish, loadingState),
                    composer), composer, 56);
            // Pairs with startNode, closing the node after its tab group and content.
            composer.endGroup(true);
        } else {
            // Keeps the node from the previous pass without rebuilding the tabs or the content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
