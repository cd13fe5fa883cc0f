package app.core;

/** One laid-out line: its text. */
public final class TextLayoutLine {
    public final String content;

    public TextLayoutLine(String content) {
        this.content = content;
    }

    public String getText() {
        return content;
    }
}
