package app.core;

/**
 * One modifier element. The view builder knows these names: padding (float[4] start, top, end,
 * bottom in dp), width, height, minWidth, minHeight, maxWidth, maxHeight (dp), fillMaxWidth,
 * fillMaxHeight, fillMaxSize (fraction), weight, background (a Compose colour long or a Brush),
 * alpha, clickable (Function0), focusable, onKeyEvent (Function1 of a KeyEvent), onFocusChanged
 * (Function1 of Boolean), testTag, contentDescription, visible (Boolean), scroll (Boolean),
 * focusRequest (a token: each new value asks once for focus).
 */
public class ModifierElement implements Modifier, ComposeState {
    public final String name;
    public final Object value;

    public ModifierElement(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
