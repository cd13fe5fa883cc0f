/*
 * On a release event, clears the holder's four resources in a fixed order. The event itself is
 * ignored, and each cast fails if a slot holds a different type.
 */
package app.core;

public final class ReleasableCollector implements ComponentHolderListener {

    public final ComponentHolder holder;

    public ReleasableCollector(ComponentHolder componentHolder) {
        this.holder = componentHolder;
    }

    @Override
    public final void onRelease(Event2 event2) {
        ComponentHolder componentHolder = this.holder;
        ((PrimaryResource) componentHolder.primary).clear();
        ((SecondaryResource) componentHolder.secondary).clear();
        ((TertiaryResource) componentHolder.tertiary).clear();
        ((AuxiliaryResource) componentHolder.auxiliary).clear();
    }
}
