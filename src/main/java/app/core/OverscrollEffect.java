package app.core;

/** What a scrollable shows when pulled past its end (Compose's OverscrollEffect). */
public interface OverscrollEffect {
}
