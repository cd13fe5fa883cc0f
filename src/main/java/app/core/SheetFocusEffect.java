package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The subtitle sheet's launched effect when it opens or switches between sheet and timing panel:
 * the keyboard goes away, and on the wide (TV) sheet the focus goes to the first control (the Off
 * chip, or -0.5 s in the timing panel), so a remote's keys start there.
 */
public final class SheetFocusEffect implements Function2 {
    public final boolean expanded;
    public final InputService inputService;
    public final FocusHandle focusHandle;

    public SheetFocusEffect(boolean expanded, InputService inputService, FocusHandle focusHandle, Object completion) {
        this.expanded = expanded;
        this.inputService = inputService;
        this.focusHandle = focusHandle;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (inputService != null) {
            inputService.hide();
        }
        if (expanded) {
            focusHandle.requestFocus();
        }
        return kotlin.Unit.INSTANCE;
    }
}
