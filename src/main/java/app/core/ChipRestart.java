/*
 * Holds the arguments of one SelectableChipLabel call so the composer can run it again when that
 * scope is invalidated; invoke replays them with the composer it is given.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of Utils.SelectableChipLabel: composes the chip again with the same arguments. */
public final class ChipRestart implements Function2 {
    public final String text;
    public final boolean checked;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int flags;
    public final int defaults;
    public final int kind;

    public ChipRestart(String text, boolean checked, Modifier modifier, Function0 onClick, int flags, int defaults, int kind) {
        this.text = text;
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 1 is set in flags before replaying, and the argument order differs from the
        // constructor's; the changed argument and kind are not passed on.
        Utils.SelectableChipLabel(flags | 1, defaults, text, onClick, (Composer) composer, modifier, checked);
        return Unit.INSTANCE;
    }
}
