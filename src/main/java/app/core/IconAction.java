/*
 * Function2 that renders the stored icon through the host's IconContent, deriving changed flags
 * from 49, and returns NoResult.INSTANCE.
 */
package app.core;

import android.graphics.drawable.Icon;

import kotlin.jvm.functions.Function2;

public final class IconAction implements Function2 {
    public final int kind;

    public final IconHost owner;

    public final Icon icon;

    /**
     * The third parameter is never stored.
     */
    public IconAction(IconHost iconHost, Icon icon, int i, int i2) {
        this.kind = i2;
        this.owner = iconHost;
        this.icon = icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // Both branches make the identical call, so kind does not affect the output. The Integer
        // cast only checks the argument's type.
        switch (this.kind) {
            case 0:
                this.owner.IconContent(this.icon, composer, BitUtils.updateChangedFlags(49));
                return NoResult.INSTANCE;
            default:
                this.owner.IconContent(this.icon, composer, BitUtils.updateChangedFlags(49));
                return NoResult.INSTANCE;
        }
    }
}
