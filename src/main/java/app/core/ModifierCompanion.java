package app.core;

/**
 * Compose's Modifier companion, the empty modifier, under the name most screens use; EmptyModifier
 * is the same object. then gives the other modifier.
 */
public class ModifierCompanion implements Modifier, ComposeState {
    public static final ModifierCompanion INSTANCE = EmptyModifier.instance();
    public static final ModifierCompanion DEFAULT = INSTANCE;

    ModifierCompanion() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other == null ? this : other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
