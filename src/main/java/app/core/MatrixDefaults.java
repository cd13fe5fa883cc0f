package app.core;

/** Matrix constants. */
public final class MatrixDefaults {
    /** The 4x4 identity matrix, row by row. */
    public static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    private MatrixDefaults() {
    }
}
