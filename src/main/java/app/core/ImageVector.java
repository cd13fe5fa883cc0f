/*
 * Holds a finished vector image: its name, its drawn size in dp, the viewport its path coordinates
 * use, a tint, a mirroring flag and the filled paths. ImageVectorBuilder creates it.
 */
package app.core;

import java.util.List;

/** A vector image (Compose's ImageVector): its name, sizes in dp, viewport and paths. */
public final class ImageVector {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final boolean autoMirror;
    /**
     * ImageVectorBuilder passes an unmodifiable copy, so later changes inside the builder do not
     * reach this list.
     */
    public final List<VectorPath> paths;

    public ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, boolean autoMirror, List<VectorPath> paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }
}
