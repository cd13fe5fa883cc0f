package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Two roles. A pointer listener in the pointer-input tree (a pointer input modifier node: attached
 * or not, the callback run when it detaches, and the events it gets). And a lifecycle observer of
 * the player screen (kind 1): when the screen stops (the device goes to sleep), it tells
 * onSleepPressed with the player's context; holder keeps the controls the screen enabled.
 */
public class Listener implements LifecycleEventObserver {
    public static final int PASS_INITIAL = 0;
    public static final int PASS_MAIN = 1;
    public static final int PASS_FINAL = 2;

    public boolean isAttached = true;
    /** Run when the listener is detached (a Function0). */
    public Object callback;
    /** Gets (changes by pointer id, pass) for each pass of an event; null to ignore events. */
    public kotlin.jvm.functions.Function2 onEvent;

    public final PlayerContext playerContext;
    public final ValueHolder holder;
    public final Function1 onSleepPressed;
    public final int kind;

    public Listener() {
        this(null, null, null, 0);
    }

    public Listener(PlayerContext playerContext, ValueHolder holder, Function1 onSleepPressed, int kind) {
        this.playerContext = playerContext;
        this.holder = holder;
        this.onSleepPressed = onSleepPressed;
        this.kind = kind;
    }

    public void onPointerEvent(Map<Long, TouchEvent> changes, int pass) {
        if (onEvent != null) {
            onEvent.invoke(changes, pass);
        }
    }

    /** Input was cancelled (the pointer left the tree). */
    public void onCancel() {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 1 && event == Lifecycle.Event.ON_STOP && onSleepPressed != null) {
            onSleepPressed.invoke(playerContext);
        }
    }
}
