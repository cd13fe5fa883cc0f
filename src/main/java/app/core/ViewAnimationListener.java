/*
 * Listens to a view animation and, when it ends, posts a task holding the container, view and
 * animation record to the container's queue, so the follow-up work runs after the callback
 * returns. Start and repeat callbacks change nothing.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final ActionItem host;
    public final ViewGroup container;
    public final View view;
    public final AnimationRecord callback;

    public ViewAnimationListener(ActionItem actionItem, ViewGroup viewGroup, View view, AnimationRecord animationRecord) {
        this.host = actionItem;
        this.container = viewGroup;
        this.view = view;
        this.callback = animationRecord;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // getClass() makes a null animation fail at once with NullPointerException.
        animation.getClass();
        // View.post queues the task on the container's UI thread, so it runs after this listener
        // returns and not during the animation callback.
        this.container.post(new TripleArgRunnable(this.container, this.view, this.callback, 9));
        if (FragmentManager2.isLoggingEnabled(2)) {
            Objects.toString(this.host);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
        if (FragmentManager2.isLoggingEnabled(2)) {
            Objects.toString(this.host);
        }
    }
}
