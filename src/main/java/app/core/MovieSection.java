package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A film's section of the title panel (AdsOverlayLambda case 0): Watch, which hands the film to
 * onPlay (no season or episode), and the "preparing" line while its source loads (loading).
 */
public final class MovieSection implements Function3 {
    public final ContentItem item;
    public final ActivationBatch strings;
    public final Function3 onPlay;
    public final MutableState loading;

    public MovieSection(ContentItem item, boolean wide, ActivationBatch strings, Function3 onPlay,
            MutableState playerView, MutableState loading) {
        this.item = item;
        this.strings = strings;
        this.onPlay = onPlay;
        this.loading = loading;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        HomeContent.button(c, strings.getString("access_prompt_watch_free"), () -> onPlay.invoke(item, null, null),
                HomeContent.padded());
        if (Boolean.TRUE.equals(loading.getValue())) {
            HomeContent.text(c, strings.getString("preparing_source"), AppColors.mutedText, 13f, false, HomeContent.padded());
        }
        return Unit.INSTANCE;
    }
}
