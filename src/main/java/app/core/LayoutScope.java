package app.core;

/** The receiver of a box's content (Compose's BoxScope). */
public interface LayoutScope extends LayoutDirectionSource {
}
