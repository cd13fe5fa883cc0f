package app.core;

import java.util.List;

/** The lines of a text layout and a label for each. */
public class TextLayoutResult {
    public final String[] labels;
    public final List<TextLayoutLine> lines;

    public TextLayoutResult(String[] labels, List<TextLayoutLine> lines) {
        this.labels = labels;
        this.lines = lines;
    }

    public final TextLayoutLine getItem(int line) {
        return lines.get(line);
    }
}
