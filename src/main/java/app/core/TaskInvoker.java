/*
 * Function2 that captures panel arguments and, when invoked with a composer and an int, renders
 * PanelContent with them and fixed flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class TaskInvoker implements Function2 {
    public final FeedSource feedSource;
    public final ComposeState composeState;
    public final PanelModel panelModel;
    public final PanelStyle style;
    public final PanelColors colors;
    public final PanelShape shape;
    public final boolean enabled;
    public final PanelPadding padding;
    public final AppServices services;
    public final PanelAlignment alignment;
    public final ModifierSlot modifierSlot;

    public TaskInvoker(FeedSource feedSource, ComposeState composeState, PanelModel panelModel, PanelStyle style, PanelColors colors, PanelShape shape, boolean enabled, PanelPadding padding, AppServices services, PanelAlignment alignment, ModifierSlot modifierSlot, int i) {
        this.feedSource = feedSource;
        this.composeState = composeState;
        this.panelModel = panelModel;
        this.style = style;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.padding = padding;
        this.services = services;
        this.alignment = alignment;
        this.modifierSlot = modifierSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the fixed 24625 passed through BitUtils, not from the caller.
        int flags = BitUtils.updateFlags(24625);
        // Arguments pass in the order they were captured, followed by the composer and the flags.
        PanelContent.render(feedSource, composeState, panelModel, style, colors, shape, enabled, padding, services, alignment, modifierSlot, composer, flags);
        // Returns Unit to the Function2 caller once rendering is done.
        return Unit.INSTANCE;
    }
}
