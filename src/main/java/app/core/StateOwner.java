package app.core;

/** Owns a state whose current value can be read. */
public interface StateOwner {
    /** A state holder: its current value. */
    final class Current {
        public Object current;
    }

    Current getState();
}
