/*
 * Child composition context that forwards most ParentContext calls to the host of its owning
 * ComposeScope. It answers the timeout, skippable and force-recompose queries from its own
 * constructor values. It keeps two pieces of local state: recordSet, which holds the ComposeScope
 * records added and removed through addRecord and removeRecord, and trackedSets, which holds sets
 * registered through trackSet from which record keys are pruned. Depth changes go straight to the
 * owner's depth counter, so increments and decrements share that counter. clearRecords removes
 * every record's key from each tracked set and then empties recordSet.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class CompositionHost extends ParentContext {
    /**
     * Null until the first trackSet call creates it; every reader checks for null first, so with
     * no tracked sets nothing is pruned.
     */
    public HashSet<Set<Object>> trackedSets;
    public final ComposeScope owner;
    public final long timeoutMillis;
    public final boolean skippable;
    public final boolean forceRecompose;
    public final ItemSet recordSet;
    /**
     * Starts at ComposeBundle.DEFAULT and is read back by getLazyContext with a cast, so any value
     * stored here must be a ComposeBundle.
     */
    public final ParcelableMutableState lazyContext;

    public CompositionHost(ComposeScope composeScope, long timeoutMillis, boolean skippable, boolean forceRecompose, InterstitialListenerAdapter interstitialListenerAdapter) {
        this.owner = composeScope;
        this.timeoutMillis = timeoutMillis;
        this.skippable = skippable;
        this.forceRecompose = forceRecompose;
        ItemSet emptySet = ItemSets.EMPTY;
        this.recordSet = new ItemSet();
        this.lazyContext = new ParcelableMutableState(ComposeBundle.DEFAULT, EmptyMarker.INSTANCE);
    }

    @Override // app.core.ParentContext
    public final void runInContext(CompositionRef context, Function2 block) {
        this.owner.host.runInContext(context, block);
    }

    @Override // app.core.ParentContext
    public final ItemSet composeWithin(CompositionRef context, ComposeFrame frame, Function2 block) {
        return this.owner.host.composeWithin(context, frame, block);
    }

    @Override // app.core.ParentContext
    public final void decrementDepth() {
        this.owner.depth--;
    }

    @Override // app.core.ParentContext
    public final boolean isActive() {
        return this.owner.host.isActive();
    }

    @Override // app.core.ParentContext
    public final boolean isSkippable() {
        return this.skippable;
    }

    @Override // app.core.ParentContext
    public final boolean isForceRecompose() {
        return this.forceRecompose;
    }

    @Override // app.core.ParentContext
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override // app.core.ParentContext
    public final ScopeOwner getScope() {
        return this.owner.scope;
    }

    @Override // app.core.ParentContext
    public final ComposeBundle getLazyContext() {
        return (ComposeBundle) this.lazyContext.getValue();
    }

    @Override // app.core.ParentContext
    public final EffectContext getEffects() {
        return this.owner.host.getEffects();
    }

    @Override // app.core.ParentContext
    public final boolean getHasInvalidations() {
        return this.owner.host.getHasInvalidations();
    }

    @Override // app.core.ParentContext
    public final void attachContext(CompositionRef context) {
        // Attaches the owner's own scope to the host before the given context, in that order.
        ComposeScope owner = this.owner;
        ParentContext host = owner.host;
        host.attachContext(owner.scope);
        host.attachContext(context);
    }

    @Override // app.core.ParentContext
    public final ObserverHandle createObserver(ObserverRequest request) {
        return this.owner.host.createObserver(request);
    }

    @Override // app.core.ParentContext
    public final ItemSet recomposeWithin(CompositionRef context, ComposeFrame frame, ItemSet instances) {
        return this.owner.host.recomposeWithin(context, frame, instances);
    }

    @Override // app.core.ParentContext
    public final void trackSet(Set<Object> set) {
        // Created on first use; adding the same set twice keeps it once, because HashSet ignores
        // duplicates.
        HashSet<Set<Object>> hashSet = this.trackedSets;
        if (hashSet == null) {
            hashSet = new HashSet<>();
            this.trackedSets = hashSet;
        }
        hashSet.add(set);
    }

    @Override // app.core.ParentContext
    public final void addRecord(ComposeScope record) {
        this.recordSet.add(record);
    }

    @Override // app.core.ParentContext
    public final void registerObserver(ObservedScope scope) {
        this.owner.host.registerObserver(scope);
    }

    @Override // app.core.ParentContext
    public final void removeContext(CompositionRef context) {
        this.owner.host.removeContext(context);
    }

    @Override // app.core.ParentContext
    public final StateHolder createStateFor(StateSource state) {
        return this.owner.host.createStateFor(state);
    }

    @Override // app.core.ParentContext
    public final void incrementDepth() {
        this.owner.depth++;
    }

    @Override // app.core.ParentContext
    public final void removeRecord(ComposeScope record) {
        HashSet<Set<Object>> hashSet = this.trackedSets;
        if (hashSet != null) {
            // The record's key is removed from each tracked set before the record itself leaves
            // recordSet.
            for (Set<Object> set : hashSet) {
                record.getClass();
                set.remove(record.getKey());
            }
        }
        if (record != null) {
            this.recordSet.remove(record);
        }
    }

    @Override // app.core.ParentContext
    public final void disposeContext(CompositionRef context) {
        this.owner.host.disposeContext(context);
    }

    public final void clearRecords() {
        ItemSet recordSet = this.recordSet;
        // An empty set needs no work; otherwise the set is cleared at the end even when no tracked
        // sets exist.
        if (recordSet.isNotEmpty()) {
            HashSet<Set<Object>> hashSet = this.trackedSets;
            if (hashSet != null) {
                Object[] elements = recordSet.elements;
                long[] metadata = recordSet.metadata;
                // Each metadata long covers a group of eight one-byte slots, matching the elements
                // index (group << 3) + slot, and lastGroup is the last group scanned. An array
                // shorter than two words means no group is visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // only groups holding at least one occupied slot
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // For every group before lastGroup the shift yields 0, so all 8 slots
                            // are read. At group == lastGroup, ~0 >>> 31 is 1, so only 7 are read
                            // and the loop then ends. With metadata of length 3, lastGroup is 1:
                            // group 0 scans 8 slots and group 1 scans 7.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A low byte below 128 marks an occupied slot; its element is cast
                                // to ComposeScope and its key is removed from every tracked set.
                                if ((0xffL & word) < 128L) {
                                    ComposeScope scope = (ComposeScope) elements[(group << 3) + slot];
                                    for (Set<Object> set : hashSet) {
                                        set.remove(scope.getKey());
                                    }
                                }
                                // Moves the next slot's byte into the low position.
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            }
            recordSet.clear();
        }
    }
}
