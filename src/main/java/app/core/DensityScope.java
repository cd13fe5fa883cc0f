package app.core;

/** Compose's Density: the screen density and font scale, with the conversions between px, dp and sp. */
public interface DensityScope {
    float getDensity();

    float getFontScale();

    /** A length in dp in pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** A text size (an sp TextUnit) in pixels. */
    default float toPx(long textUnit) {
        if (!TextUnitTypes.isSame(TextUnits.rawType(textUnit), TextUnits.SP)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        return TextUnits.rawValue(textUnit) * getFontScale() * getDensity();
    }

    /** Pixels as an sp TextUnit. */
    default long toSp(float px) {
        return TextUnits.pack(TextUnits.SP, px / (getFontScale() * getDensity()));
    }
}
