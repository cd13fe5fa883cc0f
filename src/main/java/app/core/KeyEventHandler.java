/*
 * Filters key events for a composable and returns whether each one was consumed. Kinds 0 and 1,
 * from the first constructor, run the same long-press detector on key codes 23, 66 and 160,
 * keeping the press start in a MutableLongState and a fired flag in a MutableState. Kind 2, from
 * the second constructor, sends digit keys to a number handler and the same three keys to a submit
 * callback when the password is not blank.
 */
package app.core;

import android.os.SystemClock;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onPress;
    public final Object payload;
    public final Object state;

    /**
     * Stores the long-press callback in onPress, the start time in payload and the fired flag in
     * state; kind should be 0 or 1.
     */
    public KeyEventHandler(boolean enabled, Function0 onLongPress, MutableLongState downTime, MutableState longPressTriggered, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onPress = onLongPress;
        this.payload = downTime;
        this.state = longPressTriggered;
    }

    /**
     * Always kind 2; payload holds the digit handler, state the password text and onPress the
     * submit callback.
     */
    public KeyEventHandler(boolean enabled, Function1 numberHandler, String password, Function0 submit) {
        this.kind = 2;
        this.enabled = enabled;
        this.payload = numberHandler;
        this.state = password;
        this.onPress = submit;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean _boolean = false; // return value

        KeyEvent e = ((KeyEventHolder) obj).nativeEvent;
        Function0 onLongPress = onPress;

        switch (kind) {
            case 0: {
                MutableLongState downTime = (MutableLongState) payload;
                MutableState longPressTriggered = (MutableState) state;
                e.getClass();
                if (!enabled) {
                    _boolean = false;
                    break;
                }
                int keyCode = e.getKeyCode();

                // The key code is taken from the upper 32 bits of the value AnimationUtils.toKey
                // returns.
                int k = (int) (AnimationUtils.toKey(keyCode) >> 32);
                // Any key outside 23, 66 and 160 is left unconsumed.
                if (!ArrayUtils.asList(new Integer[]{23, 66, 160}).contains(k)) {
                    _boolean = false;
                    break;
                }
                // Type 2 events measure the hold; a type 1 event further down ends the press.
                int eventType = DelayUtil.typeOf(e);
                if (eventType == 2) {
                    long currentTime = SystemClock.elapsedRealtime();
                    // A start time of 0 means no press is under way, so this event records the
                    // start and clears the fired flag without consuming.
                    if (downTime.getLongValue() == 0L) {
                        downTime.setLongValue(currentTime);
                        longPressTriggered.setValue(Boolean.FALSE);
                        _boolean = false;
                        break;
                    }
                    // The callback fires once when 600 ms have passed; e.g. a start at 10000 and
                    // an event at 10650 gives 650, so it fires and returns true, and later events
                    // keep returning true.
                    if (!((Boolean) longPressTriggered.getValue()).booleanValue() && currentTime - downTime.getLongValue() >= 600) {
                        longPressTriggered.setValue(Boolean.TRUE);
                        onLongPress.invoke();
                        _boolean = true;
                    } else {
                        _boolean = ((Boolean) longPressTriggered.getValue()).booleanValue();
                    }
                    break;
                }
                // Event types other than 1 and 2 pass through.
                if (eventType != 1) {
                    _boolean = false;
                    break;
                }
                long currentTime = SystemClock.elapsedRealtime();
                // Requiring a recorded start keeps an end without a matching earlier type 2 event
                // from firing the callback.
                if (!((Boolean) longPressTriggered.getValue()).booleanValue() && downTime.getLongValue() > 0 && currentTime - downTime.getLongValue() >= 600) {
                    longPressTriggered.setValue(Boolean.TRUE);
                    onLongPress.invoke();
                }
                _boolean = ((Boolean) longPressTriggered.getValue()).booleanValue();
                // Both states are reset after reading the result, so the next press starts fresh.
                downTime.setLongValue(0L);
                longPressTriggered.setValue(Boolean.FALSE);
                break;
            }
            // Same logic as kind 0 on the same fields.
            case 1: {
                MutableLongState downTime = (MutableLongState) payload;
                MutableState longPressTriggered = (MutableState) state;
                e.getClass();
                if (!enabled) {
                    _boolean = false;
                    break;
                }
                int keyCode = e.getKeyCode();
                int k = (int) (AnimationUtils.toKey(keyCode) >> 32);
                if (!ArrayUtils.asList(new Integer[]{23, 66, 160}).contains(k)) {
                    _boolean = false;
                    break;
                }
                int eventType = DelayUtil.typeOf(e);
                if (eventType == 2) {
                    long currentTime = SystemClock.elapsedRealtime();
                    if (downTime.getLongValue() == 0L) {
                        downTime.setLongValue(currentTime);
                        longPressTriggered.setValue(Boolean.FALSE);
                        _boolean = false;
                        break;
                    }
                    if (!((Boolean) longPressTriggered.getValue()).booleanValue() && currentTime - downTime.getLongValue() >= 600) {
                        longPressTriggered.setValue(Boolean.TRUE);
                        onLongPress.invoke();
                        _boolean = true;
                    } else {
                        _boolean = ((Boolean) longPressTriggered.getValue()).booleanValue();
                    }
                    break;
                }
                if (eventType != 1) {
                    _boolean = false;
                    break;
                }
                long currentTime = SystemClock.elapsedRealtime();
                if (!((Boolean) longPressTriggered.getValue()).booleanValue() && downTime.getLongValue() > 0 && currentTime - downTime.getLongValue() >= 600) {
                    longPressTriggered.setValue(Boolean.TRUE);
                    onLongPress.invoke();
                }
                _boolean = ((Boolean) longPressTriggered.getValue()).booleanValue();
                downTime.setLongValue(0L);
                longPressTriggered.setValue(Boolean.FALSE);
                break;
            }
            default: {
                e.getClass();
                if (!enabled) {
                    _boolean = false;
                    break;
                }
                // Kind 2 acts only on type 1 events.
                if (DelayUtil.typeOf(e) != 1) {
                    _boolean = false;
                    break;
                }
                int keyCode = e.getKeyCode();
                int k = (int) (AnimationUtils.toKey(keyCode) >> 32);

                // 7–16 are 0-9
                if (7 <= k && k < 17) {
                    // For example, key 9 gives digit 2.
                    int digit = k - 7;
                    ((Function1) payload).invoke(digit);
                    _boolean = true;
                    break;
                }
                // With a blank password the confirm keys are not consumed and submit is not
                // called.
                if (!Strings.isBlank((String) state) && ArrayUtils.asList(new Integer[]{23, 66, 160}).contains(k)) {
                    onLongPress.invoke();
                    _boolean = true;
                    break;
                } else {
                    _boolean = false;
                    break;
                }
            }
        }

        return _boolean;
    }
}
