package app.core;

import kotlin.jvm.functions.Function1;

/** Shared function holders. */
public final class CoroutineHolder {
    /** Maps an input to itself. */
    public static final FunctionHolder LAZY = new FunctionHolder((Function1<Object, Object>) input -> input);

    private CoroutineHolder() {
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
