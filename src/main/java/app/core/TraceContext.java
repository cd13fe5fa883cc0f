/*
 * Trace extras with a frozen empty root, EMPTY_CONTEXT. The static block builds a child of it,
 * checks that the child is still mutable and lacks the extra, puts extraKey = true, and then
 * freezes it. The put has to come before freeze, because mutation is refused once the extras are
 * frozen.
 */
package app.core;

public final class TraceContext extends SpanExtras {
    public static final SpanExtras EMPTY_CONTEXT = new TraceContext(null, new Attributes(0)).freeze();

    static {
        SpanExtras extras = new TraceContext(EMPTY_CONTEXT, new Attributes(0));
        Boolean bool = Boolean.TRUE;
        RuntimeHelpers.checkState("Can't mutate after handing to trace", !extras.frozen);
        RuntimeHelpers.checkState("Key already present", !extras.hasExtra());
        extras.extras.put(SpanExtras.extraKey, bool);
        extras.freeze();
    }

    public TraceContext(SpanExtras extras, Attributes attributes) {
        super(extras, attributes);
    }
}
