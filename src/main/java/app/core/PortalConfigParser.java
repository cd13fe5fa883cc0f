package app.core;

import android.content.Context;

/** Provides the context of the module it was made with (contextHolder, a ContextHolder); kind is kept as given. */
public final class PortalConfigParser implements PlayStoreVerifier {
    public final Object contextHolder;
    public final int kind;

    public PortalConfigParser(ContextModule module, int kind) {
        this.contextHolder = module;
        this.kind = kind;
    }

    @Override
    public Object verifyPlayStoreSignature() {
        Context context = ((ContextHolder) contextHolder).context;
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
