package app.core;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A focused element's click by key (ContentLambdaInvoker variant 6): releasing Enter or the
 * D-pad centre ends the press in progress and calls onClick.
 */
public final class KeyClickHandler implements Function1 {
    public final Function0 onClick;
    public final ObjectUtils2 press;
    public final MutableState pressed;

    public KeyClickHandler(CoroutineScope2 scope, Function0 onClick, InteractionStream interactions, ObjectUtils2 press,
            MutableState pressed) {
        this.onClick = onClick;
        this.press = press;
        this.pressed = pressed;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent key = (KeyEvent) event;
        if (key.getAction() != KeyEvent.ACTION_UP || !Callback.isSelectKey(key)) {
            return Boolean.FALSE;
        }
        press.element = null;
        pressed.setValue(Boolean.FALSE);
        onClick.invoke();
        return Boolean.TRUE;
    }
}
