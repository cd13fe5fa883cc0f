package app.core;

/** A font family by name (Compose's FontFamily), such as "sans-serif" or "monospace". */
public final class FontFamilySpec {
    public final String name;

    public FontFamilySpec(String name) {
        this.name = name;
    }
}
