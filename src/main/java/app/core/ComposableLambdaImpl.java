package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A remembered composable lambda whose block can be replaced (Compose's ComposableLambdaImpl):
 * invoking it runs the current block inside a group of its key.
 */
public class ComposableLambdaImpl implements Function2, Function3, Function4 {
    public final int key;
    public Object block;
    public final boolean tracked;
    /** The scope that last read this lambda, and further readers, to invalidate on a new block. */
    public RecomposeScopeImpl scope;
    public List scopes;

    public ComposableLambdaImpl(int key, Object block, boolean tracked) {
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
