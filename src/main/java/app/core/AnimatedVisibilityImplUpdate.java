/*
 * Keeps the arguments of one ErrorScreen.AnimatedVisibilityImpl call so it can be replayed later:
 * the composer arrives as invoke's first argument, and the second argument is not read.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes ErrorScreen.AnimatedVisibilityImpl with the arguments it last had. */
public final class AnimatedVisibilityImplUpdate implements Function2 {
    public final TextHandleConfig transition;
    public final Function1 visible;
    public final Modifier modifier;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final ModifierSlot content;
    public final int changed;

    public AnimatedVisibilityImplUpdate(TextHandleConfig transition, Function1 visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, ModifierSlot content, int changed) {
        this.transition = transition;
        this.visible = visible;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 is always set on the saved changed value before the replay, for example 4 becomes
        // 5, while every other bit passes through as saved.
        ErrorScreen.AnimatedVisibilityImpl(transition, visible, modifier, enter, exit, content, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
