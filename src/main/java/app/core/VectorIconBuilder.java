package app.core;

import java.util.List;

/** Compose's ImageVector.Builder: an icon by name; the stand-in shows it as one glyph (a heart, a share arrow, dots). */
public final class VectorIconBuilder {
    public final String name;
    public VectorIconBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int mask) {
        this.name = name;
    }

    /** Adds a path of nodes in fill to builder; the glyph stands for the whole icon, so the paths are not kept. */
    public static void addPath(VectorIconBuilder builder, List nodes, SolidFill fill) {
    }

    public IconVector build() {
        String glyph = name.endsWith("FavoriteBorder") ? "\u2661" : name.endsWith("Share") ? "\u21AA" : "\u22EE";
        return new IconVector(glyph);
    }
}
