/*
 * Element that carries a NodeValue into a ValueNode. createProperties makes a new node holding the
 * value, and applyProperties writes the value onto an existing node. Equality and hashing go by
 * the value alone, so elements with equal values count as the same.
 */
package app.core;

final class ValueElement extends AspectRatioBase {
    public final NodeValue value;

    public ValueElement(NodeValue value, ElementKey view) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        ValueElement other;
        if (obj instanceof ValueElement) {
            other = (ValueElement) obj;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override // app.core.AspectRatioBase
    public final Props createProperties() {
        ValueNode valueNode = new ValueNode();
        valueNode.value = this.value;
        return valueNode;
    }

    @Override // app.core.AspectRatioBase
    public final void applyProperties(Props props) {
        ValueNode valueNode = (ValueNode) props;
        valueNode.value = this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }
}
