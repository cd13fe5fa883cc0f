package app.core;

/** How content disappears in an AnimatedVisibility (Compose's ExitTransition). */
public final class ExitTransition {
    public static final ExitTransition NONE = new ExitTransition(new TransitionData(null, null, null, null, 0));

    public final TransitionData data;

    public ExitTransition(TransitionData data) {
        this.data = data;
    }

    /** Both transitions combined; where both have a part, this one's is kept. */
    public ExitTransition plus(ExitTransition other) {
        return new ExitTransition(data.plus(other.data));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExitTransition && ((ExitTransition) other).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
