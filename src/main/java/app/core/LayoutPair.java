package app.core;

/** A row's vertical alignment (Compose's Alignment.Top / Bottom) under the name the walkthrough reads. */
public final class LayoutPair extends VerticalAlignment {
    public LayoutPair(int gravity) {
        super(gravity);
    }
}
