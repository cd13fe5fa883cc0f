/*
 * Supplies an optional value chosen by caseIndex from an EventPayload. Case 0 looks up the Google
 * Play services package through the PackageManager. It returns the ApplicationInfo wrapped in
 * PresentValue, or AbsentValue when the package is not installed. Any other case wraps the
 * payload's secondary provider.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

public final class GmsAvailabilityProvider implements ValueProvider {
    public final int caseIndex;
    public final EventPayload deps;

    public GmsAvailabilityProvider(EventPayload eventPayload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deps = eventPayload;
    }

    @Override
    public final Object get() {
        int mode = this.caseIndex;
        EventPayload eventPayload = this.deps;
        switch (mode) {
            case 0:
                Context context = (Context) eventPayload.primary;
                // Reading the field forces GmsRegistry to be initialized first.
                Object registryLock = GmsRegistry.lock;
                OptionalValue result;
                try {
                    // Flags 0 request no extra package details; NameNotFoundException is the
                    // expected path when the package is missing.
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
                    result = new PresentValue(Objects.requireNonNull(applicationInfo));
                } catch (PackageManager.NameNotFoundException unused) {
                    result = AbsentValue.INSTANCE;
                }
                return result;
            default:
                // The provider is wrapped without being called, so this branch always returns a
                // present value.
                ValueProvider provider = (ValueProvider) eventPayload.secondary;
                ProviderWrapper wrapper = new ProviderWrapper(provider);
                return new PresentValue(wrapper);
        }
    }
}
