package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Functions that capture a scope, by kind; kind 20 makes the multi-process coordinator of a store file.
 * The no-argument kinds of the main screen: 13 is the ad chapter prompt's "OK" (a pending chapter
 * that is the prompt's chapter is dropped), 14 the start-up notice's checkbox (it flips, the
 * requested action follows it, and the change counter counts one more).
 */
public final class ScopedLambda implements Function1, Function0 {
    public final Object scope;
    public final int kind;
    public Object second;
    public Object third;

    public ScopedLambda(Object scope, Object second, Object third, int kind) {
        this.scope = scope;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13: {
                MutableState pendingChapter = (MutableState) second;
                if (pendingChapter.getValue() == scope) {
                    pendingChapter.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                MutableState checked = (MutableState) second;
                boolean ticked = !Boolean.TRUE.equals(checked.getValue());
                checked.setValue(ticked);
                ((MutableState) scope).setValue(ticked);
                MutableIntState changes = (MutableIntState) third;
                changes.setIntValue(changes.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown scoped function " + kind);
        }
    }

    public ScopedLambda(Object scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 20:
                throw new UnsupportedOperationException("Multi-process store coordination needs the datastore_shared_counter library");
            default:
                throw new IllegalStateException("Unknown scoped function " + kind);
        }
    }
}
