package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A transition between states (Compose's Transition) in the UI stand-in: there is no animation,
 * so a new target becomes the current state at once. Child transitions and listeners are told of
 * each change.
 */
public final class TextHandleConfig {
    public final TransitionAnimation transitionState;
    public final TextHandleConfig parent;
    public final String label;
    public final ParcelableMutableState targetStateHolder;
    public final ParcelableMutableState seekingState = StateFactory.mutableStateOf(Boolean.FALSE);
    public final List<TextHandleConfig> children = new ArrayList<>();
    private final List<Runnable> listeners = new ArrayList<>();

    public TextHandleConfig(TransitionAnimation transitionState, TextHandleConfig parent, String label) {
        this.transitionState = transitionState;
        this.parent = parent;
        this.label = label == null ? "" : label;
        this.targetStateHolder = StateFactory.mutableStateOf(transitionState.getCurrentState());
    }

    public Object getCurrentState() {
        return transitionState.getCurrentState();
    }

    public Object getTargetState() {
        return targetStateHolder.getValue();
    }

    public boolean isSeeking() {
        return Boolean.TRUE.equals(seekingState.getValue());
    }

    /** The stand-in runs no animations, so none is waiting for its first frame. */
    public boolean hasInitialValueAnimations() {
        return false;
    }

    /** Moves to target: it becomes the target and, with no animation, the current state. */
    public void updateTarget(Object target) {
        targetStateHolder.setValue(target);
        transitionState.setCurrentState(target);
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    /** Seeking from initial to target ends at target in the stand-in. */
    public void seek(Object initial, Object target) {
        updateTarget(target);
    }

    public void addTransition(TextHandleConfig child) {
        children.add(child);
    }

    public void removeTransition(TextHandleConfig child) {
        children.remove(child);
    }

    /** Runs listener after every change of the target and current state. */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    @Override
    public String toString() {
        return "Transition(" + label + ": " + getCurrentState() + " -> " + getTargetState() + ")";
    }
}
