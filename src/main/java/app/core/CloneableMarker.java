/*
 * Adds no members; implementers only gain the platform's Cloneable marker.
 */
package app.core;

public interface CloneableMarker extends Cloneable {
}
