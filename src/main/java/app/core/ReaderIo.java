package app.core;

/** Reader helpers under the name the app's files call (Kotlin's Reader.readText). */
public final class ReaderIo {
    private ReaderIo() {
    }

    /** Reads the rest of the reader as text (the reader is not closed). */
    public static String readText(java.io.Reader reader) {
        return ReaderHelpers.readText(reader);
    }
}
