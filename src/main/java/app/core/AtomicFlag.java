package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** An atomic flag; initial is 0 for clear, anything else for set. */
public final class AtomicFlag extends AtomicBoolean {
    public AtomicFlag(int initial) {
        super(initial != 0);
    }
}
