package app.core;

/** Padding modifiers under the names the screen text slots call (FlowHelper's). */
public final class Paddings {
    private Paddings() {
    }

    /** horizontal dp left and right, vertical dp above and below. */
    public static UiModifier symmetric(Modifier modifier, float horizontal, float vertical) {
        return (UiModifier) FlowHelper.paddingHV(modifier, horizontal, vertical);
    }

    /** Padding on each side; defaults is Compose's mask of sides not given (0 dp). */
    public static UiModifier sides(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) FlowHelper.paddingEdges(modifier, start, top, end, bottom, defaults);
    }

    /** value dp on every side. */
    public static UiModifier all(Modifier modifier, float value) {
        return (UiModifier) FlowHelper.padding(modifier, value);
    }
}
