package app.core;

/** The table that rules are evaluated against. */
public class TableHolder {
    /** As an emoji font's metadata repository: the font's typeface and its metadata table. */
    public android.graphics.Typeface typeface;
    public Object metadata;

    public TableHolder() {
    }

    public TableHolder(android.graphics.Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
