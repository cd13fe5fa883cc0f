package app.core;

/** Compose's window insets padding; the stand-in's host has no system bars over it, so nothing is added. */
public final class ModifierExtras {
    private ModifierExtras() {
    }

    public static Modifier insetsPadding(Modifier modifier, Object insets, int mask) {
        return modifier;
    }
}
