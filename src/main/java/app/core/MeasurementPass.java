/*
 * Enumerates four layout passes: measurement and placement, each in lookahead and regular form.
 */
package app.core;

public enum MeasurementPass {
  LookaheadMeasurement,
  LookaheadPlacement,
  Measurement,
  Placement
}
