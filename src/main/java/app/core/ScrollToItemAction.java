package app.core;

import kotlin.jvm.functions.Function2;

/** The scroll that shows item index first, offset pixels past its start (LazyListState.scrollToItem's body). */
public final class ScrollToItemAction implements Function2 {
    public final ItemLayoutConfig state;
    public final int index;
    public final int offset;

    public ScrollToItemAction(ItemLayoutConfig state, int index, int offset, Object continuation) {
        this.state = state;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.firstVisibleItem.setValue(new int[]{index, offset});
        return kotlin.Unit.INSTANCE;
    }
}
