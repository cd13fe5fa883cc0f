package app.core;

/** How a column places its children (Compose's Arrangement.Vertical): the space between them. */
public interface VerticalArrangement {
    /** Space between children in dp. */
    float getSpacing();
}
