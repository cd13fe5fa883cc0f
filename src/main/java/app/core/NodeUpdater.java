package app.core;

/** The node-update calls of inlined layouts (Compose's Updater) under the name the app's files call. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** The modifier with its composed parts resolved; the stand-in's modifiers need no resolving. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** Applies value to the current node through setter (see NodeCallbacks). */
    public static void set(Object value, Object setter, Composer composer) {
        composer.apply(value, setter);
    }

    /** Runs a node update block; the stand-in has none to run. */
    public static void runUpdate(Composer composer, Object update) {
    }
}
