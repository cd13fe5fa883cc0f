/*
 * Draws a spinning arc progress indicator in one canvas pass. The canvas is rotated by the sum of
 * the progress and offset states; then a track arc and an indicator arc are drawn, separated by a
 * gap converted from a length into degrees. The canvas is restored in a finally block even if
 * drawing throws.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1 {


    public CircularProgressDrawer(MutableState2 rotationState,
                                  int isClockwise,
                                  float startSweep,
                                  float sweep,
                                  MutableState2 progressState,
                                  MutableState2 offsetState,
                                  long base, ComposeStroke
                                          stroke,
                                  long brushState) {
        this.rotationState = rotationState;
        this.isClockwise = isClockwise;
        this.startSweep = startSweep;
        this.extraSweep = sweep;
        this.progressState = progressState;
        this.offsetState = offsetState;
        this.trackColor = base;
        this.stroke = stroke;
        this.indicatorColor = brushState;
    }

    public final ValueProvider rotationState;
    public final int isClockwise;
    public final float startSweep;
    public final float extraSweep;
    public final ValueProvider progressState;
    public final ValueProvider offsetState;
    public final long trackColor;
    public final ComposeStroke stroke;

    public final long indicatorColor;



    @Override
    public final Object invoke(Object paramObject) {
        long track = this.trackColor;
        ComposeStroke stroke = this.stroke;
        long indicator = this.indicatorColor;
        ConstraintsHolder scope = ((ConstraintsHolder) paramObject);
        // The state holds a fraction of a turn; 0.25 gives 90 degrees.
        float rotationAngle = ((Number) this.rotationState.getValue()).floatValue() * 360.0F;
        // The size packs width in its high 32 bits and height in its low 32 bits. extraSweep is
        // added only when isClockwise is nonzero and the height is not greater than the width.
        float extra = isClockwise == 0 ? 0.0F : Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFF)) > Float.intBitsToFloat((int) (scope.getSize() >> 32)) ? 0.0F : extraSweep;
        // Turns the gap length into degrees along a circumference of pi times toPx(width). For
        // example, a gap of 10 with toPx giving 100 yields 10 / 314.16 * 360, about 11.46 degrees.
        float degrees = (startSweep + extra) / (float) (Math.PI * scope.toPx(Float.intBitsToFloat((int) (scope.getSize() >> 32)))) * 360.0F;
        float sum = ((Number) progressState.getValue()).floatValue() + ((Number) offsetState.getValue()).floatValue();
        long center = scope.getCenter();
        JobScheduler2 drawContext = scope.getDrawContext();
        long saved = drawContext.getSize();
        // The canvas is saved before the rotation so that restoreCanvas in the finally block
        // undoes it and resets the saved size.
        drawContext.getCanvas().save();
        try {
            DrawTransform transform = (DrawTransform) drawContext.transform;
            transform.rotate(sum, center);
             // The gap is capped at the indicator sweep. With 90 degrees of indicator and a 10
             // degree gap, the track starts at 100 and sweeps 360 - 90 - 20 = 250 degrees, leaving
             // a gap on each side.
             ProgressIndicatorDrawing.drawArc(scope, Math.min(rotationAngle, degrees) + rotationAngle, 360.0F - rotationAngle - Math.min(rotationAngle, degrees) * 2.0F, track, stroke);

             // The indicator arc starts at 0 degrees in the rotated frame and sweeps
             // rotationAngle.
             ProgressIndicatorDrawing.drawArc(scope, 0.0F, rotationAngle, indicator, stroke);
        } finally {
            KeyBuilder.restoreCanvas(drawContext, saved);
        }
        return Unit.INSTANCE;
    }
}
