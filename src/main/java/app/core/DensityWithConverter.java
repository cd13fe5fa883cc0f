/*
 * Density scope that keeps the raw density and font scale but routes conversions between pixels
 * and Sp through a supplied float converter. Values go out packed with the Sp unit type, and only
 * values carrying that type are accepted back. Equality and hashing cover all three fields.
 */
package app.core;

public final class DensityWithConverter implements DensityScope {

    public final FloatConverter converter;
    public final float density;
    public final float fontScale;

    public DensityWithConverter(float density, float fontScale, FloatConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override public float getDensity() { return density; }
    @Override public float getFontScale() { return fontScale; }
    // 4294967296L is the packed unit type of Sp
    @Override public long toSp(float px) { return TextUnits.pack(converter.convert(px), 4294967296L); }
    /**
     * Unpacks only values whose type is Sp and converts their number back through the converter;
     * any other unit type is reported as an illegal state and 0 is returned if the report returns.
     */
    @Override public float toDp(long sp) {
        if (UnitTypes.matches(PackedUnits.typeOf(sp), 4294967296L)) return converter.convertFrom(PackedUnits.valueOf(sp));
        ErrorReporter.illegalState("Only Sp can convert to Px"); return 0.0f;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DensityWithConverter)) return false;
        DensityWithConverter d = (DensityWithConverter) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with hashCode.
        return Float.compare(this.density, d.density) == 0 && Float.compare(this.fontScale, d.fontScale) == 0 && this.converter.equals(d.converter);
    }
    @Override
    public int hashCode() {
        int h = Float.hashCode(this.density) * 31;
        int c = FloatHashSupport.hashField(this.fontScale, h, 31);
        return this.converter.hashCode() + c;
    }
    @Override
    public String toString() { return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")"; }
}
