package app.core;

/** The empty modifier under another name: the same object as ModifierCompanion.INSTANCE. */
public final class EmptyModifier extends ModifierCompanion {
    /** Made on first use, so either class may be initialised first and both names get this object. */
    private static EmptyModifier shared;

    public static final EmptyModifier INSTANCE = instance();

    static EmptyModifier instance() {
        if (shared == null) {
            shared = new EmptyModifier();
        }
        return shared;
    }

    private EmptyModifier() {
    }
}
