package app.core;

/** A horizontal alignment by bias under the name some callers use (see {@link HorizontalAlignmentValue}). */
public class HorizontalBias extends HorizontalAlignmentValue {
    public HorizontalBias(float bias) {
        super(bias);
    }
}
