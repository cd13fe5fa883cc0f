/*
 * Runs once per change of the previewed item and does all its work in invokeSuspend, sharing the
 * screen's MutableState holders. invoke builds a fresh instance through create and starts it with
 * Unit. The swipe is decided and logged from the old previewState and indexHolder before either is
 * overwritten, and that order must hold for the direction to be right.
 */
package app.core;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Coroutine body that runs when the previewed feed item changes (Discover's ItemChangeEffect). It logs a swipe for the item left
 * behind and an impression for the new one, then resets the per-item state.
 */
public final class PreviewImpressionTracker extends SuspendLambda implements Function2 {
    public final FeedSource player;
    public final DiscoverRepository prefs;
    public final Set dismissedIds;
    public final FeedItem currentItem;
    public final MutableState autoplayFlag;
    public final MutableState jsonConfig;
    public final MutableState loadingFlag;
    public final MutableIntState countHolder;
    public final MutableState impressionFlag;
    public final MutableIntState indexHolder;
    public final MutableState previewState;

    public PreviewImpressionTracker(FeedItem item, Set dismissedIds, FeedSource feedSource, DiscoverRepository discoverRepository, MutableState previewState, MutableIntState indexHolder, MutableState impressionFlag, MutableIntState countHolder, MutableState loadingFlag, MutableState jsonConfig, MutableState autoplayFlag, Continuation2 continuation) {
        super(2, continuation);
        this.currentItem = item;
        this.dismissedIds = dismissedIds;
        this.player = feedSource;
        this.prefs = discoverRepository;
        this.previewState = previewState;
        this.indexHolder = indexHolder;
        this.impressionFlag = impressionFlag;
        this.countHolder = countHolder;
        this.loadingFlag = loadingFlag;
        this.jsonConfig = jsonConfig;
        this.autoplayFlag = autoplayFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewImpressionTracker) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PreviewImpressionTracker(this.currentItem, this.dismissedIds, this.player, this.prefs, this.previewState, this.indexHolder, this.impressionFlag, this.countHolder, this.loadingFlag, this.jsonConfig, this.autoplayFlag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt2.throwOnFailure(obj);
        Object flagLocal = DiscoverScreen.GlobalPlayer;
        // No swipe is considered for the first item, while previewState is still null. None is
        // considered either when the old and new content ids are equal, including when both are
        // null.
        if (this.previewState.getValue() != null) {
            FeedItem feedItem = (FeedItem) this.previewState.getValue();
            String currentId = null;
            String previousId = feedItem != null && feedItem.content != null ? feedItem.content.id : null;
            FeedItem feedItem2 = this.currentItem;
            if (feedItem2 != null) {
                ContentItem contentItem = feedItem2.content;
                if (contentItem != null) {
                    currentId = contentItem.id;
                }
            }

            if (!ObjectUtils.equal(previousId, currentId)) {
                FeedItem feedItem3 = (FeedItem) this.previewState.getValue();
                feedItem3.getClass();
                String previousContentId = feedItem3.content.id;

                // An id found in dismissedIds is removed, and no swipe is logged for it. Otherwise
                // the event is swipe_next when the current page is at or past the stored index.
                // Moving from index 3 to page 4, or staying at 3, gives swipe_next, and moving to
                // page 2 gives swipe_previous.
                if (!this.dismissedIds.remove(previousContentId)) {
                    String eventName = this.player.getCurrentPage() >= this.indexHolder.getIntValue() ? "swipe_next" : "swipe_previous";
                    FeedItem feedItem4 = (FeedItem) this.previewState.getValue();
                    DiscoverScreen.logPreviewEvent(this.currentItem, this.prefs, this.impressionFlag, this.countHolder, eventName, feedItem4, 0L, 64);
                }
            }
        }
        // The stored index, preview item, counter and loading flag are reset for the new item only
        // after the swipe has been logged.
        this.indexHolder.setIntValue(this.player.getCurrentPage());
        this.previewState.setValue(this.currentItem);
        this.countHolder.setIntValue(0);
        this.loadingFlag.setValue(Boolean.FALSE);
        MutableState autoplayState = this.autoplayFlag;
        DiscoverRepository discoverRepository = this.prefs;
        // autoplayFlag becomes true when either the stored autoplay preference or the
        // previewAutoplay config entry is false, each defaulting to true when absent. When both
        // are true, it becomes false.
        autoplayState.setValue(Boolean.valueOf(!discoverRepository.prefs.getBoolean("autoplay", true) || !((JSONObject) this.jsonConfig.getValue()).optBoolean("previewAutoplay", true)));
        if (this.currentItem != null) {
            // An impression is logged only for a non-null new item, with no previous item passed.
            DiscoverScreen.logPreviewEvent(this.currentItem, this.prefs, this.impressionFlag, this.countHolder, "preview_impression", null, 0L, 96);
        }

        return UnitValue.INSTANCE;
    }
}
