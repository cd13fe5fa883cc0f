/*
 * Implementers must handle results; state changes default to a no-op.
 */
package app.core;

public interface UpdateListener {
   void onResult(ProgressEvent event);
   default void onStateChanged(DismissEvent event) {
   }
}
