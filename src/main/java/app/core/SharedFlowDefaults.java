/*
 * At class load, passes a DefaultValueFactory variant 12 to Alignment.wrap and builds
 * DEFAULT_SHARED_FLOW as a CompositionLocal from variant 13.
 */
package app.core;

public abstract class SharedFlowDefaults {

    public static final CompositionLocal DEFAULT_SHARED_FLOW;

    static {
        Alignment.wrap(new DefaultValueFactory(12));
        DefaultValueFactory factory = new DefaultValueFactory(13);
        DEFAULT_SHARED_FLOW = new CompositionLocal(1, factory);
    }
}
