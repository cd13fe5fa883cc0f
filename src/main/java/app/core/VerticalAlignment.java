package app.core;

/** A vertical alignment of a row's children (Compose's Alignment.Vertical) as an android.view.Gravity. */
public class VerticalAlignment {
    public final int gravity;

    public VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
