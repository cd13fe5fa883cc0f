package app.core;

/** The portal's CCPA settings: whether the publisher signed the LSPA ("Y"/"N", "" when not set). */
public final class CcpaConfig {
    public final String uspLspact;

    public CcpaConfig(String uspLspact) {
        this.uspLspact = uspLspact;
    }
}
