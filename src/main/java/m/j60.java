/*
 * Subclass of se0 with a volatile int whose field offset is looked up once through
 * objectFieldOffset for atomic access.
 */
package m;

public final class j60 extends se0 {
    public static final long c;
    private volatile int _resumed$volatile;

    // Field offset of _resumed$volatile for atomic access
    static {
        try {
            c = tm.a.objectFieldOffset(j60.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public j60(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    /**
     * The generic cast lets any throwable, checked or not, escape the static initializer
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
