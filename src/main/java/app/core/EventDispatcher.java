/*
 * Keeps a tree of nodes, one per listener, rooted at root, and routes event passes through it.
 * addHitPath merges a path of listeners into the tree and, when asked, hands per-pointer hit lists
 * to the root's children. dispatchChanges then runs two passes over those children. While a pass
 * runs, isDispatching is set, so removeListener and processCancel only record their work in the
 * pending fields, and dispatchChanges replays that work once both passes end. A second constructor
 * is used to forward load errors to an EventSink.
 */
package app.core;

import androidx.collection.MutableLongObjectMap;

import java.util.List;

public final class EventDispatcher {

    /**
     * Set by dispatchChanges from just before the passes until just after cleanUpHits.
     */
    public boolean isDispatching;
    /**
     * These three flags mark deferred work; dispatchChanges replays each and resets it after a
     * pass.
     */
    public boolean clearRequested;
    public boolean clearChildrenPending;
    public boolean removalPending;

    public final Owner owner;
    /**
     * Listeners whose removal arrived mid-dispatch, removed in arrival order afterwards.
     */
    public final NodeList pendingRemovals;
    public final NodeParent root;
    /**
     * Maps a pointer id to the nodes hit for it; filled and emptied within a single addHitPath
     * call.
     */
    public final MutableLongObjectMap hitsById;

    public EventDispatcher(Owner owner) {
        this.owner = owner;
        this.pendingRemovals = new NodeList();
        this.root = new NodeParent();
        this.hitsById = new MutableLongObjectMap(10);
    }

    /** As a media source's load-event dispatcher (media3's MediaSourceEventListener.EventDispatcher): where the events go. */
    public LoadReleaseHandler.EventSink loadEvents;

    /**
     * Delegates to the main constructor with a null owner, so the node tree is still built; only
     * loadEvents is set here.
     */
    public EventDispatcher(LoadReleaseHandler.EventSink loadEvents) {
        this((Owner) null);
        this.loadEvents = loadEvents;
    }

    /** Reports a failed load of dataType; wasCanceled marks a load that will not be retried. */
    public void loadError(LoadEventInfo info, int dataType, java.io.IOException error, boolean wasCanceled) {
        loadEvents.dispatchLoadError(info, dataType, error, wasCanceled);
    }

