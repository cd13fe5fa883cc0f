/*
 * Captures the arguments of one ErrorScreen.AnimatedEnterExitImpl call so a composer can re-run it
 * later as a two-argument function: invoke casts the first argument to the composer, ignores the
 * second, and replays the stored arguments.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes ErrorScreen.AnimatedEnterExitImpl with the arguments it last had. */
public final class AnimatedEnterExitImplUpdate implements Function2 {
    public final TextHandleConfig transition;
    public final Function1 visible;
    public final Modifier modifier;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final Function2 shouldDisposeBlock;
    public final ModifierSlot content;
    public final int changed;

    public AnimatedEnterExitImplUpdate(TextHandleConfig transition, Function1 visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, Function2 shouldDisposeBlock, ModifierSlot content, int changed) {
        this.transition = transition;
        this.visible = visible;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.shouldDisposeBlock = shouldDisposeBlock;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing in 1 sets bit 0 of the stored flags, so 6 is passed as 7 and 7 stays 7, and the
        // replay differs from the first call only in that bit.
        ErrorScreen.AnimatedEnterExitImpl(transition, visible, modifier, enter, exit, shouldDisposeBlock, content, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
