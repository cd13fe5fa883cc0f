/*
 * A focus-properties element that creates FocusPropertiesNode instances carrying its scope and
 * later pushes its scope onto an existing node instead of building a new one. Equality and hash
 * depend only on the scope, so two elements with equal scopes count as the same element.
 */
package app.core;

final class FocusPropertiesElement extends AspectRatioBase {
    public final FocusPropertiesScope scope;

    public FocusPropertiesElement(FocusPropertiesScope scope) {
        this.scope = scope;
    }

    @Override // app.core.AspectRatioBase
    public final Listener create() {
        FocusPropertiesNode node = new FocusPropertiesNode();
        node.scope = this.scope;
        return node;
    }

    @Override // app.core.AspectRatioBase
    public final int hashCode() {
        return this.scope.hashCode();
    }

    @Override // app.core.AspectRatioBase
    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof FocusPropertiesElement) && this.scope.equals(((FocusPropertiesElement) o).scope);
        }
        return true;
    }

    /**
     * The cast assumes the node is a FocusPropertiesNode, such as one returned by create().
     */
    @Override // app.core.AspectRatioBase
    public final void update(Listener listener) {
        ((FocusPropertiesNode) listener).scope = this.scope;
    }

    @Override
    public final String toString() {
        return "FocusPropertiesElement(scope=" + this.scope + ")";
    }
}
