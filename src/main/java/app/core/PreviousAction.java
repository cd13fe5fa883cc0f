package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The walkthrough pager's buttons. Kind 0 (previous) goes one page back. Kind 8 (next) goes one
 * page on, and on the last page runs onDone (the walkthrough's Skip action, which closes it).
 */
public final class PreviousAction implements Function0 {
    public final List items;
    public final Function0 onDone;
    public final Counter2 pager;
    public final int kind;

    public PreviousAction(Counter2 pager, int kind) {
        this(null, null, pager, kind);
    }

    public PreviousAction(List items, Function0 onDone, Counter2 pager, int kind) {
        this.items = items;
        this.onDone = onDone;
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int page = pager.getValue();
        if (kind == 0) {
            if (page > 0) {
                pager.setValue(page - 1);
            }
        } else if (page >= items.size() - 1) {
            onDone.invoke();
        } else {
            pager.setValue(page + 1);
        }
        return Unit.INSTANCE;
    }
}
