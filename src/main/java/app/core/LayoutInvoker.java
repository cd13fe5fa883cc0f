/*
 * Callback that, given a PanelScope, lays out the stored slots through ColorGroup.layout with the
 * captured pixel width and height and the modifier held in ModifierInfo.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class LayoutInvoker implements Function1 {
    public final PanelSlot slot;
    public final LayoutSlot layoutSlot;
    public final DensityProvider density;
    public final int widthPx;
    public final int heightPx;
    public final ModifierInfo modifierInfo;

    public LayoutInvoker(PanelSlot slot, LayoutSlot layoutSlot, DensityProvider density, int widthPx, int heightPx, ModifierInfo modifierInfo) {
        this.slot = slot;
        this.layoutSlot = layoutSlot;
        this.density = density;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.modifierInfo = modifierInfo;
    }

    @Override
    public final Object invoke(Object panelScope) {
        // Layout direction is read from the density provider at each call rather than at
        // construction, so a change between creation and invocation is picked up.
        ColorGroup.layout((PanelScope) panelScope, this.slot, this.layoutSlot, this.density.getLayoutDirection(), this.widthPx, this.heightPx, this.modifierInfo.modifier);
        return Unit.INSTANCE;
    }
}
