package app.core;

/** How a row places its children (Compose's Arrangement.Horizontal): the space between them. */
public interface HorizontalArrangement {
    /** Space between children in dp. */
    float getSpacing();
}
