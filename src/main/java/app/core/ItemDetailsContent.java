package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The content of Discover's "More" dialog for the shown item: its title and the feedback actions
 * (hide this title, not interested, already watched). Each is recorded and sent at once, and the
 * title leaves the feed; Details opens the title sheet.
 */
public final class ItemDetailsContent implements Function2 {
    private static final String[] ACTIONS = {"hide_title", "not_interested", "already_watched"};

    public final ResourceProvider translations;
    public final FeedItem item;
    public final DiscoverRepository store;
    public final TaskScope scope;
    public final MutableState feed;
    public final MutableIntState previewIndex;
    public final MutableState detailsVisible;
    public final MutableState selectedTitle;

    public ItemDetailsContent(ResourceProvider translations, FeedItem item, DiscoverRepository store, TaskScope scope, MutableState feed,
            MutableIntState previewIndex, MutableState detailsVisible, MutableState selectedTitle) {
        this.translations = translations;
        this.item = item;
        this.store = store;
        this.scope = scope;
        this.feed = feed;
        this.previewIndex = previewIndex;
        this.detailsVisible = detailsVisible;
        this.selectedTitle = selectedTitle;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (item == null) {
            return kotlin.Unit.INSTANCE;
        }
        OverlayNodes.text(composer, item.content.title, AppColors.textPrimary, 18f, true);
        OverlayNodes.button(composer, translations.getString("discover_details"), () -> {
            detailsVisible.setValue(Boolean.FALSE);
            selectedTitle.setValue(item.content);
            return kotlin.Unit.INSTANCE;
        });
        for (String action : ACTIONS) {
            OverlayNodes.button(composer, translations.getString("discover_" + action), () -> {
                hide(action);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Records the feedback, takes every card of the title out of the feed and sends the queued events. */
    private void hide(String event) {
        DiscoverScreen.logPreviewEvent(item, store, feed, previewIndex, event, null, 0L, 0x60);
        detailsVisible.setValue(Boolean.FALSE);
        DiscoverFeed held = DiscoverScreen.currentFeed(feed);
        if (held != null) {
            List<FeedItem> kept = new ArrayList<>();
            for (FeedItem card : held.cards) {
                if (!card.content.id.equals(item.content.id)) {
                    kept.add(card);
                }
            }
            feed.setValue(DiscoverFeed.copy$default(held, new ArrayList(kept), null, 8));
        }
        CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, (receiver, continuation) -> {
            try {
                return store.fetchAndStoreEvents(0);
            } catch (Exception e) {
                return kotlin.Unit.INSTANCE;
            }
        }, 0);
    }
}
