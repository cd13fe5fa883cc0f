/*
 * Callback whose kind picks the action: 0 sets the mode on a StateOwnerImpl, 1 calls onStateReset,
 * and any other kind calls onStateChanged, each with the stored value.
 */
package app.core;

public final class StateSetter implements Callback {
    public final int kind;
    public final int value;

    /**
     * The arguments come value first, then kind; the four-argument constructor always builds kind
     * 0.
     */
    public StateSetter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public StateSetter(EventSource source, int value, EventInfo first, EventInfo second) {
        this.kind = 0;
        this.value = value;
    }

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((ComponentHolderListener)o).onStateChanged(this.value);
                break;
            }
            case 1: {
                ((ComponentHolderListener)o).onStateReset(this.value);
                break;
            }
            case 0: {
                final StateOwner owner = (StateOwner)o;
                final int n = this.value;
                owner.getClass();
                final StateOwnerImpl impl = (StateOwnerImpl)owner;
                // Mode 1 also turns singleMode on; nothing here turns it off.
                if (n == 1) {
                    impl.singleMode = true;
                }
                impl.mode = n;
                break;
            }
        }
    }
}
