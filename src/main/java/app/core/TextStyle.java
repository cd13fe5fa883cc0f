/*
 * An immutable text style whose instances each get a sequence id at construction. Equality and
 * hashing cover the nine style fields and leave out that id.
 */
package app.core;

public final class TextStyle {
    public static final Alignment lock = new Alignment(20);
    public static int instanceCount;
    public final float baselineShift;
    public final int textAlign;
    public final String fontFamilyName;
    public final float fontSize;
    public final long color;
    public final int id;
    public final WeightSpec fontWeight;
    public final float letterSpacing;
    public final float lineHeight;
    public final boolean underline;

    public TextStyle(String fontFamilyName, float fontSize, float letterSpacing, float lineHeight, float baselineShift, WeightSpec fontWeight, long color, int textAlign, boolean underline) {
        // The static counter is read and bumped under the shared lock, so styles built on
        // different threads still get distinct ids: the first is 0, the next 1, and so on.
        Object obj = lock;
        synchronized (obj) {
            int i = instanceCount;
            instanceCount = i + 1;
            this.id = i;
        }
        this.fontFamilyName = fontFamilyName;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.fontWeight = fontWeight;
        this.color = color;
        this.textAlign = textAlign;
        this.underline = underline;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this != other) {
            if (other instanceof TextStyle) {
                TextStyle textStyle = (TextStyle) other;
                // Font size and letter spacing are compared through Dimensions.equal, while line
                // height and baseline shift use plain float ==. The colour is then compared
                // through ComparableLong.timesEqual.
                if (Strings.areEqual(this.fontFamilyName, textStyle.fontFamilyName) && Dimensions.equal(fontSize, textStyle.fontSize) && Dimensions.equal(letterSpacing, textStyle.letterSpacing) && lineHeight == textStyle.lineHeight && this.baselineShift == textStyle.baselineShift && fontWeight.equals(textStyle.fontWeight)) {
                    int marker = yc0.h;
                    if (ComparableLong.timesEqual(this.color, textStyle.color) && this.textAlign == textStyle.textAlign && underline == textStyle.underline) {
                        return z;
                    }
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31 in the order family, size, spacing, line height,
        // baseline shift, weight, colour, alignment, underline. The id is left out, so equal
        // styles hash alike.
        int result = Formatter.hashFloat(fontSize, this.fontFamilyName.hashCode() * 31, 31);
        int marker = yc0.h;
        return Boolean.hashCode(this.underline) + Formatter.hashInt(this.textAlign, StringBuilders.hashLong((fontWeight.hashCode() + Formatter.hashFloat(this.baselineShift, Formatter.hashFloat(this.lineHeight, Formatter.hashFloat(this.letterSpacing, result, 31), 31), 31)) * 31, this.color, 31), 31);
    }
}
