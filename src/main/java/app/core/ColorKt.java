package app.core;

import android.view.View;
import android.view.ViewParent;

/** Composables and helpers of the UI facade. */
public final class ColorKt {
    private ColorKt() {
    }

    /** The walkthrough's colours: accent (progress, badge), surface (card edge), text, muted text and the counter's. */
    public static final long accent = ComposeNode.colorOf(0xFFFFC247L);
    public static final long surface = ComposeNode.colorOf(0xFF2A3140L);
    public static final long textHint = ComposeNode.colorOf(0xFFF5F7FAL);
    public static final long textMuted = ComposeNode.colorOf(0xFF9AA4B2L);
    public static final long scope = ComposeNode.colorOf(0xFF7FB2FFL);
    /** The rectangle (Compose's RectangleShape), the background shape the home-customisation header passes. */
    public static final RoundedShape DEFAULT_SHAPE = RoundedShape.RECTANGLE;
    /** DEFAULT_SHAPE under the name the player host passes. */
    public static final RoundedShape TRANSPARENT = DEFAULT_SHAPE;

    /** Shows the text of a text field state as a field node; restarts through LambdaDispatcher case 2. */
    public static void content(TextFieldState state, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1318185409);
        ComposeNode field = new ComposeNode(ComposeNode.FIELD);
        field.text = state.getValue().annotated.text;
        c.emit(field);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LambdaDispatcher(state, 2);
        }
    }

    /** The view's parent in the view tree, or null. */
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    /** Throws NullPointerException("at index i") for the first null among the first length elements. */
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
