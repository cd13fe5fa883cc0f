package app.core;

/** A constant identified by a number. */
public final class ActionValue {
    public final int value;

    public ActionValue(int value) {
        this.value = value;
    }
}
