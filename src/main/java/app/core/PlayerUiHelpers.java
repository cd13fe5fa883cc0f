package app.core;

/** Helpers for reading composition locals outside a composer. */
public final class PlayerUiHelpers {
    private PlayerUiHelpers() {
    }

    /** The value bundle holds for local, else the local's default. */
    public static Object resolveBindingValue(ComposeBundle bundle, Object local) {
        if (bundle.containsKey(local)) {
            return bundle.get(local);
        }
        return local instanceof CompositionLocal ? ((CompositionLocal) local).defaultValue() : null;
    }
}
