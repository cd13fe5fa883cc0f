package app.core;

import android.content.res.Resources;

/** Platform composition locals (Compose's LocalConfiguration ...) that screens consume. */
public final class CompositionLocals {
    /** The current Configuration; without a provider, the system's. */
    public static final CompositionLocal localConfiguration = new CompositionLocal(() -> Resources.getSystem().getConfiguration());
    /** The view that hosts the composition (Compose's LocalView); each ComposeHostView provides itself. */
    public static final CompositionLocal localView = new CompositionLocal(() -> null);

    private CompositionLocals() {
    }
}
