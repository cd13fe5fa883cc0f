package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A source of interactions with an element (Compose's MutableInteractionSource): focus gained
 * (Focus) and lost (Unfocus) are emitted to the interactions flow.
 */
public final class InteractionStream {
    /** The element gained focus. */
    public static final class Focus {
    }

    /** The element lost the focus it gained with focus. */
    public static final class Unfocus {
        public final Focus focus;

        public Unfocus(Focus focus) {
            this.focus = focus;
        }
    }

    public final MutableSharedFlow interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** Emits without suspending; gives false when the buffer could not take it. */
    public boolean tryEmit(Object interaction) {
        return interactions.tryEmit(interaction);
    }
}
