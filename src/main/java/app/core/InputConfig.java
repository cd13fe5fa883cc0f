package app.core;

/** Settings an input handler applies (whether consumed events are skipped). */
public final class InputConfig {
    public final boolean skipConsumed;

    public InputConfig(boolean skipConsumed) {
        this.skipConsumed = skipConsumed;
    }
}
