/*
 * Caches what a draw-building callback produces for a layout node and replays it on each draw. The
 * constructor links the DrawCache back to this node. The first draw after a reset builds
 * cache.result, sets drawn, and invokes the stored action; later draws only invoke it. Every
 * lifecycle hook except onAttach goes through resetAndInvalidate, so the next draw rebuilds.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class CacheDrawNode extends Props implements DensityHolder, DrawNode, Remeasurable {
    public final DrawCache cache;
    public Function1 onDraw;
    public boolean drawn;

    public CacheDrawNode(DrawCache cacheDrawScope, Function1 block) {
        this.cache = cacheDrawScope;
        this.onDraw = block;
        // Back-link so the cache can reach this node while a result is being built.
        cacheDrawScope.drawNode = this;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
        resetAndInvalidate();
    }

    @Override
    public void onReset() {
        resetAndInvalidate();
    }

    /**
     * Clearing drawn is what forces the next draw to rebuild; Utils.requestRemeasure is then
     * called on this node so the change is picked up.
     */
    public final void resetAndInvalidate() {
        this.drawn = false;
        this.cache.result = null;
        Utils.requestRemeasure(this);
    }

    @Override
    public void onRelease() {
        resetAndInvalidate();
    }

    @Override
    public DensityScope getDensityScope() {
        return LayoutNodes.getOwner(this).density;
    }

    @Override
    public void onCancel() {
        resetAndInvalidate();
    }

    @Override
    public long getPackedSize() {
        return JsonUtils.toPackedSize(LayoutNodes.findNode(this, 4).size);
    }

    @Override
    public void onStop() {
        resetAndInvalidate();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return LayoutNodes.getOwner(this).layoutDirection;
    }

    // Builds the draw result once and reuses it until the node is reset.
    @Override
    public void draw(DrawScope scope) {
        if (!this.drawn) {
            this.cache.result = null;
            ActionCallback callback = new ActionCallback(4, this, this.cache);
            RoundingUtils.drawInto(this, callback);
            // The callback must leave a result in cache.result. If it stays null, draw throws and
            // drawn stays false, so the next draw tries the build again.
            if (this.cache.result == null) {
                throw KeyBuilder.error("DrawResult not defined, did you forget to call onDraw?");
            } else {
                this.drawn = true;
            }
        }

        DrawBlock result = this.cache.result;
        result.action.invoke(scope);
    }
}
