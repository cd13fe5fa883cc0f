package app.core;

import kotlin.Pair;

/** Provides the values of its two providers as a pair; the module and kind are kept as given. */
public final class ColorPair implements PlayStoreVerifier {
    public final ValueProvider first;
    public final ValueProvider second;
    public final PortalConfigParser module;
    public final int kind;

    public ColorPair(ValueProvider first, ValueProvider second, PortalConfigParser module, int kind) {
        this.first = first;
        this.second = second;
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object verifyPlayStoreSignature() {
        return new Pair(first.getValue(), second.getValue());
    }
}
