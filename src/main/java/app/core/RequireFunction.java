/*
 * Script function named require that loads a module by name and caches results that are functions.
 * execute evaluates its argument, checks its own cache, then falls back to the registry's
 * factories.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends NamedFunction {
    public final ModuleRegistry moduleRegistry;
    public final HashMap moduleCache;

    public RequireFunction(final ModuleRegistry moduleRegistry) {
        super("require");
        this.moduleCache = new HashMap();
        this.moduleRegistry = moduleRegistry;
    }

    @Override
    public final ScriptValue execute(final LoadControlBuilder context, final List args) {
        // The argument count is checked against 1 before evaluation, and the evaluated value's
        // string form becomes the lookup key.
        StateFactory.checkArgCount("require", args, 1);
        final ScriptValue evaluated = ((ColorPair)context.evaluator).evaluate(context, (ScriptValue)args.get(0));
        final String name = evaluated.asString();
        final HashMap moduleCache = this.moduleCache;
        if (moduleCache.containsKey(name)) {
            return (ScriptValue)moduleCache.get(name);
        }
        final HashMap factories = this.moduleRegistry.factories;
        ScriptValue module;
        if (factories.containsKey(name)) {
            final Callable callable = (Callable)factories.get(name);
            try {
                // A factory that throws is reported as an illegal state naming the module.
                module = (ScriptValue)callable.call();
            }
            catch (final Exception ex) {
                Logger2.throwIllegalState("Failed to create API implementation: ".concat(String.valueOf(name)));
                return null;
            }
        }
        else {
            module = ScriptValue.UNDEFINED;
        }
        // Only NamedFunction modules are cached; other results, including UNDEFINED for an unknown
        // name, are looked up again on each call, so a factory registered later is still found.
        if (module instanceof NamedFunction) {
            final NamedFunction function = (NamedFunction)module;
            moduleCache.put(name, function);
        }
        return module;
    }
}
