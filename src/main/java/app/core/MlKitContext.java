/*
 * Process-wide singleton that owns the component runtime for ML Kit. initialize must run once
 * before getInstance. Both hold LOCK, and a second initialize or an early getInstance fails its
 * state check. initialize discovers the registrars declared for MlKitComponentDiscoveryService,
 * registers the context and the singleton itself as components, and starts eager components. get
 * looks up components only while this object is still the current instance.
 */
package app.core;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class MlKitContext {
   public static MlKitContext instance;
   public static final Object LOCK = new Object();
   public ComponentRuntime componentRegistry;

   public static MlKitContext getInstance() {
      synchronized (LOCK) {
         Preconditions.checkState("MlKitContext has not been initialized", MlKitContext.instance != null);
         MlKitContext current = MlKitContext.instance;
         Preconditions.checkNotNull(current);
         return current;
      }
   }

   public static MlKitContext initialize(Context context, Executor executor) {
      synchronized (LOCK) {
         Preconditions.checkState("MlKitContext is already initialized", MlKitContext.instance == null);
         MlKitContext mlKitContext = new MlKitContext();
         MlKitContext.instance = mlKitContext;
         // Falls back to the given context when getApplicationContext returns null.
         Context applicationContext = context.getApplicationContext();
         if (applicationContext != null) {
            context = applicationContext;
         }

         // Reads the registrars declared in the service's metadata; they join the two explicit
         // components in one runtime.
         ArrayList discovered = new ComponentDiscovery(20, context,
               new ServiceMetadataRetriever(MlKitComponentDiscoveryService.class), false).discover();
         ArrayList registrars = new ArrayList<>();
         ArrayList components = new ArrayList<>();
         ComponentMonitor monitor = ComponentMonitors.DEFAULT;
         registrars.addAll(discovered);
         components.add(Component.of(context, Context.class));
         components.add(Component.of(mlKitContext, MlKitContext.class));
         mlKitContext.componentRegistry = new ComponentRuntime(executor, registrars, components, monitor);
         mlKitContext.componentRegistry.initializeEagerComponents(true);
         return MlKitContext.instance;
      }
   }

   public final Object get(Class type) {
      // Fails once another instance has replaced this one, so an old reference cannot reach the
      // new registry.
      Preconditions.checkState("MlKitContext has been deleted", MlKitContext.instance == this);
      Preconditions.checkNotNull(this.componentRegistry);
      return this.componentRegistry.get(type);
   }

   public final Context getContext() {
      return (Context) this.get(Context.class);
   }
}
