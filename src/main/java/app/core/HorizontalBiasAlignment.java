package app.core;

/** A horizontal alignment given by its bias (Compose's BiasAlignment.Horizontal). */
public final class HorizontalBiasAlignment extends HorizontalAlignmentValue {
    public HorizontalBiasAlignment(float bias) {
        super(bias);
    }
}
