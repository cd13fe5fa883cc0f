package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * One episode of the chosen season in the title panel (AdsOverlayLambda case 0): a button with the
 * episode's label that hands the series, season and episode to onPlay.
 */
public final class ListItemContent implements Function4 {
    public final List items;
    public final ContentItem item;
    public final Function3 onPlay;

    public ListItemContent(List items, boolean wide, Counter2 episodeIndex, SeriesNavigationStore navigation,
            ContentItem item, ActivationBatch strings, Function3 onPlay, Counter2 seasonIndex, MutableState player) {
        this.items = items;
        this.item = item;
        this.onPlay = onPlay;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        EpisodeItem episode = (EpisodeItem) items.get((Integer) index);
        HomeContent.button((Composer) composer, episode.label, () -> onPlay.invoke(item, episode.season, episode.episode),
                HomeContent.padded());
        return Unit.INSTANCE;
    }
}
