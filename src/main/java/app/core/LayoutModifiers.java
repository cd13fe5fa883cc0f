package app.core;

import kotlin.jvm.functions.Function0;

/** Padding modifiers and Compose's Dialog under the name the app's files call. */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return LayoutHelpers.padding(modifier, all);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return LayoutHelpers.paddingSymmetric(modifier, horizontal, vertical);
    }

    /** Padding per edge in dp (start, top, end, bottom); a set mask bit (0 to 3) means that edge's 0 default. */
    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        float[] edges = {start, top, end, bottom};
        for (int i = 0; i < 4; i++) {
            if ((mask & (1 << i)) != 0) {
                edges[i] = 0f;
            }
        }
        return modifier.with("padding", edges);
    }

    /** BorderKt.backgroundColor (a background colour in shape) under the name the player host calls. */
    public static Modifier getIme(Modifier modifier, long color, Object shape) {
        return BorderKt.backgroundColor(modifier, color, shape);
    }

    /** Compose's Dialog: content in a card over the screen; properties are not applied. */
    public static void dialog(Function0 onDismissRequest, Object properties, ModifierSlot content, Composer composer, int changed,
            int defaults) {
        OverlayNodes.dialog(composer, false, () -> content.invoke(composer, 0));
    }
}
