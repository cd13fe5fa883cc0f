package app.core;

/** The renderers a preload manager checks track support against (media3's RendererCapabilitiesList). */
public final class RendererSet {
    public final Renderer[] renderers;

    public RendererSet(Renderer[] renderers) {
        this.renderers = renderers;
    }

    /** The renderers whose capabilities sources are checked against. */
    public Renderer[] getCapabilities() {
        return renderers.clone();
    }
}
