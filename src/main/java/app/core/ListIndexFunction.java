/*
 * Function over a list state whose behaviour depends on kind: kind 0 maps a key to its item index,
 * and any other kind scrolls to a given index. Both read the current items from the state's item
 * provider on every call.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ListIndexFunction implements Function1 {
    public final int kind;
    public final ListState state;

    public ListIndexFunction(final ListState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final int n = (int)o;
                final ItemSnapshot items = (ItemSnapshot)this.state.itemProvider.invoke();
                // Valid indexes run from 0 to count minus 1; with 5 items, index 5 fails and is
                // reported as an illegal argument.
                if (n < 0 || n >= items.count()) {
                    Checks.throwIllegalArgument(TextBuilders.surround(n, "Can't scroll to index ", ", it is out of bounds [0, ").append(items.count())
                            .append(')').toString());
                }
                // The scroll runs in a coroutine launched on the state's scope, so TRUE only means
                // the scroll was launched.
                CoroutineLauncher.launch(this.state.coroutineScope(), null, null, new ScrollTask(this.state, n, null, 2), 3);
                return Boolean.TRUE;
            }
            case 0: {
                final ItemSnapshot items = (ItemSnapshot)this.state.itemProvider.invoke();
                // Linear search by equals: the first match wins, and -1 means the key is absent.
                for (int count = items.count(), i = 0; i < count; ++i) {
                    if (items.keyAt(i).equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }
}
