package app.core;

import android.view.View;

import java.util.WeakHashMap;

/** Keeps track of which views are shown, for accessibility pane announcements. */
public final class RadixCheck {
    private RadixCheck() {
    }

    /** Records whether view is shown now. */
    public static void update(View view, WeakHashMap shown) {
        shown.put(view, view.isShown());
    }

    /** Kotlin's checkRadix: radix must lie in 2..36, else IllegalArgumentException. */
    public static int check(int radix) {
        return Util.checkRadix(radix);
    }
}
