/*
 * The composable body of a video source screen. It finds the hosting window through the parent
 * view, remembers a window callback, and emits a box layout node. Inside the box it picks one
 * DiscoverOverlay player based on the link's url prefix and the stream's type string. All sixteen
 * constructor arguments are captured in fields and read only by invoke. Each remembered callback
 * is rebuilt only when one of the values it captures changes.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoSourceScreen implements Function2 {
    public final String $autoPlay;
    public final boolean $autoPlayNext;
    public final String $cloudflareState;
    public final MutableState $item;
    public final SharedPreferences $itemId;
    public final Function0 $downloadQuality;
    public final VideoLink $onBack;
    public final PlaybackStream $onLinkClick;
    public final CatalogApi $onSearch;
    public final Function2 $onNavigate;
    public final Function1 $onSelectQuality;
    public final Function1 $onNavHostReady;
    public final MutableState $onAutoPlayChange;
    public final MutableState $poster;
    public final CoroutineScope2 $parentalPin;
    public final MutableState $historyEnabled;

    public VideoSourceScreen(VideoLink videoLink, PlaybackStream layoutScope, CatalogApi catalogApi, Function2 function2, Function1 function1, Function1 function12, boolean z, MutableState mutableState, MutableState mutableState2, CoroutineScope2 coroutineScope2, MutableState mutableState3, SharedPreferences sharedPreferences, String str, String str2, Function0 function0, MutableState mutableState4) {
        this.$onBack = videoLink;
        this.$onLinkClick = layoutScope;
        this.$onSearch = catalogApi;
        this.$onNavigate = function2;
        this.$onSelectQuality = function1;
        this.$onNavHostReady = function12;
        this.$autoPlayNext = z;
        this.$poster = mutableState;
        this.$item = mutableState2;
        this.$parentalPin = coroutineScope2;
        this.$historyEnabled = mutableState3;
        this.$itemId = sharedPreferences;
        this.$cloudflareState = str;
        this.$autoPlay = str2;
        this.$downloadQuality = function0;
        this.$onAutoPlayChange = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // When composer.shouldExecute rejects the flags, the whole body is skipped through
        // skipToGroupEnd and nothing is recomposed.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // window is found only when the local view's parent is a ComposeViewHolder. Otherwise
            // it is null, and the players below receive null.
            ViewParent parent = ((View) composer.consume(ComposeOwner.LOCAL_VIEW)).getParent();
            boolean isHolder = parent instanceof ComposeViewHolder;
            Window noWindow = null;
            ComposeViewHolder holder;
            if (isHolder) {
                holder = (ComposeViewHolder) parent;
            } else {
                holder = null;
            }
            Window window = holder != null ? holder.window : noWindow;
            boolean windowChanged = composer.changedInstance(window);
            Object windowCallback = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            // The callback is rebuilt only when the window instance changes or nothing is
            // remembered yet, which ComposerEmpty.EMPTY signals.
            if (windowChanged || windowCallback == empty) {
                windowCallback = new SwitchLambda(window, 1);
                composer.updateRememberedValue(windowCallback);
            }
            ErrorScreen.rememberLambda(window, (Function1) windowCallback, composer);
            Modifier modifier = LayoutModifiers.getIme(Alignment.CENTER, Arrangement.START, ColorKt.TRANSPARENT);
            MeasurePolicy measurePolicy = BoxHelpers.boxMeasurePolicy(AdCallbacks.DEFAULT_POLICY, false);
            int keyHash = Long.hashCode(composer.compositeKey);
            ComposeBundle locals = composer.currentRecomposeScope();
            Modifier then = Messages.layoutWrapperInstance(composer, modifier);
            ComposeDefaults.INSTANCE.getClass();
            NodeFactory constructor = ComposeSlots.CONSTRUCTOR;
            composer.startReusableNode();
            // While inserting, a new node is created. On recomposition the existing node is
            // reused, and the updateFrom calls below refresh its measure policy, locals, key and
            // modifier.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Messages.updateFrom$default(measurePolicy, ComposeSlots.SET_MEASURE_POLICY, composer);
            Messages.updateFrom$default(locals, ComposeSlots.SET_LOCAL_SCOPE, composer);
            Messages.updateFrom$default(keyHash, ComposeSlots.SET_KEY, composer);
            Messages.applyCompositeKey(composer, ComposeSlots.SET_RESOLVED);
            Messages.updateFrom$default(then, ComposeSlots.SET_MODIFIER, composer);
            VideoLink link = this.$onBack;
            // A url starting with akwam: selects the akwam player unless the stream type starts
            // with offline_download:. For example, url akwam:x with type offline_download:y falls
            // through to the offline branch.
            boolean isAkwam = StringUtils.startsWith(link.url, "akwam:", false);
            PlaybackStream lscope = this.$onLinkClick;
            CatalogApi catalogApi = this.$onSearch;
            Function2 onNavigate = this.$onNavigate;
            Function1 onSelectQuality = this.$onSelectQuality;
            Function1 onNavHostReady = this.$onNavHostReady;
            if (isAkwam && !StringUtils.startsWith(lscope.type, "offline_download:", false)) {
                // Each branch has its own fixed group key, so the composer can tell branches apart
                // when the chosen player changes between compositions.
                composer.startReplaceableGroup(1752447981);
                DiscoverOverlay.akwamPlayer(link, catalogApi, onNavigate, onSelectQuality, onNavHostReady, composer, 72);
                composer.endReplaceableGroup(false);
            } else {
                String type = lscope.type;
                String key = lscope.url;
                // dailymotion_embed is matched exactly. cinesrc_web and web go to the final else
                // branch, which renders the web player.
                if (StringUtils.equals(type, "dailymotion_embed")) {
                    composer.startReplaceableGroup(1752453817);
                    DiscoverOverlay.dailymotionPlayer(key, window, composer, 0);
                    composer.endReplaceableGroup(false);
                } else if (!StringUtils.equals(type, "cinesrc_web") && !StringUtils.equals(type, "web")) {
                    // Downloaded streams pass Strings.substringAfter on type at ':' as the
                    // player's second argument, along with the link's size.
                    if (StringUtils.startsWith(type, "offline_download:", true)) {
                        composer.startReplaceableGroup(1752502608);
                        DiscoverOverlay.videoPlayer(lscope.url, Strings.substringAfter(':', type, type), link.sizeBytes, onNavigate, onSelectQuality, onNavHostReady, null, composer, 0, 64);
                        composer.endReplaceableGroup(false);
                    } else if (type.equalsIgnoreCase("cineb_direct")) {
                        composer.startReplaceableGroup(1752516839);
                        DiscoverOverlay.videoPlayer(lscope.url, null, link.sizeBytes, onNavigate, onSelectQuality, onNavHostReady, null, composer, 0, 66);
                        composer.endReplaceableGroup(false);
                    } else if (type.equalsIgnoreCase("youtube")) {
                        composer.startReplaceableGroup(1752528359);
                        DiscoverOverlay.youtubePlayer(key, composer, 0);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1752530247);
                        DiscoverOverlay.videoPlayer(lscope.url, null, link.sizeBytes, onNavigate, onSelectQuality, onNavHostReady, null, composer, 0, 66);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    // Web player branch. It reads the history, poster and item states, so a change
                    // to any of them recomposes this branch.
                    composer.startReplaceableGroup(1752462999);
                    String str = lscope.url;
                    MutableState historyState = this.$historyEnabled;
                    SubtitleTrackResult playerConfig = (SubtitleTrackResult) historyState.getValue();
                    MutableState posterState = this.$poster;
                    String str2 = (String) posterState.getValue();
                    MutableState itemState = this.$item;
                    String str3 = (String) itemState.getValue();
                    // The bitwise | makes every changed or changedInstance call run each time.
                    // Short-circuiting would skip some of them, and the composer tracks these
                    // calls in order.
                    boolean changed = composer.changed(posterState) | composer.changed(itemState);
                    CoroutineScope2 coroutineScope2 = this.$parentalPin;
                    boolean changed2 = changed | composer.changedInstance(coroutineScope2) | composer.changedInstance(catalogApi) | composer.changedInstance(link) | composer.changed(historyState);
                    Object configCallback = composer.rememberedValue();
                    // The ConfigListener is rebuilt only when one of the six values it captures
                    // changes, or when nothing is remembered yet.
                    if (changed2 || configCallback == empty) {
                        ConfigListener listener = new ConfigListener(coroutineScope2, posterState, itemState, catalogApi, link, historyState);
                        composer.updateRememberedValue(listener);
                        configCallback = listener;
                    }
                    Function1 function1 = (Function1) (FunctionBase) configCallback;
                    SharedPreferences sharedPreferences = this.$itemId;
                    boolean changed3 = composer.changedInstance(sharedPreferences);
                    Object prefsCallback = composer.rememberedValue();
                    if (changed3 || prefsCallback == empty) {
                        // The preferences callback is keyed only on the SharedPreferences
                        // instance.
                        prefsCallback = new SwitchLambda(sharedPreferences, 2);
                        composer.updateRememberedValue(prefsCallback);
                    }
                    Function1 prefsFunction = (Function1) prefsCallback;
                    // Unboxing requires this state to hold a non-null Boolean.
                    boolean z = (Boolean) this.$onAutoPlayChange.getValue();
                    boolean z2 = link.isDirect;
                    long j = link.sizeBytes;
                    DiscoverOverlay.webPlayer(str, window, this.$autoPlayNext, playerConfig, str2, str3, function1, prefsFunction, this.$cloudflareState, this.$autoPlay, z, z2, j, onNavigate, this.$downloadQuality, onSelectQuality, onNavHostReady, composer, 4096);
                    composer.endReplaceableGroup(false);
                }
            }
            // Closes the group that encloses the chosen player branch.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
