/*
 * Mutable pair of a stored value and the SlotHandler attached to it.
 */
package app.core;

public final class StateSlot {
    public Object value;
    public SlotHandler handler;
}
