package app.core;

import kotlin.jvm.functions.Function2;

/** The subtitle sheet's search hint, shown while its field (state) is empty: kind 3 searches tracks, kind 4 languages. */
public final class PlaceholderContent implements Function2 {
    public final StateBox state;
    public final int kind;

    public PlaceholderContent(StateBox state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (TextUtil.isBlank((String) state.getValue())) {
            TextViews.text(kind == 3 ? "Search tracks" : "Search languages", null, ColorKt.textMuted, TextUnits.sp(14), null, 0L,
                    null, 0L, 0, false, 1, 0, null, null, (Composer) composer, 0, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
