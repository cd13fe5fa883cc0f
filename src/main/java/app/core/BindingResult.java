package app.core;

/** An overscroll configuration: the glow colour (first) and the drawing padding (second). */
public final class BindingResult {
    public final Object first;
    public final Object second;

    public BindingResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
