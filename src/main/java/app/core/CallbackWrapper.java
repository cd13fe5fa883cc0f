/*
 * Hands the touch callback an action built around this wrapper on attach, and clears it with null
 * on detach.
 */
package app.core;

public final class CallbackWrapper extends Props {
    public TouchCallback callback;
    public final CallbackAction action;

    @Override
    public final void onAttach() {
        this.callback.invoke(this.action);
    }

    @Override
    public final void onDetach() {
        this.callback.invoke(null);
    }

    public CallbackWrapper(TouchCallback touchCallback) {
        this.callback = touchCallback;
        this.action = new CallbackAction(this, 6);
    }
}
