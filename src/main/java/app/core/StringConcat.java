package app.core;

/** String concatenation under the name ChannelSource calls. */
public final class StringConcat {
    private StringConcat() {
    }

    /** A builder holding the five texts joined (for more to be appended). */
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
