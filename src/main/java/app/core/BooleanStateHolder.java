/*
 * Holds a single observable state value that starts as false.
 */
package app.core;

public final class BooleanStateHolder implements StateProvider {
    public final ParcelableMutableState state = StateFactory.createState(Boolean.FALSE);
}
