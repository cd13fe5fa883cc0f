package app.core;

/** A value animated towards a target (Compose's Animatable); animations jump to their end. */
public class AnimatedValue {
    public Object value;
    public Object targetValue;
    /** As an edit text's emoji helper: the edit text and its text watcher. */
    public android.widget.EditText view;
    public TextWatcherAdapter watcher;
    /** As an animation's state: the animated value as a state that compositions read. */
    public final StateHolder state = StateFactory.mutableStateOf(null);

    public AnimatedValue() {
    }

    public AnimatedValue(Object initialValue) {
        this.value = initialValue;
        this.targetValue = initialValue;
    }

    /** As an animated state (animateValueAsState): the value that follows the target. */
    public Animatable animatable;

    /** An animated state that starts at initialValue; converter and threshold matter only to real animations. */
    public AnimatedValue(Object initialValue, ValueConverter converter, Object visibilityThreshold, int defaults) {
        this(initialValue);
        this.animatable = new Animatable(initialValue);
    }

    /** A lazy grid's column sizes (value) and positions (targetValue). */
    public AnimatedValue(int[] sizes, int[] positions) {
        this.value = sizes;
        this.targetValue = positions;
    }

    /** Animates to target with spec: the value becomes target at once. */
    public void animateTo(Object target, AnimSpec spec) {
        this.targetValue = target;
        this.value = target;
    }

    /** As a renderer's format holder: the format read last (a Format). */
    public Object format;
}
