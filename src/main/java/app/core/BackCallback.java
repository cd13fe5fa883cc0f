/*
 * Detaches this back callback from its dispatcher. If it is the processor's active input at
 * pending priority -1, it first completes that input: it runs the pending callback, or one found
 * for priority -1, or else the owner's fallback action, then resets the processor's events to
 * NONE.
 */
package app.core;

public abstract class BackCallback {
    public boolean added;

    public void onEnabledChanged(boolean enabled) {
    }

    public final void unregister() {
        InputDispatcher dispatcher;
        if ((dispatcher = this.dispatcher) != null) {
            boolean waitForBack = !this.added;
            if (waitForBack) dispatcher.release(this, null);
            InputProcessor internalCallback = dispatcher.processor;

            InputOwner callback = dispatcher.owner;
            // The pending state is cleared before the chosen handler runs, so that handler sees no
            // active input.
            if (equals(internalCallback.activeInput) &&
                    -1 == internalCallback.pendingPriority
            ) {
                InputCallback inputMode = internalCallback.pendingCallback;
                if (inputMode == null) {
                    inputMode = internalCallback.findCallback(-1);
                }

                internalCallback.pendingCallback = null;
                internalCallback.pendingPriority = 0;
                internalCallback.activeInput = null;
                // When no callback exists, the owner's target must be a FallbackAction, or the
                // cast fails.
                if(inputMode == null) {
                    FallbackAction controller = (FallbackAction)callback.target;
                    controller.action.run();
                } else {
                    inputMode.handle();
                }

                internalCallback.events.update(null, InputState.NONE);
            }

            this.added = false;
            return;
        }

        // Reached only when dispatcher is null; it logs and does not throw.
        Logger2.error("This input is not added to any dispatcher.");
    }
  public InputDispatcher dispatcher;

}
