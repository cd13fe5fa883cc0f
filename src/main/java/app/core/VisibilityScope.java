package app.core;

/** The receiver of AnimatedVisibility content (Compose's AnimatedVisibilityScope). */
public final class VisibilityScope {
}
