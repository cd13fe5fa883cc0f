/*
 * Shows an immutable list back to front without copying it, by mapping each index onto the forward
 * list.
 */
package app.core;

/** A list in reverse order (Guava's ImmutableList.ReverseImmutableList). */
public final class ReversedList extends ImmutableList {
    public final ImmutableList forward;

    public ReversedList(ImmutableList forward) {
        this.forward = forward;
    }

    @Override
    public Object get(int index) {
        AppHelpers.checkElementIndex(index, size());
        // For size 3, index 0 reads forward index 2 and index 2 reads forward index 0.
        return forward.get(size() - 1 - index);
    }

    @Override
    public int size() {
        return forward.size();
    }

    @Override
    public boolean isPartialView() {
        return forward.isPartialView();
    }

    /**
     * Reversing again gives back the wrapped list itself instead of stacking a second wrapper.
     */
    @Override
    public ImmutableList reverse() {
        return forward;
    }
}
