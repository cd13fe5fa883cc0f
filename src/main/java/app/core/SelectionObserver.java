/*
 * Callbacks for a text-selection drag: a start at a position, range changes between two points,
 * handle moves and an end. It also has a query for whether the observer is active.
 */
package app.core;

public interface SelectionObserver {
   void onDragStart(SelectionAnchor anchor, long position);

   boolean isActive();

   void onSelectionChanged(SelectionAnchor anchor, SelectionPoint start, SelectionPoint end);

   void onHandleMoved(SelectionPoint point);

   void onDragEnd(SelectionAnchor anchor, SelectionPoint point);
}
