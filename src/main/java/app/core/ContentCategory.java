package app.core;

/** A content category the home shows (its id), held in the main screen's contentCategory state; none by default. */
public final class ContentCategory {
    public final String id;

    public ContentCategory(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentCategory && ((ContentCategory) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
