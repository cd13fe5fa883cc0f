package app.core;

/** The density of a layout that was never measured: 1 pixel a dp. */
public final class EmptyProvider implements DensityScope {
    public final int kind;

    public EmptyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public float getDensity() {
        return 1.0f;
    }

    @Override
    public float getFontScale() {
        return 1.0f;
    }
}
