/*
 * Captures every argument of one vertical AnimatedVisibility call so the composer can run it
 * again. invoke ignores force, replays the stored values with the composer it is given, and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ErrorScreen.AnimatedVisibility (the vertical one) with the arguments it last had. */
public final class ExpandUpdate implements Function2 {
    public final boolean visible;
    public final Modifier modifier;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final String label;
    public final ModifierSlot content;
    public final int changed;
    public final int defaults;

    public ExpandUpdate(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, ModifierSlot content,
            int changed, int defaults) {
        this.visible = visible;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.label = label;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the lowest bit and keeps the others, so 6 becomes 7 and 7 stays 7;
        // defaults is forwarded unchanged.
        ErrorScreen.AnimatedVisibility(visible, modifier, enter, exit, label, content, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
