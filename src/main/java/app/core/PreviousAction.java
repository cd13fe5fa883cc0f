/*
 * Steps the walkthrough pager back one page when the Previous action runs, and leaves it alone on
 * the first page.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The walkthrough pager's Previous button (kind 0): goes one page back. */
public final class PreviousAction implements Function0 {
    public final Counter2 pager;
    public final int kind;

    public PreviousAction(Counter2 pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int page = pager.getValue();
        // The guard keeps the page from going below 0.
        if (page > 0) {
            pager.setValue(page - 1);
        }
        return Unit.INSTANCE;
    }
}
