package app.core;

/** String concatenation of three parts under the name ChannelSource calls. */
public final class UrlJoin {
    private UrlJoin() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
