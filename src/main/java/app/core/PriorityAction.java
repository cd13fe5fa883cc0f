/*
 * Immutable pairing of an integer priority with a two-argument function.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class PriorityAction {
    public final int priority;
    public final Function2 action;

    public PriorityAction(int priority, Function2 action) {
        this.priority = priority;
        this.action = action;
    }
}
