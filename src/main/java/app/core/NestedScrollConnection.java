package app.core;

/** Takes part in nested scrolling (Compose's NestedScrollConnection); the stand-in scrolls natively. */
public interface NestedScrollConnection {
}
