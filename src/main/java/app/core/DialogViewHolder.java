/*
 * Composes a title's header lines: its name, larger in the wide layout, then a line of facts, then
 * the overview when it has one.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The title panel's header item (AdsOverlayLambda case 0, kind 2): the title's name and its year,
 * genres and overview.
 */
public final class DialogViewHolder implements Function3 {
    public final int kind;
    public final ContentItem item;
    public final boolean wide;

    public DialogViewHolder(int kind, ContentItem item, boolean wide) {
        this.kind = kind;
        this.item = item;
        this.wide = wide;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        HomeContent.text(c, item.title, AppColors.textPrimary, wide ? 26f : 22f, true, HomeContent.padded());
        // A missing year leaves only the joined genres; with no genres trim drops the trailing
        // spaces, so year 2020 gives "2020".
        String facts = (item.year == null ? "" : item.year + "  ") + String.join(", ", item.genres);
        HomeContent.text(c, facts.trim(), AppColors.accent, 14f, false, HomeContent.padded());
        // An empty overview emits no text node at all.
        if (!item.overview.isEmpty()) {
            HomeContent.text(c, item.overview, AppColors.textSecondary, 14f, false, HomeContent.padded());
        }
        return Unit.INSTANCE;
    }
}