    /**
     * Merges the hit path in list for pointer j into the tree, with the first attached listener
     * placed under root. While earlier listeners have matched, each listener is looked up among
     * the current parent's children. The first miss switches to creating new nodes for the rest of
     * the path, each under the previous one. Detached listeners are skipped and leave the parent
     * unchanged. Example: with tree A→B and path [A,B,C], A and B are reused and marked retained,
     * j joins their pointer ids, and a new C goes under B.
     */
    public final void addHitPath(long j, List list, boolean z) {
        int size = list.size();
        NodeParent rootParent = this.root;
        NodeParent parent = rootParent;
        boolean searching = true;
        for (int i = 0; i < size; i++) {
            Listener listener = (Listener) list.get(i);
            if (listener.isAttached) {
                // Every attached listener gets a fresh callback bound to this dispatcher, whether
                // its node is reused or new.
                listener.callback = new TaggedAction(7, this, listener);
                Node found = null;
                if (searching) {
                    NodeArray children = parent.children;
                    Object[] items = children.items;
                    int count = children.size;
                    for (int k = 0; k < count; k++) {
                        Node candidate = (Node) items[k];
                        if (candidate.listener.equals(listener)) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found != null) {
                        found.retained = true;
                        found.pointerIds.add(j);
                        // With z set, the node is recorded under pointer j so hit lists can be
                        // applied below.
                        if (z) {
                            NodeList hits = (NodeList) this.hitsById.get(j);
                            if (hits == null) {
                                hits = new NodeList();
                                this.hitsById.set(j, hits);
                            }
                            hits.add(found);
                        }
                    } else {
                        // After one miss later listeners can't match, since their parent is a new
                        // childless node, so lookups stop here.
                        searching = false;
                    }
                }
                if (!searching) {
                    Node node = new Node(listener);
                    node.pointerIds.add(j);
                    if (z) {
                        NodeList hits2 = (NodeList) this.hitsById.get(j);
                        if (hits2 == null) {
                            hits2 = new NodeList();
                            this.hitsById.set(j, hits2);
                        }
                        hits2.add(node);
                    }
                    parent.children.add(node);
                    found = node;
                }
                parent = found;
            }
        }
        // With z set, each recorded pointer id and its node list is offered to every root child
        // through applyHits.
        if (z) {
            long[] jArr = this.hitsById.keys;
            Object[] objArr = this.hitsById.values;
            long[] jArr2 = this.hitsById.metadata;
            int length = jArr2.length - 2;
            if (length >= 0) {
                for (int i2 = 0; i2 <= length; i2++) {
                    long j2 = jArr2[i2];
                    // Walk only the occupied slots of this metadata group.
                    if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                        // i3 is 8 for every group but the last, where (~0)>>>31 is 1 and gives 7.
                        // For example, with length 3, i2 from 0 to 2 gives 8 and i2 = 3 gives 7.
                        int i3 = 8 - ((~(i2 - length)) >>> 31);
                        for (int i4 = 0; i4 < i3; i4++) {
                            // The low byte is this slot's control byte, and a value under 128
                            // marks a filled slot; j2 >>= 8 at the end moves on to the next slot.
                            if ((j2 & 255) < 128) {
                                // Slot index is group*8 + position; for example, group 2 position
                                // 3 is slot 19.
                                int i5 = (i2 << 3) + i4;
                                long j3 = jArr[i5];
                                NodeList hits3 = (NodeList) objArr[i5];
                                NodeArray rootChildren = rootParent.children;
                                Object[] rootItems = rootChildren.items;
                                int rootCount = rootChildren.size;
                                for (int k = 0; k < rootCount; k++) {
                                    ((Node) rootItems[k]).applyHits(j3, hits3);
                                }
                            }
                            j2 >>= 8;
                        }
                        // Only the last group is shorter than 8, so the scan ends after it.
                        if (i3 != 8) {
                            break;
                        }
                    }
                    if (i2 == length) {
                        break;
                    }
                }
            }
        }
        // Cleared even when z is false, so the next call starts with an empty map.
        this.hitsById.clear();
    }

    /**
     * Returns false without dispatching when buildCache on root fails. Otherwise it runs
     * dispatchMain over every root child, then dispatchFinal over every root child, then
     * cleanUpHits. It returns true if any call in either pass returned true.
     */
    public final boolean dispatchChanges(FlowEditor flowEditor, boolean z) {
        NodeParent nodeParent = this.root;
        NodeArray nodeArray = nodeParent.children;
        if (!nodeParent.buildCache((Target) flowEditor.target, this.owner, flowEditor, z)) {
            return false;
        }
        this.isDispatching = true;
        Object[] items = nodeArray.items;
        int count = nodeArray.size;
        boolean zAnd = false;
        for (int i = 0; i < count; i++) {
            // The call sits left of ||, so every child is dispatched even after an earlier one has
            // returned true.
            zAnd = ((Node) items[i]).dispatchMain(flowEditor, z) || zAnd;
        }
        Object[] items2 = nodeArray.items;
        int count2 = nodeArray.size;
        boolean zAnd2 = false;
        for (int i = 0; i < count2; i++) {
            zAnd2 = ((Node) items2[i]).dispatchFinal(flowEditor) || zAnd2;
        }
        nodeParent.cleanUpHits(flowEditor);
        boolean z2 = zAnd2 || zAnd;
        this.isDispatching = false;
        // Replays the work deferred during the passes in a fixed order: removals, then cancel,
        // then clearing root's children.
        if (this.removalPending) {
            this.removalPending = false;
            NodeList nodeList = this.pendingRemovals;
            int size = nodeList.size;
            for (int i2 = 0; i2 < size; i2++) {
                // isDispatching is already false, so each removal now runs at once instead of
                // re-queuing.
                removeListener((Listener) nodeList.get(i2));
            }
            nodeList.clear();
        }
        if (this.clearRequested) {
            this.clearRequested = false;
            processCancel();
        }
        if (this.clearChildrenPending) {
            this.clearChildrenPending = false;
            this.root.children.clear();
        }
        return z2;
    }

    /**
     * Disposes every root child and then empties root's children; during a dispatch it only sets
     * clearRequested for dispatchChanges to replay.
     */
    public final void processCancel() {
        if (this.isDispatching) {
            this.clearRequested = true;
            return;
        }
        NodeParent nodeParent = this.root;
        NodeArray children = nodeParent.children;
        Object[] items = children.items;
        int count = children.size;
        for (int i = 0; i < count; i++) {
            ((Node) items[i]).dispose();
        }
        // When clearChildrenPending is set, returns without clearing the list, leaving that to the
        // flag's step in dispatchChanges.
        if (this.clearChildrenPending) {
            this.clearChildrenPending = true;
            return;
        }
        nodeParent.children.clear();
    }

    /**
     * Removes and disposes every node for listener anywhere in the tree, using root.stack as an
     * iterative depth-first walk; during a dispatch the listener is queued instead.
     */
    public final void removeListener(Listener listener) {
        if (this.isDispatching) {
            this.removalPending = true;
            this.pendingRemovals.add(listener);
            return;
        }
        NodeParent nodeParent = this.root;
        NodeList stack = nodeParent.stack;
        stack.clear();
        stack.add(nodeParent);
        while (stack.isNotEmpty()) {
            NodeParent parent = (NodeParent) stack.removeAt(stack.size - 1);
            int i = 0;
            while (true) {
                NodeArray nodeArray = parent.children;
                if (i >= nodeArray.size) {
                    break;
                }
                Node node = (Node) nodeArray.items[i];
                // After a removal i isn't advanced, because the next child has shifted into slot
                // i; the removed node's subtree is not searched.
                if (node.listener.equals(listener)) {
                    parent.children.remove(node);
                    node.dispose();
                    continue;
                }
                // Kept nodes are pushed so their own children are searched as well.
                stack.add(node);
                i++;
            }
        }
    }
}
