/*
 * Measures the child with the incoming constraints and reports exactly the child's size. Placement
 * is handed to PlacementBlock 13 together with the child and this modifier, and toString prints
 * zIndex.
 */
package app.core;

public final class ZIndexModifier extends Props implements MeasureModifier {
    public float zIndex;

    @Override // app.core.MeasureModifier
    public final MeasureResultData measure(MeasureContext receiver, MeasurableItem measurable, long j) {
        PlacedItem placed = measurable.measure(j);
        int i = placed.width;
        int i2 = placed.height;
        return receiver.layout(i, i2, EmptyResult.INSTANCE, new PlacementBlock(13, placed, this));
    }

    @Override
    public final String toString() {
        return KeyBuilder.finishWith(new StringBuilder("ZIndexModifier(zIndex="), this.zIndex, ')');
    }
}
