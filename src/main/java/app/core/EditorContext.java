package app.core;

import kotlin.jvm.functions.Function1;

/** A text field's keyboard options and actions, as its key commands read them. */
public final class EditorContext {
    /** The keyboard actions a field runs (Compose's KeyboardActionRunner). */
    public static final class Rules {
        /** Runs the IME action (an int); returns true when it was handled. */
        public Function1 onAction;

        public boolean isAllowed(int imeAction) {
            return onAction != null && Boolean.TRUE.equals(onAction.invoke(imeAction));
        }
    }

    /** The field's settings: the keyboard action rules. */
    public static final class Settings {
        public final Rules rules = new Rules();
    }

    public final Settings settings = new Settings();
}
