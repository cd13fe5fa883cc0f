package app.core;

/** Upright (0) or italic (1) text (Compose's FontStyle). */
public final class FontStyleSpec {
    public final int value;

    public FontStyleSpec(int value) {
        this.value = value;
    }
}
