/*
 * A restart block: it lets the composer re-run DiscoverScreen.SettingsPanel on its own, with the
 * modifier and onDone from the first call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of DiscoverScreen.SettingsPanel. */
public final class SettingsPanelBlock implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function0 onDone;

    public SettingsPanelBlock(int changed, int kind, Modifier modifier, Function0 onDone) {
        this.changed = changed;
        this.modifier = modifier;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The `| 1` sets the lowest bit of the stored changed flags on every re-run. The force
        // argument is not read.
        DiscoverScreen.SettingsPanel(modifier, onDone, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
