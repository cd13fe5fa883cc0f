package app.core;

import kotlin.jvm.functions.Function1;

/** Size and layer modifiers under the name the app's files call. */
public final class Alignment {
    public static final FillModifier FILL_MAX_SIZE = new FillModifier("fillMaxSize", 1.0f);

    private Alignment() {
    }

    public static Modifier height(Modifier modifier, float heightDp) {
        return modifier.with("height", heightDp);
    }

    /** At most maxWidthDp wide. */
    public static Modifier widthIn(Modifier modifier, float maxWidthDp) {
        return modifier.with("maxWidth", maxWidthDp);
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(new FillModifier("fillMaxWidth", fraction));
    }

    /** A row child's share of the space left (Compose's RowScope.weight). */
    public static Modifier weight(Modifier modifier, float weight) {
        return modifier.with("weight", weight);
    }

    /** A graphics layer set by block; the stand-in draws no layers, so it is carried along. */
    public static Modifier graphicsLayer(Modifier modifier, Function1 block) {
        return modifier.with("graphicsLayer", block);
    }
}
