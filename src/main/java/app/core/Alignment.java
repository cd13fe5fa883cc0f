package app.core;

import kotlin.jvm.functions.Function1;

/** Size and layer modifiers under the name the app's files call. */
public final class Alignment {
    public static final FillModifier FILL_MAX_SIZE = new FillModifier("fillMaxSize", 1.0f);
    /** FILL_MAX_SIZE under the name the player host passes. */
    public static final FillModifier CENTER = FILL_MAX_SIZE;
    /** The same modifier under the name the daily reward paywall reads. */
    public static final FillModifier fillMaxSize = FILL_MAX_SIZE;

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

    /** fillMaxWidth under the name the daily reward paywall calls. */
    public static ComposeState fillWidth(Modifier modifier, float fraction) {
        return (ComposeState) fillMaxWidth(modifier, fraction);
    }

    /** widthIn under the name the daily reward paywall calls. */
    public static ComposeState maxSize(Modifier modifier, float maxWidthDp) {
        return (ComposeState) widthIn(modifier, maxWidthDp);
    }

    /** SizeModifiers.size under the name the daily reward paywall calls. */
    public static Modifier size(Modifier modifier, float value) {
        return SizeModifiers.size(modifier, value);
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
