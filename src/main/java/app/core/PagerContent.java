package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** A pager's pages (Compose's PagerLayoutIntervalContent): the page content, the page keys and the page count. */
public final class PagerContent {
    public final Function4 pageContent;
    public final Function1 key;
    public final int pageCount;

    public PagerContent(Function4 pageContent, Function1 key, int pageCount) {
        this.pageContent = pageContent;
        this.key = key;
        this.pageCount = pageCount;
    }
}
