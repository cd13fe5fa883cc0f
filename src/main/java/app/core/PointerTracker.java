/*
 * A snapshot of one pointer input event: the list of pointer changes plus an optional holder of
 * the platform MotionEvent. The constructor reads the classification (only on API 29 and later),
 * the button state and the meta state from the current MotionEvent, using 0 for each when there is
 * no event. It then derives actionType. With a MotionEvent, the type comes from the masked action
 * and the gesture classification. Without one, it is inferred from the pointer changes.
 */
package app.core;

import android.os.Build;
import android.view.MotionEvent;

import java.util.Collection;
import java.util.List;

public final class PointerTracker {
    public final List events;
    public final FlowEditor motionState;
    /**
     * The only field that is not final. The constructor sets it once, to a value from 0 to 12.
     */
    public int actionType;
    public final int buttonState;
    public final int classification;
    public final int metaState;

    public PointerTracker(List list, FlowEditor flowEditor) {
        this.events = list;
        this.motionState = flowEditor;
        int sdkInt = Build.VERSION.SDK_INT;
        MotionEvent classificationEvent = currentEvent();
        this.classification = (sdkInt < 29 || classificationEvent == null) ? 0 : classificationEvent.getClassification();
        MotionEvent buttonEvent = currentEvent();
        this.buttonState = buttonEvent != null ? buttonEvent.getButtonState() : 0;
        MotionEvent metaEvent = currentEvent();
        this.metaState = metaEvent != null ? metaEvent.getMetaState() : 0;
        MotionEvent actionEvent = currentEvent();
        // The starting value 2 is kept for ACTION_UP and ACTION_POINTER_UP when neither gesture
        // classification applies.
        int i = 2;
        if (actionEvent != null) {
            // classification 3: two-finger swipe, 5: pinch
            boolean z = sdkInt >= 29 && actionEvent.getClassification() == 3;
            boolean z2 = sdkInt >= 29 && actionEvent.getClassification() == 5;
            // Masked actions: 0 down, 1 up, 2 move, 5 pointer down, 6 pointer up, 7 hover move, 8
            // scroll, 9 hover enter, 10 hover exit. Example: a plain ACTION_MOVE gives 3, and the
            // same move during a pinch gives 8.
            switch (actionEvent.getActionMasked()) {
                case 0:
                    if (z) {
                        i = 10;
                        break;
                    } else if (z2) {
                        i = 7;
                        break;
                    } else {
                        i = 1;
                        break;
                    }
                case 1:
                    if (z) {
                        i = 12;
                        break;
                    } else if (z2) {
                        i = 9;
                        break;
                    }
                    break;
                case 2:
                case 7:
                    if (z) {
                        i = 11;
                        break;
                    } else if (z2) {
                        i = 8;
                        break;
                    }
                    i = 3;
                    break;
                // A second finger going down reuses 10 and 1 as the first down does, but a pinch
                // gives 8 here, not 7.
                case 5:
                    if (z) {
                        i = 10;
                        break;
                    } else if (z2) {
                        i = 8;
                        break;
                    } else {
                        i = 1;
                        break;
                    }
                case 6:
                    if (z) {
                        i = 12;
                        break;
                    } else if (z2) {
                        i = 8;
                        break;
                    }
                    break;
                case 8:
                    i = 6;
                    break;
                case 9:
                    i = 4;
                    break;
                case 10:
                    i = 5;
                    break;
                // Any other action, such as ACTION_CANCEL or ACTION_OUTSIDE, maps to 0.
                default:
                    i = 0;
                    break;
            }
            this.actionType = i;
            return;
        }
        // With no MotionEvent, the changes are scanned in order and the scan stops at the first
        // one that went up (2) or down (1). Example: a moved change followed by a pressed one
        // gives 1. If no change went up or down, or the list is empty, the result is 3.
        Iterable iterable = this.events;
        int size = ((Collection) iterable).size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i = 3;
                break;
            }
            PointerChange pointerChange = (PointerChange) this.events.get(i2);
            if (ColorFactory.changedToUp(pointerChange)) {
                i = 2;
                break;
            } else if (ColorFactory.changedToDown(pointerChange)) {
                i = 1;
                break;
            } else {
                i2++;
            }
        }
        this.actionType = i;
    }

    /**
     * Reads the holder's value on every call, so each lookup sees whatever the holder holds at
     * that moment. Returns null when no FlowEditor was given.
     */
    public final MotionEvent currentEvent() {
        FlowEditor flowEditor = this.motionState;
        if (flowEditor != null) {
            return (MotionEvent) ((ValueHolder) flowEditor.eventHolder).value;
        }
        return null;
    }
}
