package app.core;

/** The current state of a transition (Compose's MutableTransitionState), kept as observable state. */
public final class TransitionAnimation {
    public final ParcelableMutableState currentState;

    public TransitionAnimation(Object initialState) {
        this.currentState = StateFactory.mutableStateOf(initialState);
    }

    public Object getCurrentState() {
        return currentState.getValue();
    }

    public void setCurrentState(Object state) {
        currentState.setValue(state);
    }
}
