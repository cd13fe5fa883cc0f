package app.core;

import kotlin.jvm.functions.Function1;

/** A menu entry with a label (its text) and a click that gets the menu session (a ClosableHandle). */
public abstract class HandleOwner extends SlotData {
    public final Function1 onClose;

    protected HandleOwner(String label, Function1 onClose) {
        super(label);
        this.onClose = onClose;
    }
}
