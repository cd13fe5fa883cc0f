package app.core;

/** A horizontal alignment of a column's children under the name the review prompt uses. */
public class HorizontalAlign extends HorizontalAlignmentValue {
    public HorizontalAlign(float bias) {
        super(bias);
    }
}
