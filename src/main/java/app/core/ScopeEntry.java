/*
 * Operation that switches the current handler list to the handlers bound to its scope argument and
 * saves the previous list. INSTANCE is one shared instance built with 0 as intCount and 1 as
 * objectCount.
 */
package app.core;

import java.util.ArrayList;

public final class ScopeEntry extends ScopeNode {
    public static final ScopeEntry INSTANCE = new ScopeEntry(0, 1, 1);

    public ScopeEntry(int intCount, int objectCount, int mode) {
        super(intCount, objectCount, mode);
    }

    @Override
    public final void pushTarget(OperationArgs op, final ApplierTarget clientTarget, final SlotSignal signal, final ScopeData scopeData, final ScopeStack scopeStack) {
        final TrackedScope scope = (TrackedScope)op.argument(0);
        final ItemMap bindings = (ItemMap)scopeData.bindings;
        // With no bindings map, or no binding for this scope, nothing changes.
        final ScopeBinding binding = (ScopeBinding)((bindings != null) ? bindings.lookup(scope) : null);
        if (binding != null) {
            // The saved list is created on first use and grows by one entry each time a bound
            // scope is pushed.
            ArrayList<HandlerList> savedHandlers = (ArrayList<HandlerList>)scopeData.savedHandlers;
            if (savedHandlers == null) {
                savedHandlers = new ArrayList<HandlerList>();
                scopeData.savedHandlers = savedHandlers;
            }
            savedHandlers.add((HandlerList) scopeData.current);
            scopeData.current = binding.handlers;
        }
    }
}
