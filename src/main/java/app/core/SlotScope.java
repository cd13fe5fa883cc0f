package app.core;

/**
 * The content receiver that the stand-in hands to a composable slot: the stand-in's layouts need
 * nothing from a receiver, so one object serves as every scope the screen slots cast it to.
 */
public final class SlotScope implements DialogScope, ContentScope, ItemScope, ButtonRowScope, CardColumnScope, RowScope {
    public static final SlotScope INSTANCE = new SlotScope();

    private SlotScope() {
    }
}
