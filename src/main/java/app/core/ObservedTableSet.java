package app.core;

/** How many observers watch each table id; the trigger set changes when a count moves between 0 and 1. */
public final class ObservedTableSet {
    private final int[] counts;

    public ObservedTableSet(int tableCount) {
        this.counts = new int[tableCount];
    }

    /** Counts an observer of tableIds; true when a table became observed. */
    public synchronized boolean onObserverAdded(int[] tableIds) {
        boolean changed = false;
        for (int id : tableIds) {
            if (counts[id]++ == 0) {
                changed = true;
            }
        }
        return changed;
    }

    /** Drops an observer of tableIds; true when a table stopped being observed. */
    public synchronized boolean onObserverRemoved(int[] tableIds) {
        boolean changed = false;
        for (int id : tableIds) {
            if (counts[id] > 0 && --counts[id] == 0) {
                changed = true;
            }
        }
        return changed;
    }

    public synchronized boolean isObserved(int tableId) {
        return counts[tableId] > 0;
    }
}
