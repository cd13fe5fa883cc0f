/*
 * Builds a DismissEvent renderer from a track index, its TrackInfo and an index array.
 */
package app.core;

public interface TrackRendererFactory {
    DismissEvent createRenderer(int i, TrackInfo trackInfo, int[] indices);
}
