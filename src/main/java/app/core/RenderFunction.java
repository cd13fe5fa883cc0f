/*
 * Stores the arguments of one CloseHelper.render call so that call can be run again later as a
 * two-argument function.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderFunction implements Function2 {
    public final Function0 action;

    public final LayoutModifier layoutModifier;

    public final ColorSlot colorSlot;

    public final TypographySlot typographySlot;

    public final ShapeSlot shapeSlot;
    public final SpacingSlot spacingSlot;
    public final ElevationSlot elevationSlot;
    public final ModifierSlot modifierSlot;
    /**
     * Flag words captured with the call; they are never changed here.
     */
    public final int changed;
    public final int defaults;

    public RenderFunction(Function0 function0, LayoutModifier layoutModifier, ColorSlot colorSlot, TypographySlot typographySlot, ShapeSlot shapeSlot, SpacingSlot spacingSlot, ElevationSlot elevationSlot, ModifierSlot modifierSlot, int i, int i2) {
        this.action = function0;
        this.layoutModifier = layoutModifier;
        this.colorSlot = colorSlot;
        this.typographySlot = typographySlot;
        this.shapeSlot = shapeSlot;
        this.spacingSlot = spacingSlot;
        this.elevationSlot = elevationSlot;
        this.modifierSlot = modifierSlot;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        CloseHelper.render(this.action, this.layoutModifier, this.colorSlot, this.typographySlot, this.shapeSlot, this.spacingSlot, this.elevationSlot, this.modifierSlot, composeScope, BitUtils.updateChangedFlags(this.changed | 1), BitUtils.updateChangedFlags(this.defaults));
        return UnitValue.INSTANCE;
    }
}
