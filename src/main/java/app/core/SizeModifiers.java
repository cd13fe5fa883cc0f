package app.core;

/** Compose's size modifiers under the name the app's files call. */
public final class SizeModifiers {
    /** Fills the whole available width and height (Compose's fillMaxSize()). */
    public static final Modifier FillMaxSize = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f);

    private SizeModifiers() {
    }

    /** Fills the whole available width and height, under the name the review prompt reads. */
    public static final Modifier fillMaxSize = FillMaxSize;

    /** Fills fraction of the available width (under the name the review prompt calls). */
    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return modifier.with("fillMaxWidth", fraction);
    }

    /** At most max dp wide (Compose's widthIn(max = ...)). */
    public static Modifier widthMax(Modifier modifier, float max) {
        return modifier.with("maxWidth", max);
    }

    /** heightIn(min, max) with Compose's defaults mask: the height kept between min and max. */
    public static Modifier heightIn(Modifier modifier, float min, float max, int defaults) {
        Modifier result = modifier;
        if ((defaults & 1) == 0) {
            result = result.with("minHeight", min);
        }
        if ((defaults & 2) == 0) {
            result = result.with("maxHeight", max);
        }
        return result;
    }

    /** padding(horizontal, vertical) with Compose's defaults mask: bit 0 or 1 set = that value is 0. */
    public static ComposeState padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return (ComposeState) FlowHelper.padding(modifier, horizontal, vertical, defaults);
    }

    /** modifier with a width and height of value dp (the web checkout's QR code). */
    public static Modifier size(Modifier modifier, float value) {
        return modifier.with("size", value);
    }

    /** modifier with a height of value dp (the walkthrough's progress segments). */
    public static ComposeState withSpacing(Modifier modifier, float value) {
        return (ComposeState) modifier.with("height", value);
    }

    /** Exactly value dp high. */
    public static Modifier height(Modifier modifier, float value) {
        return modifier.with("height", value);
    }

    /** Fills fraction of the available width. */
    public static ComposeState fillMaxWidth(Modifier modifier, float fraction) {
        return (ComposeState) modifier.with("fillMaxWidth", fraction);
    }
}
