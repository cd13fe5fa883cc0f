package app.core;

/** Helpers under the name the app's files call. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /** Copies the frame's value into the animation's state (Compose's AnimationScope.updateState). */
    public static void bind(DataEvent frame, AnimatedValue state) {
        Object value = frame.state.getValue();
        state.value = value;
        state.state.setValue(value);
    }

    /** Adds suppressed to th (Kotlin's addSuppressed); a throwable is not added to itself. */
    public static void addSuppressed(Throwable th, Throwable suppressed) {
        if (th != suppressed) {
            th.addSuppressed(suppressed);
        }
    }

    /** Compose's Key(nativeKeyCode): the Android key code packed into the upper 32 bits. */
    public static long toKey(int nativeKeyCode) {
        return KeyCodes.fromNativeCode(nativeKeyCode);
    }
}
