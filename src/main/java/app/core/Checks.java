package app.core;

import java.util.Iterator;

import kotlin.UninitializedPropertyAccessException;

/** Outlined check, hash and string helpers (Kotlin Intrinsics and the like) under the name the app's files call. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException when the condition is false (Guava's / media3's checkState). */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** The five parts joined. */
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** The two parts joined. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Kotlin's check(false): throws IllegalStateException("Check failed."). */
    public static RuntimeException fail() {
        throw new IllegalStateException("Check failed.");
    }

    /** A Kotlin when over a sealed type met a value of no branch: throws NoWhenBranchMatchedException. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A new, not yet completed latch (kotlinx CompletableDeferred). */
    public static CompletionLatch newDeferred() {
        return new CompletionLatch();
    }

    /** One step of a data-class hash: (acc + value) * multiplier. */
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    /** Throws Kotlin's error for a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** The error for an iterator that holds more elements than the caller allows. */
    public static IllegalArgumentException tooManyElements(Iterator it) {
        StringBuilder sb = new StringBuilder("expected no more elements but got: <");
        int count = 0;
        while (it.hasNext() && count < 4) {
            if (count++ > 0) {
                sb.append(", ");
            }
            sb.append(it.next());
        }
        if (it.hasNext()) {
            sb.append(", ...");
        }
        return new IllegalArgumentException(sb.append('>').toString());
    }

    /** Throws IllegalArgumentException unless value >= 0; name says what the value is. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** Same as hashInt: (acc + value) * multiplier. */
    public static int mixInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    /** Same as hashInt (the name MediaSeason's hash uses). */
    public static int combineInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    /** Appends value and then suffix, and returns the text (the last outlined toString step of a data class). */
    public static String appendLast(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Same as hashInt (the name WebBillingResult's hash uses). */
    public static int combineIntHash(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    /** A fresh activation token for one activation request (Preconditions.generateClaimToken). */
    public static String activationToken() {
        return Preconditions.generateClaimToken();
    }

    /** A web code as the activation request sends it: without spaces, in capitals (WebCodes.normalizeWebCode). */
    public static String encodeKey(String code) {
        return WebCodes.normalizeWebCode(code);
    }

    /** Null checks of five required values (a NullPointerException for the first null). */
    public static void requireAll(Object a, Object b, Object c, Object d, Object e) {
        a.getClass();
        b.getClass();
        c.getClass();
        d.getClass();
        e.getClass();
    }

    /** The three texts joined. */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** Throws IllegalArgumentException when the condition is false (Guava's / media3's checkArgument). */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws NullPointerException(message) when reference is null (media3's Assertions.checkNotNull). */
    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Appends value and then suffix to builder and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** text in lower case under locale (the second locale is the one the call was written with). */
    /** Same as toLowerCase (Kotlin's lowercase(locale)). */
    public static String lowerCase(java.util.Locale locale, String text, java.util.Locale unused) {
        return text.toLowerCase(locale);
    }

    public static String toLowerCase(java.util.Locale locale, String text, java.util.Locale unused) {
        return text.toLowerCase(locale);
    }

    /** text followed by suffix. */
    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }

    /** Throws NullPointerException when any of the five is null. */
    public static void checkAllNotNull(Object a, Object b, Object c, Object d, Object e) {
        requireAll(a, b, c, d, e);
    }
}
