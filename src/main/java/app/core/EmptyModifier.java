package app.core;

/** The empty modifier under another name: the same object as ModifierCompanion.INSTANCE. */
public final class EmptyModifier extends ModifierCompanion {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
