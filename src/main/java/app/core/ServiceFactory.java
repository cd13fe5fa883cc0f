/*
 * Each get() call builds a new object from the stored kind and context, and nothing is cached in
 * this class itself. For kind 0 a fresh ProviderBuilder has its empty slots filled in a fixed
 * order. Its client slot is a kind-1 ServiceFactory on the same context wrapped by
 * Providers.memoize, so the registry's client is also built by this class.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds on demand, from the context: the registry (kind 0), its client service (kind 1) or the
 * context-derived value of {@link LineReader#fromContext} (other kinds).
 */
public final class ServiceFactory implements ServiceProvider {
    public final int kind;
    public final Context context;

    public ServiceFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0: {
                Object marker = ServiceRegistry.initMarker;
                ProviderBuilder builder = new ProviderBuilder(8);
                builder.context = context;
                context.getClass();
                // Each slot takes its default only while it is still null; the values filled in
                // are read back below and passed to the registry's constructor.
                if ((ServiceProvider) builder.baseProvider == null) {
                    builder.baseProvider = ServiceRegistry.defaultProvider;
                }
                if ((ServiceProvider) builder.clientProvider == null) {
                    Context builderContext = (Context) builder.context;
                    builder.clientProvider = Providers.memoize(new ServiceFactory(builderContext, 1));
                }
                if ((RegistryFactory) builder.factory == null) {
                    // factory gets RegistryFactory variant 1 and, further down, altFactory gets
                    // variant 0, both holding this builder.
                    builder.factory = new RegistryFactory(builder, 1);
                }
                if ((ServiceProvider) builder.handlersProvider == null) {
                    Context builderContext = (Context) builder.context;
                    ArrayList list = new ArrayList<>();
                    ContextSource source = new ContextSource(builderContext);
                    SourceHandler handler = new SourceHandler(source);
                    new ConcurrentHashMap<>();
                    // The handler order is fixed: the SourceHandler over the context source comes
                    // first, then DefaultHandler. The list is exposed through a memoized
                    // ListProvider.
                    Collections.addAll(list, new RequestHandler[]{handler, new DefaultHandler()});
                    builder.handlersProvider = Providers.memoize(new ListProvider(list, 0));
                }
                if ((RegistryFactory) builder.altFactory == null) {
                    builder.altFactory = new RegistryFactory(builder, 0);
                }
                Context registryContext = (Context) builder.context;
                ServiceProvider base = (ServiceProvider) builder.baseProvider;
                ServiceProvider client = (ServiceProvider) builder.clientProvider;
                RegistryFactory factory = (RegistryFactory) builder.factory;
                ServiceProvider handlers = (ServiceProvider) builder.handlersProvider;
                RegistryFactory altFactory = (RegistryFactory) builder.altFactory;
                return new ServiceRegistry(registryContext, base, client, factory, handlers, altFactory);
            }
            case 1: {
                Object marker = ServiceRegistry.initMarker;
                // The client service is built from the given context with the shared default
                // config, standard mode and the shared work scheduler.
                ClientConfig config = ClientConfigs.DEFAULT;
                ClientMode mode = ClientMode.standard;
                WorkScheduler scheduler = WorkSchedulers.shared;
                ClientOptions options = new ClientOptions(context, scheduler, config, mode);
                return new ClientService(options);
            }
            default: {
                // Any kind other than 0 and 1, negative kinds included, returns the line reader
                // built from the context.
                Object state = StartupState.instance;
                return LineReader.fromContext(context);
            }
        }
    }
}
