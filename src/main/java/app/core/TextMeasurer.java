/*
 * Measures text by laying out a paragraph with zero constraints and packing its width and height
 * into one long.
 */
package app.core;

public abstract class TextMeasurer {
    /**
     * Sample text that measureDefault lays out.
     */
    public static final String defaultSample = StringUtils.repeat(10, "H");

    public static final long measure(TextStyleSpec style, Density density, FontLoader fontLoader, String text, int maxLines) {
        TextParagraph paragraph = EditorKeyCodes.createParagraph(text, style, ConstraintsFactory.create(0, 0, 0, 0, 15), density, fontLoader, maxLines, 64);
        // width in the upper 32 bits, height in the lower 32 bits
        return (long) LogUtils.ceilToInt(paragraph.intrinsics.maxIntrinsicWidth()) << 32 | LogUtils.ceilToInt(paragraph.height()) & 0xffffffffL;
    }

    /**
     * Measures the sample on one line, so the result gives the style's single-line size.
     */
    public static long measureDefault(TextStyleSpec style, Density density, FontLoader fontLoader) {
        return measure(style, density, fontLoader, defaultSample, 1);
    }
}
