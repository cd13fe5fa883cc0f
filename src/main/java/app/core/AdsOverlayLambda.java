/*
 * Builds one of two things, chosen by caseIndex, which is fixed by the constructor used. In case 0
 * it fills a ListContentBuilder: a header block first, then either a single movie section or the
 * content list, the overlay items or an error block, and a footer block last. In any other case it
 * creates a bridge cache entry, an IMA ads loader and an ExoPlayer, attaches them to the stored
 * PlayerView, loads one media item with an ad tag, and returns a PlayerDisposer. Both cases share
 * the MutableState and Counter2 fields. They read some of these fields directly and hand them to
 * the section objects, listeners and disposer they build.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.impl.AdsUris;
import com.google.ads.interactivemedia.v3.impl.BridgeCache;
import com.google.ads.interactivemedia.v3.impl.BridgeEntry;
import com.google.ads.interactivemedia.v3.impl.BridgeOptions;
import com.google.ads.interactivemedia.v3.impl.data.BridgeConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AdsOverlayLambda implements Function1 {
    /**
     * 0 is set by the ContentItem constructor and 1 by the Context constructor; invoke handles 0
     * as the list case and any other value as the player case.
     */
    public final int caseIndex;
    /**
     * The four Object slots change type with caseIndex. In case 0 they hold ContentItem,
     * ActivationBatch, Function3 and SeriesNavigationStore. In case 1 they hold Context,
     * ChapterInfo and two MutableState values. invoke casts them back by case, so a slot must
     * match the constructor that set caseIndex.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean audioEnabled;
    public final MutableState playerViewState;
    public final MutableState adPlayerState;
    public final MutableState contentState;
    public final MutableState playerHolderState;
    public final MutableState adStateOverlay;
    public final MutableState errorState;
    public final Counter2 isAdState;
    public final Counter2 positionState;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * List-building variant: contentItem goes to primary, activationBatch to secondary, function3
     * to tertiary and seriesNavigationStore to quaternary.
     */
    public AdsOverlayLambda(ContentItem contentItem, boolean audioEnabled, ActivationBatch activationBatch, Function3 function3, MutableState playerViewState, MutableState adPlayerState, MutableState contentState, Counter2 isAdState, MutableState playerHolderState, SeriesNavigationStore seriesNavigationStore, Counter2 positionState, MutableState adStateOverlay, MutableState errorState) {
        this.caseIndex = 0;
        this.primary = contentItem;
        this.audioEnabled = audioEnabled;
        this.secondary = activationBatch;
        this.tertiary = function3;
        this.playerViewState = playerViewState;
        this.adPlayerState = adPlayerState;
        this.contentState = contentState;
        this.isAdState = isAdState;
        this.playerHolderState = playerHolderState;
        this.quaternary = seriesNavigationStore;
        this.positionState = positionState;
        this.adStateOverlay = adStateOverlay;
        this.errorState = errorState;
    }

    /**
     * Player variant: context goes to primary and chapterInfo to secondary. The tertiary and
     * quaternary states are passed on to AdsEventListener, PlayerStateListener and PlayerDisposer.
     */
    public AdsOverlayLambda(Context context,
                            ChapterInfo chapterInfo,
                            boolean audioEnabled,
                            MutableState playerViewState,
                            MutableState adPlayerState,
                            MutableState contentState,
                            MutableState playerHolderState,
                            MutableState adStateOverlay,
                            MutableState errorState,
                            Counter2 isAdState,
                            Counter2 positionState,
                            MutableState tertiary,
                            MutableState quaternary)
    {
        this.caseIndex = 1;
        this.primary = context;
        this.secondary = chapterInfo;
        this.audioEnabled = audioEnabled;
        this.playerViewState = playerViewState;
        this.adPlayerState = adPlayerState;
        this.contentState = contentState;
        this.playerHolderState = playerHolderState;
        this.adStateOverlay = adStateOverlay;
        this.errorState = errorState;
        this.isAdState = isAdState;
        this.positionState = positionState;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object object) {
        int caseIndex = this.caseIndex;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (caseIndex) {
            case 0: {
                ContentItem contentItem = (ContentItem) primary;
                ActivationBatch activationBatch = (ActivationBatch) secondary;
                Function3 function3 = (Function3) tertiary;
                SeriesNavigationStore seriesNavigationStore = (SeriesNavigationStore) quaternary;
                ListContentBuilder builder = (ListContentBuilder) object;
                boolean audioEnabled = this.audioEnabled;
                // The header block is added before anything else for every content type.
                DialogViewHolder dialogViewHolder = new DialogViewHolder(2, contentItem, audioEnabled);
                ListContentBuilder.item(builder, new ComposableBlock(551163288, dialogViewHolder, true));
                ContentType type = contentItem.type;
                ContentType movie = ContentType.MOVIE;
                MutableState adPlayerState = this.adPlayerState;
                // A MOVIE gets a single MovieSection that also receives the player-view and
                // ad-player states; any other type goes through the list and overlay checks below.
                if (type == movie) {
                    MutableState playerViewState = this.playerViewState;
                    MovieSection movieSection = new MovieSection(contentItem, audioEnabled, activationBatch, function3, playerViewState, adPlayerState);
                    ListContentBuilder.item(builder, new ComposableBlock(681827507, movieSection, true));
                } else {
                    ValueProvider adPlayerValue = adPlayerState;
                    MutableState contentState = this.contentState;
                    // contentState must hold a List; an empty list means no ContentListSection is
                    // added.
                    boolean empty = ((List) contentState.getValue()).isEmpty();
                    Counter2 isAdState = this.isAdState;
                    MutableState playerHolderState = this.playerHolderState;
                    Counter2 positionState = this.positionState;
                    if (!empty) {
                        ContentListSection listSection = new ContentListSection(activationBatch, contentState, isAdState, playerHolderState, seriesNavigationStore, contentItem, positionState);
                        ListContentBuilder.item(builder, new ComposableBlock(-1305074345, listSection, true));
                    }
                    ValueProvider adStateOverlay = this.adStateOverlay;
                    // A non-empty overlay list adds a header block (ScreenContentLambda variant 1)
                    // and then one lazy item per element. When this list is non-empty, the error
                    // block below is never added.
                    if (!((List) adStateOverlay.getValue()).isEmpty()) {
                        ScreenContentLambda sectionHeader = new ScreenContentLambda(activationBatch, 1);
                        ListContentBuilder.item(builder, new ComposableBlock(2056901518, sectionHeader, true));
                        List items = (List) adStateOverlay.getValue();
                        ResultMapper keySelector = new ResultMapper(4);
                        // The list size sets the number of lazy slots. With three elements, for
                        // example, itemContent renders three slots, each keyed through
                        // ItemKeyMapper and typed through ListItemTypeProvider over the same list.
                        int size = items.size();
                        ItemKeyMapper keyMapper = new ItemKeyMapper(13, keySelector, items);
                        ListItemTypeProvider typeProvider = new ListItemTypeProvider(items, 11);
                        ListItemContent itemContent = new ListItemContent(items, audioEnabled, isAdState, seriesNavigationStore, contentItem, activationBatch, function3, positionState, playerHolderState);
                        builder.items(size, keyMapper, typeProvider, new ComposableBlock(802480018, itemContent, true));
                    } else if (!(Boolean) adPlayerValue.getValue() && positionState.getIntValue() >= 0) {
                        MutableState errorState = this.errorState;
                        ContentLambdaInvoker invoker = new ContentLambdaInvoker(2, activationBatch, errorState);
                        ListContentBuilder.item(builder, new ComposableBlock(1997372727, invoker, true));
                    }
                }
                // The footer (ScreenContentLambda variant 2) is appended last, in both the movie
                // and the non-movie paths.
                ScreenContentLambda footer = new ScreenContentLambda(activationBatch, 2);
                ListContentBuilder.item(builder, new ComposableBlock(2105820559, footer, true));
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) primary;
                ChapterInfo chapterInfo = (ChapterInfo) secondary;
                String adTagUrl = chapterInfo.adTagUrl;
                MutableState tertiaryState = (MutableState) tertiary;
                MutableState quaternaryState = (MutableState) quaternary;
                DialogContext scope = (DialogContext) object;
                // With no PlayerView stored yet, nothing is created and a disposal result with an
                // empty body is returned.
                PlayerView playerView = (PlayerView) this.playerViewState.getValue();
                Object result;
                if (playerView == null) {
                    result = (DisposableEffectResult) () -> { };
                } else {
                    ImaSdkFactory.getInstance();
                    ImaSdkSettings settings = new ImaSdkSettings();
                    ImaSdkFactory factory = ImaSdkFactory.getInstance();
                    Context applicationContext = context.getApplicationContext();
                    BridgeCache bridgeCache = ImaSdkFactory.bridgeCache;
                    Uri baseUri = AdsUris.BASE_URI;
                    String packageName = applicationContext.getPackageName();
                    BridgeOptions options = BridgeOptions.DEFAULT;
                    long initTimestamp = ImaSdkFactory.initTimestamp;
                    // The configuration combines the base URI, the settings data, the app package
                    // name, the default options and the factory's init timestamp. It is compared
                    // with the cached bridge below.
                    BridgeConfiguration configuration = BridgeConfiguration.create(baseUri, settings.settingsData, packageName, options, initTimestamp);
                    ExecutorService service = factory.getExecutor();
                    // Reuse the cached bridge unless its configuration changed.
                    ArrayList entries = bridgeCache.entries;
                    // Only the first cache entry is consulted. An empty list gets a new bridge; a
                    // first entry whose configuration differs is removed and a new bridge is
                    // appended in its place.
                    if (!entries.isEmpty()) {
                        if (!configuration.equals(((BridgeEntry) entries.get(0)).getConfiguration())) {
                            entries.remove(0);
                            entries.add(BridgeCache.create(applicationContext, configuration, service));
                        }
                    } else {
                        entries.add(BridgeCache.create(applicationContext, configuration, service));
                    }
                    Context adsContext = context.getApplicationContext();
                    MutableState adPlayerState = this.adPlayerState;
                    MutableState contentState = this.contentState;
                    MutableState playerHolderState = this.playerHolderState;
                    MutableState adStateOverlay = this.adStateOverlay;
                    MutableState errorState = this.errorState;
                    Counter2 isAdState = this.isAdState;
                    Counter2 positionState = this.positionState;
                    // This listener receives every shared state plus the two extra states, and is
                    // installed on the ads loader as its ad event listener.
                    AdsEventListener eventListener = new AdsEventListener(adPlayerState, contentState, playerHolderState, adStateOverlay, errorState, isAdState, positionState, tertiaryState, quaternaryState);
                    // 10000 ms, that is 10 seconds, is given as the ad preload timeout.
                    ImaAdsLoader adsLoader = new ImaAdsLoader.Builder(adsContext).setAdPreloadTimeoutMs(10000L)
                            .setAdEventListener(eventListener).setImaSdkSettings(settings).build();
                    DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                    // Every ads configuration resolves to this same adsLoader, and playerView is
                    // passed as the view that ad insertion uses.
                    mediaSourceFactory.setLocalAdInsertionComponents(adsConfiguration -> adsLoader, playerView);
                    ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
                    playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                    ExoPlayer player = playerBuilder.build();
                    PlayerStateListener stateListener = new PlayerStateListener(contentState, adPlayerState, playerHolderState, adStateOverlay, isAdState, tertiaryState, quaternaryState, player, positionState);
                    // The player is stored in playerHolderState, set on the view and set on the
                    // ads loader before the media item is set and prepared. An ImaAdsLoader needs
                    // its player set before the player is prepared.
                    playerHolderState.setValue(player);
                    playerView.setPlayer(player);
                    adsLoader.setPlayer(player);
                    player.addListener(stateListener);
                    // The content URI points to a resource in this app's package, referenced by
                    // numeric id.
                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820551");
                    // The check is case-sensitive (ignoreCase is false). When the tag contains
                    // "correlator=", chapterInfo.correlator is concatenated directly onto it, so a
                    // tag ending in "correlator=" with a correlator of 123 becomes
                    // "...correlator=123". Otherwise the tag is used as is.
                    Uri adTagUri = Uri.parse(kotlin.text.StringsKt.contains(adTagUrl, "correlator=", false) ? adTagUrl + chapterInfo.correlator : adTagUrl);
                    MediaItem.AdsConfiguration adsConfiguration = new MediaItem.AdsConfiguration.Builder(adTagUri).build();
                    player.setMediaItem(new MediaItem.Builder().setUri(uri).setAdsConfiguration(adsConfiguration).build());
                    player.prepare();
                    boolean audioEnabled = this.audioEnabled;
                    // audioEnabled drives both volume and autoplay: true gives volume 1.0 and
                    // starts playing when ready, false gives volume 0.0 and stays paused after
                    // prepare.
                    player.setVolume(audioEnabled ? 1.0F : 0.0F);
                    player.setPlayWhenReady(audioEnabled);
                    // The disposer keeps the player, listener, loader, view, scope and two states;
                    // it is this branch's return value.
                    result = new PlayerDisposer(player, stateListener, adsLoader, playerView, scope, tertiaryState, playerHolderState);
                }
                return result;
            }
        }
    }
}
