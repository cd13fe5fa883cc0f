package app.core;

/** Reader helpers under the name the app's files call (Kotlin's Reader.readText). */
public final class ReaderHelpers {
    private ReaderHelpers() {
    }

    /** Reads the rest of the reader as text (the reader is not closed). */
    public static String readText(java.io.Reader reader) {
        try {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[8192];
            int count;
            while ((count = reader.read(buffer)) >= 0) {
                builder.append(buffer, 0, count);
            }
            return builder.toString();
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception undeclared, as Kotlin code does. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
