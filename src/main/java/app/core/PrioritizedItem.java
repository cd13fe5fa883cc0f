/*
 * Pairs a QueuedItem with an int priority so that the pairs can be sorted. Ordering looks only at
 * priority in ascending order, so lower values come first and items of equal priority compare as 0
 * whatever their payloads.
 */
package app.core;

public final class PrioritizedItem implements Comparable {
    public final QueuedItem payload;
    public final int priority;

    public PrioritizedItem(int priority, QueuedItem queuedItem) {
        this.priority = priority;
        this.payload = queuedItem;
    }

    @Override
    public final int compareTo(Object obj) {
        PrioritizedItem prioritizedItem = (PrioritizedItem) obj;
        // Integer.compare avoids the overflow that subtracting the two priorities could cause.
        return Integer.compare(this.priority, prioritizedItem.priority);
    }
}
