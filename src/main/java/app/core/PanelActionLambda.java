/*
 * Callback that places a panel into the given PanelScope under the captured slot. It bundles the
 * content slot, expanded flag, width, height and border into a PanelContent.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class PanelActionLambda implements Function1 {
    public final PanelSlot slot;
    public final ContentSlot contentSlot;
    public final boolean expanded;
    public final float width;
    public final float height;
    public final BorderShape border;

    public PanelActionLambda(PanelSlot panelSlot, ContentSlot contentSlot, boolean z, float f, float f2, BorderShape borderShape) {
        this.slot = panelSlot;
        this.contentSlot = contentSlot;
        this.expanded = z;
        this.width = f;
        this.height = f2;
        this.border = borderShape;
    }

    @Override
    public final Object invoke(Object obj) {
        PanelScope panelScope = (PanelScope) obj;
        // A new PanelContent is built on every call, so repeated invocations never share one
        // content object.
        PanelScope.placePanel(panelScope, this.slot, new PanelContent(this.contentSlot, this.expanded, this.width, this.height, this.border));
        return Unit.INSTANCE;
    }
}
