package app.core;

/** Helpers under the name the app's files call. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * Compose's AnimatedVisibility: content (a composable of composer and changed flags) shows
     * while state is visible; the enter and exit transitions jump to their end in the stand-in.
     */
    public static void render(SectionData enter, SectionState state, SectionStyle exit, ModifierSlot content, Composer composer,
            int changed) {
        if (state.visible) {
            content.invoke(composer, Integer.valueOf(0));
        }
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
