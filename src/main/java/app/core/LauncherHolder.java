/*
 * Holds the launcher that LauncherEffect registers, so launch and unregister can reach it later;
 * both throw IllegalStateException while no launcher is set.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/** Holds the registered launcher of a composable's activity-result request while it is registered. */
public final class LauncherHolder {
    public ActivityResultLauncher launcher;
    public androidx.activity.result.contract.ActivityResultContract contract;

    public void launch(Object input, ActivityOptionsCompat options) {
        // Reading the field once into a local keeps the null check and the call on the same
        // launcher.
        ActivityResultLauncher current = launcher;
        if (current == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        current.launch(input, options);
    }

    public void unregister() {
        ActivityResultLauncher current = launcher;
        if (current == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        current.unregister();
    }
}
