/*
 * Holds one mutable boolean, false until set, shared by reference.
 */
package app.core;

public final class FlagBox {
    public boolean enabled;
}
