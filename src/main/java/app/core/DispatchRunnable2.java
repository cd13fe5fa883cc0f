/*
 * Starts or stops the handler of the ActionHost behind owner.host: action 0 starts it and any
 * other action stops it. The host is cast on every run, so a host of another type throws
 * ClassCastException.
 */
package app.core;

public final class DispatchRunnable2 implements Runnable {
    public final int action;
    public final AnimatedValue owner;

    public DispatchRunnable2(AnimatedValue owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        AnimatedValue owner = this.owner;
        switch (action) {
            case 0:
                ((ActionHost) owner.host).handler.start();
                return;
            default:
                ((ActionHost) owner.host).handler.stop();
                return;
        }
    }
}
