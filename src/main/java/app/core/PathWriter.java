/*
 * Records an icon path's commands as float arrays in call order, each array holding an opcode
 * followed by its coordinates; nothing is drawn from them here.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Compose's PathBuilder: the commands of an icon's path, kept in order (the stand-in draws no paths). */
public final class PathWriter {
    public final List<float[]> nodes = new ArrayList<>();

    public PathWriter(int kind) {
    }

    /**
     * Each call appends one array; for example, lineTo(4, 8) stores {1, 4, 8} and close() stores
     * {7}.
     */
    private void add(float... command) {
        nodes.add(command);
    }

    public void moveTo(float x, float y) {
        // Opcodes: 0 move, 1 line, 2 relative line, 3 relative horizontal line, 4 curve, 5
        // relative curve, 6 reflective relative curve, 7 close.
        add(0, x, y);
    }

    public void lineTo(float x, float y) {
        add(1, x, y);
    }

    public void lineToRelative(float dx, float dy) {
        add(2, dx, dy);
    }

    public void horizontalLineToRelative(float dx) {
        add(3, dx);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        add(4, x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add(5, dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        add(6, dx1, dy1, dx2, dy2);
    }

    public void close() {
        add(7);
    }
}
