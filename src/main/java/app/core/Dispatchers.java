package app.core;

/** The coroutine dispatchers under the names the app's Java files read. */
public final class Dispatchers {
    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher();

    private Dispatchers() {
    }
}
