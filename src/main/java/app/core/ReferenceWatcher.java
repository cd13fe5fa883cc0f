/*
 * A visitor that sets seen once any visited value is the target instance itself, compared by
 * identity; seen never resets.
 */
package app.core;

public final class ReferenceWatcher implements Visitor {
    public boolean seen;
    public final BorderShape target;

    public ReferenceWatcher(BorderShape target) {
        this.target = target;
    }

    @Override
    public final void visit(DrawKey id, Object value) {
        if (value == this.target) {
            this.seen = true;
        }
    }
}
