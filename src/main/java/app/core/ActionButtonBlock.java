/*
 * Re-runs DiscoverScreen.ActionButton with the label, modifier, click handler and flags captured
 * when the button was first composed, so a recomposition can call it without the caller's scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of DiscoverScreen.ActionButton: composes the button again with its arguments. */
public final class ActionButtonBlock implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ActionButtonBlock(String label, Modifier modifier, Function0 onClick, int changed, int defaults, int kind) {
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The saved change flags go back with their lowest bit set; the force argument is not
        // read.
        DiscoverScreen.ActionButton(label, modifier, onClick, (Composer) composer, changed | 1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
