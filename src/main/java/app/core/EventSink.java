/*
 * Callback that receives an event record together with an integer code.
 */
package app.core;

public interface EventSink {
    void onEvent(EventRecord eventRecord, int code);
}
