package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A series' seasons in the title panel (AdsOverlayLambda case 0): one button a season (the
 * MediaSeason list in seasons); a click picks that season's index (selected).
 */
public final class ContentListSection implements Function3 {
    public final ActivationBatch strings;
    public final MutableState seasons;
    public final Counter2 selected;

    public ContentListSection(ActivationBatch strings, MutableState seasons, Counter2 episodeIndex,
            MutableState player, SeriesNavigationStore navigation, ContentItem item, Counter2 selected) {
        this.strings = strings;
        this.seasons = seasons;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        List list = (List) seasons.getValue();
        for (int i = 0; i < list.size(); i++) {
            MediaSeason season = (MediaSeason) list.get(i);
            int index = i;
            String label = (i == selected.getIntValue() ? "\u25B6 " : "") + season.name;
            HomeContent.button(c, label, () -> {
                selected.setValue(index);
                return Unit.INSTANCE;
            }, HomeContent.padded());
        }
        return Unit.INSTANCE;
    }
}
