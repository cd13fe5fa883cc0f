/*
 * Collects filled paths for a vector image and turns them into one ImageVector. addPath may be
 * called any number of times before build. Once build has run, both addPath and build throw. The
 * caller's path data and the builder's own list are copied, so callers can reuse their lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds an ImageVector path by path (Compose's ImageVector.Builder). */
public final class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    /**
     * Grows with each addPath call. build hands out a copy of it, not the list itself.
     */
    private final List<VectorPath> paths = new ArrayList<>();
    /**
     * Set by the first build call. After that, any further addPath or build call throws
     * IllegalStateException.
     */
    private boolean built;

    /** defaults marks the arguments left at their defaults (tint and blend mode); the stand-in keeps what it is given. */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
    }

    /** Adds a path of the given commands filled with fill. */
    public static void addPath(ImageVectorBuilder builder, List pathData, Object fill) {
        if (builder.built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // pathData is copied so that later changes to the caller's list do not alter the stored
        // path.
        builder.paths.add(new VectorPath(new ArrayList(pathData), fill));
    }

    public ImageVector build() {
        if (built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        built = true;
        return new ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror,
                Collections.unmodifiableList(new ArrayList<>(paths)));
    }
}
