package app.core;

/**
 * A lazy list's parameters (state, padding, arrangement) that a list's content lambda hands to
 * ListContentBuilder.Render; the stand-in's list lays its items out one under the other and needs
 * none of them.
 */
public final class ListContentParams {
}
