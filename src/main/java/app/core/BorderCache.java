/*
 * Groups four nullable drawing handles (bitmap, canvas, draw scope and border path) in a mutable
 * holder whose equality, hash and text form are all built from those four fields.
 */
package app.core;

public final class BorderCache {

    public ImageBitmapHandle imageBitmap = null;
    public CanvasHandle canvas = null;
    public DrawScopeHandle canvasDrawScope = null;
    public PathHandle borderPath = null;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BorderCache) {
                BorderCache borderCache = (BorderCache) obj;
                // Two holders are equal only when each of the four field pairs matches through
                // ObjectUtils.areEqual; identity is checked first as a shortcut.
                if (ObjectUtils.areEqual(this.imageBitmap, borderCache.imageBitmap) && ObjectUtils.areEqual(this.canvas, borderCache.canvas) && ObjectUtils.areEqual(this.canvasDrawScope, borderCache.canvasDrawScope) && ObjectUtils.areEqual(this.borderPath, borderCache.borderPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ImageBitmapHandle bitmap = this.imageBitmap;
        // The hash folds the fields in declaration order with multiplier 31, a null field counting
        // as 0, so a holder with all four fields null hashes to 0; the fields are public and
        // mutable, so changing one alters the hash of an object already stored in a hash-based
        // collection.
        int iHashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        CanvasHandle canvasHandle = this.canvas;
        int iHashCode2 = (iHashCode + (canvasHandle == null ? 0 : canvasHandle.hashCode())) * 31;
        DrawScopeHandle drawScope = this.canvasDrawScope;
        int iHashCode3 = (iHashCode2 + (drawScope == null ? 0 : drawScope.hashCode())) * 31;
        PathHandle path = this.borderPath;
        return iHashCode3 + (path != null ? path.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }
}
