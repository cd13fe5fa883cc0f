package app.core;

import android.os.Bundle;

/** A fragment's saved-state controller: its registry of saved values. */
public final class StateController {
    /** The saved values, restored from a bundle. */
    public static final class Registry {
        public Bundle restored;
        public boolean isRestored;

        public void restore(Bundle savedState) {
            restored = savedState;
            isRestored = true;
        }
    }

    public final Registry registry = new Registry();
}
