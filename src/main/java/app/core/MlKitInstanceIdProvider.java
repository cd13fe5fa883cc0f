/*
 * Provides a per-install identifier stored in shared preferences, creating a random UUID on the
 * first request. The static block declares a component spec that requires MlKitContext and Context
 * and uses a numbered factory.
 */
package app.core;

import android.content.Context;

import java.util.UUID;

public final class MlKitInstanceIdProvider {
    public static final ComponentSpec COMPONENT;
    public final Context context;

    static {
        ComponentSpecBuilder builder = ComponentSpec.builder(MlKitInstanceIdProvider.class);
        builder.add(DependencySpec.required(MlKitContext.class));
        builder.add(DependencySpec.required(Context.class));
        builder.factory = new ComponentFactory(20);
        COMPONENT = builder.build();
    }

    public MlKitInstanceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so two first-time callers on this instance cannot each generate and store a
     * different id.
     */
    public final synchronized String getInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String string2 = UUID.randomUUID().toString();
        // apply writes asynchronously, so the new id is returned without waiting for the write.
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", string2).apply();
        return string2;
    }
}
