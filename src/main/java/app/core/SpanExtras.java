/*
 * Forms a chain of ExtraMap layers, each linked to its parent, and a new layer may only sit on a
 * frozen parent. freeze marks a layer frozen once, and it returns the parent in place of a layer
 * whose own map is empty, so empty layers drop out of the chain. hasExtra looks for extraKey in
 * each layer up to the root, and toString lists the values from this layer out to the root.
 */
package app.core;

public abstract class SpanExtras {
    public final ExtraMap extras;
    public boolean frozen = false;
    public final SpanExtras parent;
    public static final BindingRef extraKey = new BindingRef();

    public SpanExtras(SpanExtras spanExtras, ExtraMap extraMap) {
        if (spanExtras != null) {
            StateChecks.check(spanExtras.frozen);
        }
        this.parent = spanExtras;
        this.extras = extraMap;
    }

    public final SpanExtras freeze() {
        if (this.frozen) {
            // A second freeze calls Logger2.fail and returns null without changing the layer.
            Logger2.fail("Already frozen");
            return null;
        }
        this.frozen = true;
        SpanExtras spanExtras = this.parent;
        // For example, an empty layer over parent P returns P, while an empty root layer returns
        // itself.
        return (spanExtras == null || !this.extras.isEmpty()) ? this : spanExtras;
    }

    public final boolean hasExtra() {
        if (this.extras.containsKey(extraKey)) {
            return true;
        }
        SpanExtras spanExtras = this.parent;
        return spanExtras != null && spanExtras.hasExtra();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpanExtras<");
        for (SpanExtras spanExtras = this; spanExtras != null; spanExtras = spanExtras.parent) {
            int i = 0;
            while (i < spanExtras.extras.size) {
                builder.append("[");
                builder.append(spanExtras.extras.valueAt(i));
                builder.append("], ");
                i++;
            }
        }
        builder.append(">");
        return builder.toString();
    }
}
