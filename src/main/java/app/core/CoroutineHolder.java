package app.core;

import kotlin.jvm.functions.Function1;

/** Shared function holders. */
public final class CoroutineHolder {
    /** Maps an input to itself. */
    public static final FunctionHolder LAZY = new FunctionHolder((Function1<Object, Object>) input -> input);

    private CoroutineHolder() {
    }

    /** modifier made focusable (Compose's focusable(enabled, interactionSource)); the source is not used by the stand-in. */
    public static ComposeState combine(Modifier modifier, Object interactionSource, boolean enabled) {
        return (ComposeState) modifier.with("focusable", enabled);
    }

    /** An interaction source remembered at this place of the composition (remember { MutableInteractionSource() }). */
    public static Object rememberScrim(Composer composer) {
        Object source = composer.rememberedValue();
        if (source == ComposerEmpty.INSTANCE) {
            source = new Object();
            composer.updateRememberedValue(source);
        }
        return source;
    }

    /** Throws NullPointerException when value is null (Kotlin's Intrinsics.checkNotNull). */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The first match of matcher at or after from in input, or null (Kotlin's Regex.find). */
    public static MatchResultWrapper findMatch(java.util.regex.Matcher matcher, int from, String input) {
        return matcher.find(from) ? new MatchResultWrapper(matcher, input) : null;
    }
}
