package app.core;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** A window's insets (androidx's WindowInsetsCompat); impl gives the parts its listeners read. */
public final class InsetsSnapshot {
    /** The insets' parts. */
    public static final class Impl {
        public final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The insets where the system takes gestures that apps cannot opt out of. */
        public Insets systemInsets() {
            return insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        }
    }

    public final Impl impl;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.impl = new Impl(insets);
    }
}
