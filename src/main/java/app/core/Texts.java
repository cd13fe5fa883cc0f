package app.core;

/** Text helpers under the name the app's files call. */
public final class Texts {
    private Texts() {
    }

    /** The two texts joined. */
    public static String concat(String a, String b) {
        return a + b;
    }
}
