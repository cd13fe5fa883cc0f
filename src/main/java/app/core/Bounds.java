package app.core;

/** Index checks under the name the app's files call. */
public final class Bounds {
    private Bounds() {
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
