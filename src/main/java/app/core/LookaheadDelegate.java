/*
 * Holds lookahead-pass measurement and placement state for one PlaybackSession wrapper: the
 * measure result, position and alignment lines. Placement runs placeAt, then setPosition, then
 * placeChildren; setPosition notifies the lookahead pass and invalidates alignment lines only when
 * the offset actually changes. Parent and child delegates are reached through the wrapper's
 * wrappedBy and wrapped links. Density, font scale and layout direction are read from the wrapper.
 * getMeasureResult throws until setMeasureResult has stored a non-null result.
 */
package app.core;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public abstract class LookaheadDelegate extends PlaceableBase implements MeasurableItem {
    /**
     * Copy of the last result's alignment lines; it is created on the first change and then
     * cleared and refilled in place.
     */
    public LinkedHashMap mAlignmentLines;
    public MeasureResultData mMeasureResult;
    public final PlaybackSession wrapper;
    public long mPosition;
    public final DelegateCoordinates mScope;
    public final ObserverSet measurementCache;

    public LookaheadDelegate(PlaybackSession wrapper) {
        this.wrapper = wrapper;
        this.mPosition = 0L;
        this.mScope = new DelegateCoordinates(this);
        ObserverSet result = ObserverSets.shared;
        this.measurementCache = new ObserverSet();
    }

    @Override
    public final long getPosition() {
        return this.mPosition;
    }

    @Override
    public final void replace() {
        // Places again at the stored position with zero z and no layer block, repeating
        // setPosition's notifications if the offset differs.
        placeAt(this.mPosition, 0.0f, null);
    }

    @Override
    public final Object getParentData() {
        return this.wrapper.getParentData();
    }

    public void placeChildren() {
        getMeasureResult().placeChildren();
    }

    public final void setPosition(long j) {
        // An unchanged offset triggers no notifications, but rulers are still captured below.
        if (!OffsetMath.isEqual(this.mPosition, j)) {
            this.mPosition = j;
            PlaybackSession session = this.wrapper;
            LookaheadMeasurePass pass = session.layoutNode.layoutDelegate.lookaheadPassDelegate;
            if (pass != null) {
                pass.onPositionChanged();
            }
            PlaceableBase.invalidateAlignmentLines(session);
        }
        // Rulers are not captured during alignment placement; otherwise getMeasureResult must
        // already hold a result or this throws.
        if (this.placingForAlignment) {
            return;
        }
        captureRulers(getMeasureResult());
    }

    /**
     * Adds up offsets from this delegate along the wrappedBy chain, stopping before ancestor. For
     * example, this delegate at (5,0) under a parent at (10,3) that sits directly in ancestor
     * gives (15,3). Delegates placed under a motion frame are skipped when the flag is true. If
     * the chain ends before reaching ancestor, a getClass() check throws.
     */
    public final long sumPositionsUpTo(LookaheadDelegate ancestor, boolean skipMotionFrameOffsets) {
        long total = 0;
        LookaheadDelegate current = this;
        while (!current.equals(ancestor)) {
            if (!current.placedUnderMotionFrame || !skipMotionFrameOffsets) {
                total = OffsetMath.plus(total, current.mPosition);
            }
            PlaybackSession parentSession = current.wrapper.wrappedBy;
            parentSession.getClass();
            current = parentSession.getLookaheadDelegate();
            current.getClass();
        }
        return total;
    }

    public final void setMeasureResult(MeasureResultData value) {
        if (value != null) {
            int width = value.getWidth();
            // Packs the size with width in the high 32 bits and height in the low 32; for example,
            // 100 by 50 becomes (100 << 32) | 50. A null result sets the size to 0.
            setMeasuredSize(value.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            setMeasuredSize(0L);
        }
        // Alignment bookkeeping runs only for a new non-null result when the old or new map is
        // non-empty and the two differ; the lookahead pass is notified before the copy is
        // refreshed.
        if (!ObjectUtils.areEqual(this.mMeasureResult, value) && value != null) {
            LinkedHashMap linkedHashMap = this.mAlignmentLines;
            if ((linkedHashMap != null && !linkedHashMap.isEmpty()) || !value.getAlignmentLines().isEmpty()) {
                if (!ObjectUtils.areEqual(value.getAlignmentLines(), this.mAlignmentLines)) {
                    LookaheadMeasurePass pass = this.wrapper.layoutNode.layoutDelegate.lookaheadPassDelegate;
                    // A lookahead pass delegate must exist at this point; getClass() throws if it
                    // is null.
                    pass.getClass();
                    pass.alignmentLines.onAlignmentsChanged();
                    LinkedHashMap linkedHashMap2 = this.mAlignmentLines;
                    if (linkedHashMap2 == null) {
                        linkedHashMap2 = new LinkedHashMap();
                        this.mAlignmentLines = linkedHashMap2;
                    }
                    linkedHashMap2.clear();
                    linkedHashMap2.putAll(value.getAlignmentLines());
                }
            }
        }
        this.mMeasureResult = value;
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final void placeAt(long j, float f, Function1 function1) {
        setPosition(j);
        // Shallow placement positions only this delegate and leaves its children unplaced.
        if (this.shallowPlacing) {
            return;
        }
        placeChildren();
    }

    @Override
    public final float getDensity() {
        return this.wrapper.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.wrapper.getFontScale();
    }

    @Override
    public final LayoutDirectionValue getLayoutDirection() {
        return this.wrapper.layoutNode.layoutDirection;
    }

    @Override
    public final PlaceableBase getChild() {
        PlaybackSession child = this.wrapper.wrapped;
        if (child != null) {
            return child.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final NodeCoordinates getCoordinates() {
        return this.mScope;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.mMeasureResult != null;
    }

    @Override
    public final ListFactory getLayoutNode() {
        return this.wrapper.layoutNode;
    }

    @Override
    public final MeasureResultData getMeasureResult() {
        MeasureResultData measureResult = this.mMeasureResult;
        if (measureResult == null) {
            throw KeyBuilder.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return measureResult;
    }

    @Override
    public final PlaceableBase getParent() {
        PlaybackSession parent = this.wrapper.wrappedBy;
        if (parent != null) {
            return parent.getLookaheadDelegate();
        }
        return null;
    }
}
