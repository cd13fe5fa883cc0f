/*
 * Restart lambda for two composables. For kind 0 it calls LayoutComposables.run again with the
 * stored slot; any other kind calls BorderContent.applyBorder. Both pass the composer it is given
 * and bit 7 as the flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final int kind;
    public final ModifierSlot action;

    public RecomposeAction(ModifierSlot modifierSlot, int i, int i2) {
        this.kind = i2;
        this.action = modifierSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ModifierSlot modifierSlot = this.action;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                LayoutComposables.run(modifierSlot, composer, BitUtils.bit(7));
                return unit;
            default:
                BorderContent.applyBorder(modifierSlot, composer, BitUtils.bit(7));
                return unit;
        }
    }
}
