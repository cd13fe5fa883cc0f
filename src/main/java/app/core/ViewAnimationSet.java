/*
 * start2 gives each animator the shared delay, interpolator and bridge listener, then starts its
 * view's animation. The started flag turns a repeated start into a no-op, and a cancel before any
 * start does nothing.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

// Agrupa animaciones de vistas y las lanza juntas, con retardo, interpolador y listener comunes.
public final class ViewAnimationSet {
    public long startDelay;
    public Interpolator interpolator;
    public AnimationListener listener;
    public final ArrayList animators;
    public boolean started;
    public final AnimationListenerBridge updateListener;

    public ViewAnimationSet() {
        // -1 means no delay was set, since start2 only applies values of 0 or more.
        startDelay = -1L;
        updateListener = new AnimationListenerBridge(this);
        animators = new ArrayList();
    }

    public final void cancel() {
        if (started) {
            Iterator it = animators.iterator();
            while (it.hasNext()) {
                ((ViewAnimator) it.next()).cancel();
            }
            started = false;
        }
    }

    public final void start2() {
        if (started) {
            return;
        }
        Iterator it = animators.iterator();
        while (it.hasNext()) {
            ViewAnimator anim = (ViewAnimator) it.next();
            if (startDelay >= 0) {
                anim.setStartDelay(startDelay);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // A view reference that returns null gets no interpolator and no start, but the
                // loop moves on to the other animators.
                View view = (View) anim.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (listener != null) {
                // Every animator gets the same bridge, which holds this set; the user's listener
                // itself is not attached.
                anim.setListener(updateListener);
            }
            View view2 = (View) anim.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        // Set only after the loop, so cancel acts only on a set that has been started.
        started = true;
    }
}
