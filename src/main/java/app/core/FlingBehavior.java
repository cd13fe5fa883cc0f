package app.core;

/** How a scrollable continues after a fling (Compose's FlingBehavior); the stand-in scrolls natively. */
public interface FlingBehavior {
}
