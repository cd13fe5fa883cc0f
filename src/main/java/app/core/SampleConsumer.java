/*
 * Single-method callback receiving a long time value and a ParsableBytes payload.
 */
package app.core;

public interface SampleConsumer {
    void onSample(long timeUs, ParsableBytes parsableBytes);
}
