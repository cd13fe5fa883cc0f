package app.core;

import android.content.Context;

import java.util.function.Supplier;

/** A named Play Integrity component; made for a context, its managerProvider gives the token provider (IntegrityServiceStandIn). */
public final class IntegrityComponent {
    public final String name;
    public final Supplier<Object> managerProvider;

    public IntegrityComponent(String name) {
        this.name = name;
        this.managerProvider = null;
    }

    public IntegrityComponent(Context context) {
        this.name = "StandardIntegrity";
        this.managerProvider = IntegrityTokenWarmer.providerFor(context);
    }
}
