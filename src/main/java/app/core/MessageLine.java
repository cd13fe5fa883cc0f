package app.core;

/**
 * The screen's message line: the text that the settings, offer and purchase actions put into the
 * root's message state (for example no_email_app), shown over the screen for four seconds.
 */
public final class MessageLine {
    static final long SHOWN_MS = 4000L;
    private static final long BACKGROUND = ComposeNode.colorOf(0xF0161B22L);
    private static final long TEXT = ComposeNode.colorOf(0xFFFFFFFFL);

    private MessageLine() {
    }

    public static void Render(MutableState message, Composer c) {
        c.startGroup(-1056714600);
        Timer timer = (Timer) HomeContent.remember(c, Timer::new);
        Object value = message.getValue();
        String text = value == null ? "" : value.toString();
        timer.update(message, text);
        if (!Strings.isBlank(text)) {
            ComposeNode box = new ComposeNode(ComposeNode.LAYOUT);
            box.policy = new MeasurePolicy(MeasurePolicy.BOX, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0f);
            box.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f);
            c.emit(box, () -> HomeContent.text(c, text, TEXT, 15, false, EmptyModifier.INSTANCE.with("background", BACKGROUND)
                    .with("padding", new float[]{16, 10, 16, 10}).with("testTag", "app_message")));
        }
        c.endGroup();
    }

    /** Clears the message SHOWN_MS after a text appears (a new text starts the time again). */
    static final class Timer implements RememberedEffect {
        private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        private MutableState state;
        private String shown = "";
        private final Runnable clear = () -> {
            if (state != null && shown.equals(String.valueOf(state.getValue()))) {
                state.setValue("");
            }
        };

        void update(MutableState message, String text) {
            state = message;
            if (!text.equals(shown)) {
                shown = text;
                handler.removeCallbacks(clear);
                if (!Strings.isBlank(text)) {
                    handler.postDelayed(clear, SHOWN_MS);
                }
            }
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            handler.removeCallbacks(clear);
        }
    }
}
