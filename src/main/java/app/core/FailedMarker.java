/*
 * Marker object whose only behaviour is printing as Failed.
 */
package app.core;

public class FailedMarker {
    @Override
    public String toString() {
        return "Failed";
    }
}
