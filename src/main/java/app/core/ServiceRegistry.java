/*
 * Builds and holds state trackers created from the application context and a TaskExecutor at
 * construction time. The three BroadcastStateTracker instances differ only in their final index
 * argument. A NetworkStateTracker is created only below API level 28.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class ServiceRegistry {
    public final StateTracker firstStore;
    public final BroadcastStateTracker secondStore;
    public final NetworkStateTracker legacyStore;
    public final StateTracker thirdStore;

    public ServiceRegistry(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.firstStore = new BroadcastStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, 0);
        this.secondStore = new BroadcastStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, 1);
        NetworkStateTracker networkTracker = null;
        // On API level 28 and above, legacyStore stays null, so callers must handle its absence.
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // Reading the field forces NetworkTrackers to be initialized first.
            int trackerConfig = NetworkTrackers.value;
            networkTracker = new NetworkStateTracker(applicationContext, taskExecutor);
        }
        this.legacyStore = networkTracker;
        this.thirdStore = new BroadcastStateTracker(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, 2);
    }

    public final Context context;
}
