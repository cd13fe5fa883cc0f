package app.core;

/** An animated value (Compose's Animatable) in the UI stand-in: a state that jumps to each target. */
public final class Animatable {
    public final StateHolder value;

    public Animatable(Object initialValue) {
        this.value = StateFactory.mutableStateOf(initialValue);
    }
}
