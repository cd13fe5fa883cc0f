package app.core;

import android.view.ViewGroup;

/** Default layout parameters for a content view: MATCH_PARENT in both directions. */
public final class LayoutDefaults {
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(-1, -1);

    private LayoutDefaults() {
    }
}
