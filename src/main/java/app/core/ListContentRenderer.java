/*
 * Lambda that runs against a LazyListScope and adds one lazy item for each element of items. It
 * passes the captured keys, expansion flag, state, callbacks and extras into an ItemContent, which
 * draws each row. Key and type lambdas built over the same list give each item its identity.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentRenderer implements Function1 {
    public final Set keys;
    public final SourceFlags state;
    public final Function1 onClick;
    public final List items;
    public final boolean isExpanded;
    public final Map extras;
    public final Function2 content;
    public final Function1 onSelect;

    public ListContentRenderer(List items, Set keys, boolean isExpanded, SourceFlags state, Function1 onSelect, Function2 content, Function1 onClick, Map extras) {
        this.items = items;
        this.keys = keys;
        this.isExpanded = isExpanded;
        this.state = state;
        this.onSelect = onSelect;
        this.content = content;
        this.onClick = onClick;
        this.extras = extras;
    }

    @Override
    public Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        scope.getClass();
        KeyLambda keyLambda = new KeyLambda(14);
        List sourceItems = this.items;
        // The count is read once, so changes to the list during this call do not change how many
        // items are added.
        int count = sourceItems.size();
        ItemLambda itemLambda = new ItemLambda(8, keyLambda, sourceItems);
        TypeLambda typeLambda = new TypeLambda(sourceItems, 6);
        ItemContent itemContent = new ItemContent(sourceItems, this.keys, this.isExpanded, this.state, this.onSelect, this.content, sourceItems, this.onClick, this.extras);
        // The row content is wrapped in a ModifierSlot with a fixed numeric key, then added for
        // all count positions.
        scope.items(count, itemLambda, typeLambda, new ModifierSlot(802480018, itemContent, true));
        return Unit.INSTANCE;
    }
}
