package app.core;

/** The slot table position that ResultKt2.checkResult checks an event against. */
public final class EventContext {
    public final Object[] slots;

    public EventContext(Object[] slots) {
        this.slots = slots;
    }
}
