// Stands in for the LevelPlay SDK's banner size com.unity3d.mediation.LevelPlayAdSize (only the members the built files call).
package com.unity3d.mediation;

/** A banner ad size in dp. */
public class LevelPlayAdSize {
    private final int width;
    private final int height;

    public LevelPlayAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
