package app.core;

import java.util.WeakHashMap;

/** Views with state kept beside them (androidx ViewCompat's weak view map). */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
