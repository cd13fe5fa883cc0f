package app.core;

/** A 2D alignment by bias under the name some callers use (see {@link AlignmentValue}). */
public class BiasPair extends AlignmentValue {
    public BiasPair(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
