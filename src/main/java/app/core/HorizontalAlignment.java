package app.core;

/** A horizontal alignment (Compose's Alignment.Horizontal); HorizontalAlignmentValue is the one kind. */
public interface HorizontalAlignment {
}
