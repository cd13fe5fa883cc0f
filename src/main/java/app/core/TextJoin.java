package app.core;

/** String joins under the name the app's files call. */
public final class TextJoin {
    private TextJoin() {
    }

    /** The three parts joined. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
