package app.core;

/**
 * Holds only a shared singleton instance and carries no state.
 */
public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
