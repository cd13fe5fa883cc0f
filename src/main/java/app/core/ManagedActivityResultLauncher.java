/*
 * Wraps a LauncherHolder as an ActivityResultLauncher: launches and contract lookups both go to
 * the holder, read at the time of each call, while unregistering by hand is refused.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/** The launcher a composable gets: launches through the registration its effect keeps current. */
public final class ManagedActivityResultLauncher extends ActivityResultLauncher<Object> {
    public final LauncherHolder holder;

    public ManagedActivityResultLauncher(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        holder.launch(input, options);
    }

    @Override
    public void unregister() {
        // Always throws UnsupportedOperationException, so no caller can unregister through this
        // launcher.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public androidx.activity.result.contract.ActivityResultContract<Object, ?> getContract() {
        return holder.contract;
    }
}
