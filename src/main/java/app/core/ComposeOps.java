package app.core;

/** The node helpers of inlined layouts under the names the screen text slots call (ComposeHelper's). */
public final class ComposeOps {
    private ComposeOps() {
    }

    /** Applies value to the current node through setter. */
    public static void set(Object value, Object setter, Composer composer) {
        ComposeHelper.set(value, setter, composer);
    }

    /** The node's attach step; the stand-in has nothing to do. */
    public static void update(Composer composer, Object block) {
        ComposeHelper.apply(composer, block);
    }

    /** modifier with its composed elements made in this composer. */
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return (UiModifier) ComposeHelper.materializeModifier(composer, modifier);
    }
}
