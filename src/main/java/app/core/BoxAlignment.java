package app.core;

/** A two-dimensional alignment in a box (Compose's Alignment); AlignmentValue is the one kind. */
public interface BoxAlignment {
}
