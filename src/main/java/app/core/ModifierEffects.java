package app.core;

/** Border and clip modifiers under the names the screen text slots call (KeyBindingsHolder's). */
public final class ModifierEffects {
    private ModifierEffects() {
    }

    public static UiModifier border(Modifier modifier, float width, long color, Object shape) {
        return (UiModifier) KeyBindingsHolder.border(modifier, width, color, shape);
    }

    public static UiModifier clip(Modifier modifier, Object shape) {
        return (UiModifier) KeyBindingsHolder.clip(modifier, shape);
    }
}
