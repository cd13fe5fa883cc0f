package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class KeyCodes {
    private KeyCodes() {
    }

    /** Compose's Key(nativeKeyCode): the Android key code packed into the upper 32 bits. */
    public static long fromNativeCode(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }
}
