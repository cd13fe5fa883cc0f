package app.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.MutableIntState;

import com.ixroro.dijlatv.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Activity-result callbacks. Kind 1: a result that should refresh what depends on it. For
 * MainActivity (back from the install-sources settings) a waiting update is offered once installs
 * are allowed; for a counter state the counter is bumped.
 */
public final class ResultCallback implements ActivityResultCallback<Object>, Function1<Object, Object> {
    public final Object owner;
    public final int kind;

    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        invoke(result);
    }

    @Override
    public Object invoke(Object result) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown result callback " + kind);
        }
        if (owner instanceof MainActivity) {
            MainActivity activity = (MainActivity) owner;
            UpdateInstaller installer = (UpdateInstaller) activity.updateManager$delegate.getValue();
            ColorRange pending = installer.pendingUpdate;
            if (pending != null && activity.getPackageManager().canRequestPackageInstalls()) {
                installer.pendingUpdate = null;
                installer.promptInstall((File) pending.file, (UpdateInfo) pending.info);
            }
        } else if (owner instanceof MutableIntState) {
            MutableIntState counter = (MutableIntState) owner;
            counter.setIntValue(counter.getIntValue() + 1);
        }
        return Unit.INSTANCE;
    }
}
