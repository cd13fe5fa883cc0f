package app.core;

/** The portal's premium (paid CMP) properties (none are used by this app). */
public final class PremiumProperties {
}
