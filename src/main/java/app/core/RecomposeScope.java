package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The scope that endRestartGroup returns. The stand-in recomposes the whole host, so the restart
 * block is kept but a recomposition request always reruns the root content.
 */
public final class RecomposeScope {
    public final ComposeHostView host;
    public Function2 updateBlock;

    public RecomposeScope(ComposeHostView host) {
        this.host = host;
    }

    public final void invalidate() {
        if (host != null) {
            host.invalidateComposition();
        }
    }
}
