package app.core;

import com.inmobi.cmp.core.cmpapi.status.DisplayStatus;
import com.inmobi.cmp.model.DisplayInfo;

/**
 * Kind 7: shows the consent UI. The CMP stand-in has no UI of its own, so it reports the UI as
 * disabled through the app's status handler (TaskRunnable kind 8), and start-up goes on.
 */
public final class StaticTaskRunnable implements Runnable {
    public final int kind;

    public StaticTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        new TaskRunnable(new DisplayInfo(DisplayStatus.DISABLED), 8).run();
    }
}
