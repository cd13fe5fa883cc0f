package app.core;

/** A text alignment value (Compose's TextAlign: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
public final class TextOverflowTag {
    public final int value;

    public TextOverflowTag(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextOverflowTag && ((TextOverflowTag) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
