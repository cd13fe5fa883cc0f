package app.core;

/**
 * Provides what a component needs from its context module: kind 0 the application context,
 * kind 1 a new Play Store verification result.
 */
public final class ModuleProvider implements PlayStoreVerifier {
    public final PortalConfigParser module;
    public final int kind;

    public ModuleProvider(PortalConfigParser module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object verifyPlayStoreSignature() {
        if (kind == 1) {
            return new VerificationResult();
        }
        return module.verifyPlayStoreSignature();
    }
}
