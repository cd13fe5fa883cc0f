package app.core;

import kotlin.jvm.functions.Function0;

/** Compose's rememberPagerState: the pager state of this place, starting at initialPage. */
public final class Pagers {
    private Pagers() {
    }

    public static FeedSource rememberPagerState(int initialPage, Function0 pageCount, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerEmpty.EMPTY) {
            state = new FeedSource(initialPage, 0f, pageCount);
            composer.updateRememberedValue(state);
        }
        return (FeedSource) state;
    }
}
