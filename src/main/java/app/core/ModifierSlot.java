package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A remembered composable lambda (Compose's ComposableLambdaImpl): invoking it runs the wrapped
 * body inside a group of its key, so the body's remembered values keep their place.
 */
public final class ModifierSlot implements Function2, Function3, Function4 {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public ModifierSlot(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        try {
            return ((Function2) block).invoke(composer, changed);
        } finally {
            ((Composer) composer).endGroup();
        }
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        try {
            return ((Function3) block).invoke(p1, composer, changed);
        } finally {
            ((Composer) composer).endGroup();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        try {
            return ((Function4) block).invoke(p1, p2, composer, changed);
        } finally {
            ((Composer) composer).endGroup();
        }
    }
}
