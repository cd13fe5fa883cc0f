package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's content (Compose's LazyListScope) in the UI stand-in: item and items calls are
 * collected as entries, and Render emits a list node with every entry's content under it.
 */
public final class ListContentBuilder {
    /** One item call (count 1, no index) or one items call (count items, each with its index). */
    public static final class Entry {
        final int count;
        final boolean indexed;
        final ComposableLambdaImpl content;

        Entry(int count, boolean indexed, ComposableLambdaImpl content) {
            this.count = count;
            this.indexed = indexed;
            this.content = content;
        }
    }

    public final List<Entry> entries = new ArrayList<>();

    /** One item (LazyListScope.item with no key or content type). */
    public static void item(ListContentBuilder builder, ComposableBlock content) {
        builder.entries.add(new Entry(1, false, content));
    }

    /** One item with a key and a content type (LazyListScope.item's Kotlin default form); the stand-in needs neither. */
    public static void addItem(ListContentBuilder builder, Object key, Object contentType, ComposableLambdaImpl content,
            int defaults) {
        builder.entries.add(new Entry(1, false, content));
    }

    /** count items, each composed with its index; the stand-in's list needs no keys or content types. */
    public void items(int count, Function1 key, Function1 contentType, ComposableLambdaImpl content) {
        entries.add(new Entry(count, true, content));
    }

    /** Emits the list node and composes every entry's content inside it, in order. */
    public void Render(ListContentParams params, Composer composer, int changed) {
        ComposeNode list = new ComposeNode(ComposeNode.LIST);
        list.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f);
        composer.emit(list, () -> compose(composer, 0, entries.size()));
    }

    /** Composes the content of entries from to to (exclusive), in order, each item with its index. */
    public void compose(Composer composer, int from, int to) {
        for (Entry entry : entries.subList(from, to)) {
            for (int i = 0; i < entry.count; i++) {
                if (entry.indexed) {
                    entry.content.invoke(SlotScope.INSTANCE, i, composer, 0);
                } else {
                    entry.content.invoke(SlotScope.INSTANCE, composer, 0);
                }
            }
        }
    }
}
