package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Laid-out lines of a text (Compose's MultiParagraph) in the stand-in's plain layout: lines end
 * at line breaks, every character is charWidth wide and every line lineHeight high.
 */
public final class Paragraph {
    public static final float CHAR_WIDTH = 10.0f;
    public static final float LINE_HEIGHT = 20.0f;

    public final String text;
    public final int lineCount;
    /** The offset each line starts at. */
    private final int[] lineStarts;

    public Paragraph(String text) {
        this.text = text;
        List<Integer> starts = new ArrayList<>();
        starts.add(0);
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                starts.add(i + 1);
            }
        }
        lineStarts = new int[starts.size()];
        for (int i = 0; i < lineStarts.length; i++) {
            lineStarts[i] = starts.get(i);
        }
        lineCount = lineStarts.length;
    }

    /** The line that holds offset. */
    public int lineForOffset(int offset) {
        int line = 0;
        while (line + 1 < lineCount && lineStarts[line + 1] <= offset) {
            line++;
        }
        return line;
    }

    public int lineStart(int line) {
        return lineStarts[line];
    }

    /** The offset where line ends, before its line break. */
    public int lineEnd(int line) {
        return line + 1 < lineCount ? lineStarts[line + 1] - 1 : text.length();
    }

    /** The start offset of line (the visible boundary the cursor moves to). */
    public int lineBoundaryOffset(int line, boolean visibleEnd) {
        return lineStarts[line];
    }

    public float lineTop(int line) {
        return line * LINE_HEIGHT;
    }

    public float lineBottom(int line) {
        return (line + 1) * LINE_HEIGHT;
    }

    /** The offset nearest to position (x bits high, y bits low). */
    public int getOffsetForPosition(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        int line = Math.max(0, Math.min(lineCount - 1, (int) Math.floor(y / LINE_HEIGHT)));
        int column = Math.max(0, Math.round(x / CHAR_WIDTH));
        return Math.min(lineStarts[line] + column, lineEnd(line));
    }
}
