package app.core;

import kotlin.jvm.functions.Function0;

/** Compose's PullToRefreshBox: content in a box; the stand-in has no pull gesture, refreshing is shown by the screen. */
public final class PullRefresh {
    private PullRefresh() {
    }

    public static void box(boolean refreshing, Function0 onRefresh, Modifier modifier, Object state, Object alignment, Object indicator,
            ModifierSlot content, Composer composer, int changed) {
        composer.emit(OverlayNodes.layout(MeasurePolicy.BOX, 0, 0f, modifier), () -> content.invoke(BoxScope.INSTANCE, composer, 6));
    }
}
