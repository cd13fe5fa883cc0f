/*
 * Marker interface joining a raw List with IteratorMarker, with no methods of its own.
 */
package app.core;

import java.util.List;

public interface TrackList extends List, IteratorMarker {
}
