package app.core;

import android.view.View;

/**
 * A task posted to a view. Kind 12 is the web player's resume (SwitchTask's kind 19 posts it to the
 * embed page): ContextPrivacyObtainable's kind 19 run on the view's thread.
 */
public final class ViewRunnable implements Runnable {
    public final boolean[] flags;
    public final long[] times;
    public final View view;
    public final int kind;

    public ViewRunnable(boolean[] flags, long[] times, View view, int kind) {
        this.flags = flags;
        this.times = times;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            new ContextPrivacyObtainable(view, flags, times, 19).invoke();
        }
    }
}
