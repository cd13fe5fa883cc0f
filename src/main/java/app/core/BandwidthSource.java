package app.core;

/** Estimates the available bandwidth (media3's BandwidthMeter). */
public interface BandwidthSource {
}
