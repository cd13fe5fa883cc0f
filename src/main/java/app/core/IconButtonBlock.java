/*
 * Redraws a DiscoverScreen icon action button when its group restarts, using the label, icon,
 * click handler and change flags stored at construction.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of DiscoverScreen.IconActionButton. */
public final class IconButtonBlock implements Function2 {
    public final String label;
    public final IconVector icon;
    public final Function0 onClick;
    public final int changed;

    public IconButtonBlock(String label, IconVector icon, Function0 onClick, int changed, int kind) {
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Setting the low bit of the stored flags asks for a forced re-run, as Compose's restart
        // blocks do.
        DiscoverScreen.IconActionButton(label, icon, onClick, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
