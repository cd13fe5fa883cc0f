/*
 * Modifier element that creates and updates InputModifierNode instances from a service adapter, a
 * legacy state holder and a selection controller. create builds a fresh node. update moves an
 * existing node onto this element's values and re-registers it with the adapter while the node is
 * attached.
 */
package app.core;

final class LegacyTextInputModifier extends AspectRatioBase
{
    public final InputServiceAdapter serviceAdapter;

    public final InputConnectionHolder legacyState;
    public final SelectionController selectionManager;

    public LegacyTextInputModifier(final InputServiceAdapter serviceAdapter, final InputConnectionHolder legacyState, final SelectionController textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyState = legacyState;
        this.selectionManager = textFieldSelectionManager;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LegacyTextInputModifier)) {
            return false;
        }
        final LegacyTextInputModifier legacyTextInputModifier = (LegacyTextInputModifier)o;
        // The adapter is compared with ObjectUtils.areEqual, while the state and the selection
        // controller are compared by identity; hashCode stays consistent because identical objects
        // share a hash.
        return ObjectUtils.areEqual(this.serviceAdapter, legacyTextInputModifier.serviceAdapter) && this.legacyState == legacyTextInputModifier.legacyState && this.selectionManager == legacyTextInputModifier.selectionManager;
    }

    @Override
    public final Listener create() {
        return new InputModifierNode(this.serviceAdapter, this.legacyState, this.selectionManager);
    }

    public final int hashCode() {
        return (this.serviceAdapter.hashCode() * 31 + this.legacyState.hashCode()) * 31 + this.selectionManager.hashCode();
    }

    @Override
    public final void update(final Listener handleReferenceNode) {
        final InputModifierNode node = (InputModifierNode)handleReferenceNode;
        // An attached node must stop input and unregister from the old adapter before the field is
        // replaced, or the old adapter would keep pointing at it.
        if (node.attached) {
            node.adapter.stopInput();
            node.adapter.unregister(node);
        }
        node.adapter = this.serviceAdapter;
        if (node.attached) {
            final InputServiceAdapter adapter = node.adapter;
            // An adapter holds one node at a time; a non-null slot is reported as an illegal state
            // before this node takes it.
            if (adapter.modifierNode != null) {
                Checks.throwIllegalState("Expected textInputModifierNode to be null");
            }
            adapter.modifierNode = node;
        }
        node.legacyState = this.legacyState;
        node.selectionManager = this.selectionManager;
    }

    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyState + ", textFieldSelectionManager=" + this.selectionManager + ")";
    }
}
