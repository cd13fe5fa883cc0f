package app.core;

/** The discover overlay's shared configuration object (DiscoverOverlay.config). */
public final class OverlayConfig {
}
