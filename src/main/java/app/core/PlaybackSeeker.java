/*
 * Runs one of two actions against a shared MeasureState, chosen by kind: it applies a scroll delta
 * or runs a block against the state's scrollScope. The scroll path keeps a fractional remainder
 * across calls and bounds the target through z00.n with minScroll and maxScroll. It records
 * direction flags, then either applies shifted layout nodes or, when no shifted node is produced,
 * turns the move into a page-fraction offset and invalidates. All mutation goes to the
 * constructor's MeasureState, so instances built on the same state share it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class PlaybackSeeker implements Function1 {
    public final int kind;
    /**
     * Shared mutable state: every scroll call reads and writes its remainder, bounds, flags and
     * nodes.
     */
    public final MeasureState state;

    public  PlaybackSeeker(MeasureState state, int kind) {
        this.kind = kind;
        this.state = state;
    }


    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        MeasureState list;
        switch(this.kind) {
            case 0: {
                // applies a scroll delta and returns the amount consumed
                float delta = ((Float)p0).floatValue();
                list = state;
                long oldScrollLong = ce0.l(list);
                // Adds the delta to the fraction left over from earlier calls. The whole part
                // produced by RoundingUtils.round moves the position, and the rest stays in
                // scrollRemainder. If round gives 1 for 0.3 + 0.4, the remainder becomes about
                // -0.3.
                float accumulator = list.scrollRemainder + delta;
                long itemDelta = RoundingUtils.round(accumulator);
                list.scrollRemainder = accumulator - ((float) itemDelta);
                // This check comes after the remainder update, so a tiny delta still accumulates
                // but is reported as fully consumed without moving anything.
                if(Math.abs(delta) < 0.0001f) {
                    return Float.valueOf(delta);
                }
                long newScrollLong = z00.n(oldScrollLong + itemDelta, list.minScroll, list.maxScroll);
                // changed is 1 when z00.n returns something other than the requested oldScroll +
                // itemDelta, and the call then reports the actual movement instead of delta. For
                // example, old 100, itemDelta 30 and result 110 return 10.
                int changed = (newScrollLong != oldScrollLong + itemDelta) ? 1 : 0;
                list.lastScrollDelta = (float) (newScrollLong - oldScrollLong);
                long diff = newScrollLong - oldScrollLong;
                // Direction flags change only on a real move, so a zero move keeps the last
                // direction.
                if(Math.abs(diff) != 0L) {
                    list.scrolledForward.setValue(list.lastScrollDelta > 0.0f);
                    list.scrolledBackward.setValue(list.lastScrollDelta < 0.0f);
                }
                Node curLayout = ((Node)list.nodeState.getValue());
                // candidate stays null if the current node cannot be offset, or if a secondary
                // node exists and cannot be offset as well. With no secondary node, the offset
                // current node is used alone.
                Node candidate = null;
                Node node = curLayout.offsetBy(-((int)diff));
                if(node != null && list.secondaryNode != null) {
                    Node nextCandidate = list.secondaryNode.offsetBy(-((int)diff));
                    if(nextCandidate != null) {
                        candidate = node;
                        list.secondaryNode = nextCandidate;
                    }
                } else {
                    candidate = node;
                }
                if(candidate != null) {
                    list.applyNode(candidate, list.layoutScope, true);
                    list.scrollTrigger.setValue(le5.a);
                }
                else {
                    // Runs when no shifted node is available: the move becomes a fraction of a
                    // page added to the offset. For example, diff 50 with pageSize 200 adds 0.25,
                    // and pageSize 0 adds nothing.
                    Holder link = list.offsetLink;
                    MeasureState owner = (MeasureState) link.first;
                    OffsetValue offset = (OffsetValue) link.second;
                    float fraction = owner.pageSize() != 0 ? (float) ((int) diff) / owner.pageSize() : 0.0f;
                    offset.set(offset.get() + fraction);
                    ListFactory list1 = (ListFactory)list.invalidatorState.getValue();
                    if(list1 != null) {
                        list1.invalidate();
                    }
                }
                if(changed != 0) {
                    return Float.valueOf((float) (newScrollLong - oldScrollLong));
                }
                return Float.valueOf(delta);
            }
            default: {
                Block block = (Block)p0;
                gp4 snapshot = BitUtils.currentSnapshot();
                le5 unit = le5.a;
                Function1 readObserver = snapshot == null ? null : snapshot.e();
                gp4 previous = BitUtils.makeCurrent(snapshot);
                // restoreCurrent runs in finally, so even a throwing block still passes the
                // snapshot, the previous value and the observer from e() back to BitUtils.
                try {
                    block.apply(state.scrollScope);
                }
                finally {
                    BitUtils.restoreCurrent(snapshot, previous, readObserver);
                }
                return unit;
            }
        }
    }
}
