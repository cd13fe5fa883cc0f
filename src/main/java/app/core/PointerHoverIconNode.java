/*
 * Hover variant of a pointer icon node that accepts every pointer type except 3 and 4 and reports
 * the hover icon's type name. Applying an icon looks up the current owner from composition locals.
 * It substitutes a default icon when none is given and sets the icon on the owner's view; with no
 * owner nothing happens.
 */
package app.core;

public final class PointerHoverIconNode extends PointerIconNode {
    public PointerHoverIconNode(PointerIconService pointerIconService, HoverIcon overrideIcon) {
        super(pointerIconService, overrideIcon);
    }

    @Override
    public final boolean isValidPointerType(int i) {
        return (i == 3 || i == 4) ? false : true;
    }

    @Override
    public final void applyPointerIcon(Defaults pointerIcon) {
        PointerIconOwner iconOwner = (PointerIconOwner) FlowHelper.currentValueOf(this, CompositionLocals.pointerIconOwner);
        if (iconOwner != null) {
            AndroidOwner owner = (AndroidOwner) iconOwner;
            if (pointerIcon == null) {
                Defaults.defaultValue.getClass();
                pointerIcon = Delay.defaultIcon;
            }
            PointerIconApi.INSTANCE.setIcon(owner.view, pointerIcon);
        }
    }

    @Override
    public final Object getTypeName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
