/*
 * Builder for a ShapeModel with a corner, an edge size and a treatment for each of the four
 * corners. The no-argument constructor fills every slot with a fresh default, and build copies
 * each reference into a new model.
 */
package app.core;

public final class ShapeAppearanceBuilder {
    public ColorFactory bottomLeftCorner;
    public SizeSpec bottomLeftEdge;
    public AdCallbacks bottomLeftTreatment;
    public ColorFactory bottomRightCorner;
    public SizeSpec bottomRightEdge;
    public AdCallbacks bottomRightTreatment;
    public ColorFactory topLeftCorner;
    public SizeSpec topLeftEdge;
    public AdCallbacks topLeftTreatment;
    public ColorFactory topRightCorner;
    public SizeSpec topRightEdge;
    public AdCallbacks topRightTreatment;

    public ShapeAppearanceBuilder() {
        // Each slot gets its own object: a DefaultCorner, a zero AbsoluteSize, or an AdCallbacks
        // built with 0.
        this.topLeftCorner = new DefaultCorner();
        this.topRightCorner = new DefaultCorner();
        this.bottomLeftCorner = new DefaultCorner();
        this.bottomRightCorner = new DefaultCorner();
        this.topLeftEdge = new AbsoluteSize(0.0f);
        this.topRightEdge = new AbsoluteSize(0.0f);
        this.bottomLeftEdge = new AbsoluteSize(0.0f);
        this.bottomRightEdge = new AbsoluteSize(0.0f);
        this.topLeftTreatment = new AdCallbacks(0);
        this.topRightTreatment = new AdCallbacks(0);
        this.bottomLeftTreatment = new AdCallbacks(0);
        this.bottomRightTreatment = new AdCallbacks(0);
    }

    /**
     * On a builder made with the int constructor, build copies null into every slot.
     */
    public final ShapeModel build() {
        // Fields are copied by reference, so the builder and the models built from it share these
        // objects; reassigning a builder field afterwards does not change a model already built.
        final ShapeModel model = new ShapeModel();
        model.topLeftCorner = this.topLeftCorner;
        model.topRightCorner = this.topRightCorner;
        model.bottomLeftCorner = this.bottomLeftCorner;
        model.bottomRightCorner = this.bottomRightCorner;
        model.topLeftEdge = this.topLeftEdge;
        model.topRightEdge = this.topRightEdge;
        model.bottomLeftEdge = this.bottomLeftEdge;
        model.bottomRightEdge = this.bottomRightEdge;
        model.topLeftTreatment = this.topLeftTreatment;
        model.topRightTreatment = this.topRightTreatment;
        model.bottomLeftTreatment = this.bottomLeftTreatment;
        model.bottomRightTreatment = this.bottomRightTreatment;
        return model;
    }

    // Leaves every part unset.
    public ShapeAppearanceBuilder(int ignored) {}
}
