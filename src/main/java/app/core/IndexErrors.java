package app.core;

/** Throws the index error whose message a precondition check built. */
public final class IndexErrors {
    private IndexErrors() {
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
