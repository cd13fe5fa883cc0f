/*
 * Progress value paired with a FloatRange, rejecting a NaN current at construction.
 */
package app.core;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo INDETERMINATE = new ProgressBarRangeInfo(0.0f, new FloatRange(0.0f));

    public final float current;

    public final FloatRange range;

    public ProgressBarRangeInfo(float f, FloatRange floatRange) {
        this.current = f;
        this.range = floatRange;
        // A non-NaN current returns here. NaN goes to ErrorHelper.fail, and throw null means
        // construction never completes even if fail returns.
        if (!Float.isNaN(f)) {
            return;
        }
        ErrorHelper.fail("current must not be NaN");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) obj;
        // Floats compare with ==, so current must match exactly.
        return this.current == progressBarRangeInfo.current && this.range.equals(progressBarRangeInfo.range);
    }

    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so with current 0 the result is range.hashCode()*31.
        return (this.range.hashCode() + (Float.hashCode(this.current) * 31)) * 31;
    }

    public final String toString() {
        // No step count is stored, and the text always shows steps=0.
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}
