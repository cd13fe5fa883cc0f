package app.core;

/** The portal's non-IAB vendors section (none are configured for this app). */
public final class NonIabVendorsInfo {
}
