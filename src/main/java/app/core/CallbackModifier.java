/*
 * Supplies interval content with a single interval spanning itemCount items, all described by the
 * same content block and change callback.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CallbackModifier extends IntervalContent {
    public final Function4 contentBlock;
    public final Function1 onChange;
    public final IntervalList nodes;

    public CallbackModifier(final Function4 contentBlock, final Function1 onChange, final int itemCount) {
        this.contentBlock = contentBlock;
        this.onChange = onChange;
        // The list is built once here, so getNodes returns the same instance on every call.
        final IntervalList nodes = new IntervalList(6, (byte) 0);
        final ItemInterval interval = new ItemInterval(onChange, contentBlock);
        nodes.add(itemCount, interval);
        this.nodes = nodes;
    }

    @Override
    public IntervalList getNodes() {
        return this.nodes;
    }
}
