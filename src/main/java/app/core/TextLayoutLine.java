package app.core;

/**
 * One laid-out text: its text and, as a text field's layout (Compose's TextLayoutResult), its
 * lines (paragraph), the input it was laid out from, its painter and its size.
 */
public final class TextLayoutLine {
    public final String content;
    public final Paragraph paragraph;
    /** The text and style it was laid out with. */
    public ParagraphHolder input;
    public final LayoutPainter painter;
    /** Width and height, float bits packed high and low. */
    public long size;

    public TextLayoutLine(String content) {
        this.content = content;
        this.paragraph = new Paragraph(content);
        this.painter = new LayoutPainter(this);
        this.size = Event.offset(widestLine() * Paragraph.CHAR_WIDTH, paragraph.lineCount * Paragraph.LINE_HEIGHT);
    }

    private int widestLine() {
        int widest = 0;
        for (int line = 0; line < paragraph.lineCount; line++) {
            widest = Math.max(widest, paragraph.lineEnd(line) - paragraph.lineStart(line));
        }
        return widest;
    }

    /** The word around offset: its start (high 32 bits) and end (low 32 bits). */
    public long getLineBounds(int offset) {
        java.text.BreakIterator words = java.text.BreakIterator.getWordInstance();
        words.setText(content);
        int end = words.following(Math.max(0, Math.min(offset, content.length() - 1)));
        if (end == java.text.BreakIterator.DONE) {
            end = content.length();
        }
        int start = words.preceding(end);
        if (start == java.text.BreakIterator.DONE) {
            start = 0;
        }
        return SelectionRange.of(start, end);
    }

    public int getLineEnd(int line) {
        return paragraph.lineEnd(line);
    }

    public float getLineLeft(int line) {
        return 0.0f;
    }

    public float getLineRight(int line) {
        return (paragraph.lineEnd(line) - paragraph.lineStart(line)) * Paragraph.CHAR_WIDTH;
    }

    /** The direction of the paragraph at offset: right to left when its first strong character is. */
    public ShapeSpec getParagraphDirection(int offset) {
        int line = paragraph.lineForOffset(offset);
        String text = content.substring(paragraph.lineStart(line), paragraph.lineEnd(line));
        java.text.Bidi bidi = new java.text.Bidi(text, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return bidi.baseIsLeftToRight() ? ShapeSpec.Ltr : ShapeSpec.Rtl;
    }

    /** The cursor's rectangle before offset (zero width). */
    public Event getCursorRect(int offset) {
        int line = paragraph.lineForOffset(offset);
        float x = (offset - paragraph.lineStart(line)) * Paragraph.CHAR_WIDTH;
        return new Event(x, paragraph.lineTop(line), x, paragraph.lineBottom(line));
    }

    /** The outline of the text from start to end, one rectangle a line. */
    public android.graphics.Path getPathForRange(int start, int end) {
        android.graphics.Path path = new android.graphics.Path();
        for (int offset = start; offset < end; ) {
            int line = paragraph.lineForOffset(offset);
            int lineEnd = Math.min(end, paragraph.lineEnd(line));
            Event from = getCursorRect(offset);
            Event to = getCursorRect(lineEnd);
            path.addRect(from.left, from.top, to.left, from.bottom, android.graphics.Path.Direction.CW);
            offset = lineEnd + 1;
        }
        return path;
    }

    /** Whether the text is wider or higher than its input's constraints allow. */
    public boolean hasOverflow() {
        if (input == null) {
            return false;
        }
        return Float.intBitsToFloat((int) (size >> 32)) > input.maxWidth || Float.intBitsToFloat((int) size) > input.maxHeight;
    }

    public String getText() {
        return content;
    }
}
