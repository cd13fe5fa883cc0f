package app.core;

/** How an image is scaled into its bounds (Compose's ContentScale), by name. */
public final class ContentScale {
    public final String name;

    public ContentScale(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
