package app.core;

/** String concatenation under the name ChannelSource calls. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
