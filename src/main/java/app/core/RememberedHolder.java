package app.core;

/** The slot-table wrapper of a remembered observer (Compose's RememberObserverHolder). */
public final class RememberedHolder {
    public final ObserverSlot value;

    public RememberedHolder(ObserverSlot value) {
        this.value = value;
    }
}
