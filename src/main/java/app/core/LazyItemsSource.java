package app.core;

import kotlin.jvm.functions.Function0;

/** A lazy layout's item provider (a function that gives the current ItemProvider) and its item content. */
public final class LazyItemsSource {
    public final Function0 itemProvider;
    public final Object itemContent;

    public LazyItemsSource(Function0 itemProvider, Object itemContent) {
        this.itemProvider = itemProvider;
        this.itemContent = itemContent;
    }
}
