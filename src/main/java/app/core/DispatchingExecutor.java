/*
 * Adapts a TaskDispatcher to Executor. Each runnable goes to the dispatcher with an empty context
 * when DispatchSupport says dispatch is needed; otherwise it runs at once on the calling thread.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
   public final TaskDispatcher dispatcher;

   public DispatchingExecutor(TaskDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void execute(Runnable runnable) {
      TaskDispatcher dispatcher = this.dispatcher;
      EmptyContext context = EmptyContext.INSTANCE;
      if (DispatchSupport.isDispatchNeeded(dispatcher, context)) {
         DispatchSupport.dispatch(dispatcher, context, runnable);
         return;
      }
      runnable.run();
   }

   @Override
   public final String toString() {
      return this.dispatcher.toString();
   }
}
