/*
 * A one-argument callback that forwards a MotionEvent to the host view's onTouchEvent callback and
 * returns Unit; both kinds do exactly this.
 */
package app.core;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class TouchEventListener extends FunctionBase implements Function1 {
    public final int kind;
    public final TouchView host;

    public TouchEventListener(TouchView touchView, int i) {
        super(1);
        this.kind = i;
        this.host = touchView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MotionEvent event = (MotionEvent) obj;
                // The callback is read at call time, so one set after this listener was made is
                // still used. If none is set, throwUninitialized reports it by name.
                TouchCallback callback = this.host.onTouchEvent;
                if (callback != null) {
                    callback.invoke(event);
                    return Unit.INSTANCE;
                }
                ObjectUtils.throwUninitialized("onTouchEvent");
                throw null;
            default:
                MotionEvent otherEvent = (MotionEvent) obj;
                TouchCallback otherCallback = this.host.onTouchEvent;
                if (otherCallback != null) {
                    otherCallback.invoke(otherEvent);
                    return Unit.INSTANCE;
                }
                ObjectUtils.throwUninitialized("onTouchEvent");
                throw null;
        }
    }
}
