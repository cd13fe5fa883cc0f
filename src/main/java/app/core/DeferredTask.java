/*
 * A Runnable carrying a target object, a long argument and a kind code that selects what run does.
 * Kind 0 passes the argument to the listener held in a pair's second slot, and kind 1 finishes or
 * starts a timed session. Any other kind hands the target and argument to Va.n.
 */
package app.core;

import com.ironsource.Va;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long argument;

    public DeferredTask(Object target, long argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        long argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                EventListener listener = (EventListener) ((ValuePair) target).second;
                String tag = SharedConstants.TAG;
                listener.onEvent(argument);
                return;
            case 1:
                TimedSession session = (TimedSession) target;
                // scheduled is cleared first. A finished session is then finished, and otherwise
                // it is marked started with argument as its start time, set to RUNNING, notified,
                // updated with the clock's current time and scheduled again.
                session.scheduled = false;
                if (session.isFinished()) {
                    session.finish();
                    return;
                } else {
                    session.started = true;
                    session.startTime = argument;
                    SessionState newState = session.state = SessionState.RUNNING;
                    session.stateListener.onStateChanged(newState);
                    session.update(session.clock.now());
                    session.scheduleNext();
                    return;
                }
            default:
                Va.n((Va) target, argument);
                return;
        }
    }
}
