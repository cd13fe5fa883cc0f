/*
 * Turns lifecycle events into one of four behaviours picked by kind, with primary and secondary
 * holding different types per kind. Kind 0 forwards start, resume and stop to a full observer,
 * then passes each event it doesn't reject to an optional second observer. Kind 1 runs a start
 * task once. Kind 2 toggles an active-state holder and finally disposes it. Kind 3 dispatches
 * handler lists from a per-class callback cache.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements StateChangeObserver {

    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Only this constructor can produce kinds 0 and 1; obj and obj2 must match the types that
     * kind's branch casts to.
     */
    public LifecycleObserverAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleActivity lifecycleActivity, LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            case 0:
                FullLifecycleObserver fullObserver = (FullLifecycleObserver) this.primary;
                switch (lifecycleEvent) {
                    // Create, pause and destroy are not forwarded to the full observer, but they
                    // still reach the second observer below.
                    case ON_CREATE:
                    case ON_PAUSE:
                    case ON_DESTROY:
                        break;
                    case ON_START:
                        fullObserver.onStart(lifecycleActivity);
                        break;
                    case ON_RESUME:
                        fullObserver.onResume(lifecycleActivity);
                        break;
                    case ON_STOP:
                        fullObserver.onStop(lifecycleActivity);
                        break;
                    case ON_ANY:
                        // ON_ANY is only a wildcard for handler lookup, so receiving it as a real
                        // event is an error.
                        Logger2.throwIllegalArgument("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Logger2.throwNoBranch();
                        return;
                }
                StateChangeObserver eventObserver = (StateChangeObserver) this.secondary;
                if (eventObserver != null) {
                    eventObserver.onStateChanged(lifecycleActivity, lifecycleEvent);
                    return;
                }
                return;
            case 1:
                // The adapter unregisters before running the task, so a later ON_START cannot run
                // the task again.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((Lifecycle) this.primary).removeObserver(this);
                    ((StartTask) this.secondary).execute();
                    return;
                }
                return;
            case 2:
                ActiveStateHolder activeState = (ActiveStateHolder) this.primary;
                switch (lifecycleEvent) {
                    case ON_START:
                        activeState.setActive(true);
                        return;
                    case ON_STOP:
                        activeState.setActive(false);
                        return;
                    case ON_DESTROY:
                        // On destroy the holder is disposed and the adapter removes itself, so it
                        // receives no further events.
                        activeState.dispose();
                        ((Lifecycle) this.secondary).removeObserver(this);
                        return;
                    default:
                        return;
                }
            default:
                CallbackInfo callbackInfo = (CallbackInfo) this.secondary;
                Object obj = this.primary;
                HashMap hashMap = callbackInfo.eventToHandlers;
                // Handlers for the exact event run before those registered for ON_ANY.
                CallbackInfo.invokeHandlers((List) hashMap.get(lifecycleEvent), lifecycleActivity, lifecycleEvent, (LifecycleObserver) obj);
                CallbackInfo.invokeHandlers((List) hashMap.get(LifecycleEvent.ON_ANY), lifecycleActivity, lifecycleEvent, (LifecycleObserver) obj);
                return;
        }
    }

    public LifecycleObserverAdapter(ActiveStateHolder activeState, ActiveStateSource source, Lifecycle lifecycle) {
        this.kind = 2;
        this.primary = activeState;
        this.secondary = lifecycle;
    }

    /**
     * Callback info is looked up per observer class; on a miss, createInfo builds it from the
     * class.
     */
    public LifecycleObserverAdapter(LifecycleObserver observer) {
        this.kind = 3;
        this.primary = observer;
        CallbackInfoCache cache = CallbackInfoCache.INSTANCE;
        Class<?> cls = observer.getClass();
        CallbackInfo cached = (CallbackInfo) cache.callbackMap.get(cls);
        Object resolved = cached;
        if (cached == null) {
            resolved = cache.createInfo(cls, null);
        }
        this.secondary = resolved;
    }
}
