/*
 * Paints each line of a laid-out paragraph onto an Android canvas with one Paint built from
 * colour, stroke, decoration and shadow. drawWithBrush works out the colour from the brush and
 * alpha, then hands off to drawWithColor, which does all the drawing.
 */
package app.core;

/** Draws a laid-out text onto a canvas (Compose's MultiParagraph.paint). */
public final class LayoutPainter {
    public final TextLayoutLine layout;

    public LayoutPainter(TextLayoutLine layout) {
        this.layout = layout;
    }

    /** Draws with the brush's colour at alpha (NaN keeps the colour's own alpha). */
    public static void drawWithBrush(LayoutPainter painter, CanvasHolder canvas, PaintBrush brush, float alpha, Direction style, IndentStyle decoration, ShadowStyle shadow) {
        long color = Float.isNaN(alpha) ? brush.color : ColorValue.copyWithAlpha(alpha, brush.color);
        drawWithColor(painter, canvas, color, style, decoration, shadow);
    }

    /** Draws each line of the text at its place; an unspecified colour draws black. */
    public static void drawWithColor(LayoutPainter painter, CanvasHolder canvas, long color, Direction style, IndentStyle decoration, ShadowStyle shadow) {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color == ColorValue.UNSPECIFIED ? 0xFF000000 : ComposeNode.argbOf(color));
        paint.setTextSize(Paragraph.LINE_HEIGHT * 0.8f);
        paint.setUnderlineText(decoration.underline);
        paint.setStrikeThruText(decoration.lineThrough);
        // A positive stroke width outlines the glyphs; zero or a negative width keeps the default
        // fill.
        if (style.strokeWidth > 0.0f) {
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setStrokeWidth(style.strokeWidth);
        }
        if (shadow.color != ColorValue.UNSPECIFIED) {
            // shadow.offset packs x in its high 32 bits and y in its low 32, each as float bits.
            paint.setShadowLayer(shadow.blurRadius, Float.intBitsToFloat((int) (shadow.offset >> 32)), Float.intBitsToFloat((int) shadow.offset), ComposeNode.argbOf(shadow.color));
        }
        Paragraph paragraph = painter.layout.paragraph;
        for (int line = 0; line < paragraph.lineCount; line++) {
            String text = paragraph.text.substring(paragraph.lineStart(line), paragraph.lineEnd(line));
            // Each line starts at x 0, with its baseline 0.2 line heights above the line's bottom;
            // for example, with a line height of 20, a line whose bottom is 40 draws at 36 in
            // 16-pixel text.
            canvas.canvas.drawText(text, 0.0f, paragraph.lineBottom(line) - Paragraph.LINE_HEIGHT * 0.2f, paint);
        }
    }
}
