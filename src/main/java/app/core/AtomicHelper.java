package app.core;

/** Compose's padding modifiers under the name the home-customisation header calls. */
public final class AtomicHelper {
    private AtomicHelper() {
    }

    /** padding of value dp on all four sides. */
    public static ComposeState padding(Modifier modifier, float value) {
        return (ComposeState) FlowHelper.padding(modifier, value);
    }

    /** padding(start, top, end, bottom) with Compose's defaults mask: bit i set = that side is 0. */
    public static ComposeState paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (ComposeState) FlowHelper.paddingEdges(modifier, start, top, end, bottom, defaults);
    }
}
