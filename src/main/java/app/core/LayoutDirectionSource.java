package app.core;

/** A scope that knows its layout direction (Compose's MeasureScope); left to right unless it says otherwise. */
public interface LayoutDirectionSource {
    default LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }
}
