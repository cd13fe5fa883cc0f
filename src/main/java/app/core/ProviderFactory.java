/*
 * Factory whose type selects what get builds from a parameter holder and another source. Type 0
 * creates a store through StoreFactory from a context and a task context, and type 1 a
 * context-bound service. Any other type, including the 2 set by the two-argument constructor,
 * yields a ContextualRepository. Each call to get builds a new object and calls provider.get
 * again.
 */
package app.core;

import android.content.Context;

public final class ProviderFactory implements InstanceSource {
    public final int type;
    public final InstanceProvider params;
    public final InstanceSource provider;

    public ProviderFactory(final InstanceProvider params, final InstanceSource provider, final int type) {
        this.type = type;
        this.params = params;
        this.provider = provider;
    }

    public ProviderFactory(final InstanceSource provider, final InstanceProvider params) {
        this.type = 2;
        this.provider = provider;
        this.params = params;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            default: {
                final RepositorySource source = (RepositorySource)this.provider.get();
                return new ContextualRepository(source, (TaskContext)this.params.value);
            }
            case 1: {
                // params.value must be a Context for types 0 and 1 and a TaskContext otherwise, or
                // the cast throws ClassCastException.
                final Object value = this.params.value;
                return new ContextBoundService((Context)value, (ServiceDependency)this.provider.get());
            }
            case 0: {
                final Context context = (Context)this.params.value;
                final TaskContext taskContext = (TaskContext)this.provider.get();
                return StoreFactory.createStore(PrefsSerializer.INSTANCE, new CorruptionHandler(new IndexedLambda(28)), ScopeFactory.create(taskContext), new FileProducer(context, 1));
            }
        }
    }
}
