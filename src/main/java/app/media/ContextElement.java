/*
 * A single context entry that acts as its own one-element chain. It stores one key and folds by
 * handing itself once to the action. Lookup, key removal and concatenation are delegated to the
 * ContextEntries helpers.
 */
package app.media;

public abstract class ContextElement implements ContextEntry {
    public final ContextKey key;

    public ContextElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public ContextEntry get(ContextKey contextKey) {
        return ContextEntries.get(this, contextKey);
    }

    @Override
    public final Object fold(Object initial, ActionContract actionContract) {
        return actionContract.invoke(initial, this);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextChain minusKey(ContextKey contextKey) {
        return ContextEntries.minusKey(this, contextKey);
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return ContextEntries.plus(this, context);
    }
}
