package app.core;

/** A laid-out text that can tell where its cursor goes (Compose's TextLayoutResult.getCursorRect). */
public interface TextCursorLayout {
    /** The cursor rectangle before the character at offset, in the text's coordinates. */
    FloatRect getCursorRect(int offset);
}
