/*
 * Records path-drawing commands as command objects, appended to one list in the order the methods
 * are called, and getNodes exposes that list. Each absolute method has a relative counterpart.
 * Some alternative names such as curveToRelative, horizontalLineToRelative and
 * verticalLineToRelative delegate to those counterparts, so they add the same command types.
 */
package app.core;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList commands;

    public PathBuilder(int i) {
        // An argument of 1 creates a list with the default capacity; any other value preallocates
        // room for 32 commands.
        switch (i) {
            case 1:
                this.commands = new ArrayList();
                return;
            default:
                this.commands = new ArrayList(32);
                return;
        }
    }

    public void close() {
        // Adds the shared ClosePathCommand.c instance, so every close in a path is the same
        // object.
        this.commands.add(ClosePathCommand.c);
    }

    public void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.commands.add(new CubicCommand(f, f2, f3, f4, f5, f6));
    }

    public void relativeCubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.commands.add(new RelativeCubicCommand(f, f2, f3, f4, f5, f6));
    }

    public void horizontalTo(float f) {
        this.commands.add(new HorizontalCommand(f));
    }

    public void relativeHorizontalTo(float f) {
        this.commands.add(new RelativeHorizontalCommand(f));
    }

    public void moveTo(float f, float f2) {
        this.commands.add(new MoveCommand(f, f2));
    }

    public void relativeMoveTo(float f, float f2) {
        this.commands.add(new RelativeMoveCommand(f, f2));
    }

    public void lineTo(float f, float f2) {
        this.commands.add(new LineCommand(f, f2));
    }

    public void quadTo(float f, float f2, float f3, float f4) {
        this.commands.add(new QuadCommand(f, f2, f3, f4));
    }

    public void relativeQuadTo(float f, float f2, float f3, float f4) {
        this.commands.add(new RelativeQuadCommand(f, f2, f3, f4));
    }

    public void verticalTo(float f) {
        this.commands.add(new VerticalCommand(f));
    }

    public void relativeVerticalTo(float f) {
        this.commands.add(new RelativeVerticalCommand(f));
    }

    /** The commands recorded so far, in call order. */
    public ArrayList getNodes() {
        // Returns the live list and not a copy, so later calls are visible to anyone holding it.
        return this.commands;
    }

    public void lineToRelative(float dx, float dy) {
        this.commands.add(new RelativeLineCommand(dx, dy));
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        // This adds a RelativeCubicCommand, the same command relativeCubicTo adds.
        relativeCubicTo(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        this.commands.add(new RelativeReflectiveCubicCommand(dx1, dy1, dx2, dy2));
    }

    public void horizontalLineToRelative(float dx) {
        relativeHorizontalTo(dx);
    }

    public void verticalLineToRelative(float dy) {
        relativeVerticalTo(dy);
    }
}
