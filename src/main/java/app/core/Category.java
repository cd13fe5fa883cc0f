package app.core;

/** A genre filter of the titles catalog: its id (the genre) and the text key of its label. */
public final class Category {
    public final String id;
    public final String labelKey;

    public Category(String id, String labelKey) {
        this.id = id;
        this.labelKey = labelKey;
    }
}
