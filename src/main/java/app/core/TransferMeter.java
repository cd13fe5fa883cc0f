package app.core;

/** Estimates the network bandwidth from transfers (media3's BandwidthMeter). */
public interface TransferMeter {
    /** The estimate in bits per second. */
    long getBitrateEstimate();
}
