/*
 * Adapts a plain Executor into a dispatcher that also supports delayed work. Immediate tasks go
 * straight to the executor; delayed tasks and delayed resumes use the executor's own scheduling
 * when it is a ScheduledExecutorService and otherwise fall back to DefaultDelay. In every path a
 * RejectedExecutionException is turned into a CancellationException passed to
 * ChannelFilter.cancelJob for the context rather than thrown. Two instances are equal when they
 * wrap the same executor object.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorBackedDispatcher implements DelaySupport {
   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      this.executor = executor;
      Method policyMethod = ExecutorMethods.removeOnCancelPolicy;

      try {
         ScheduledThreadPoolExecutor scheduledExecutor;
         if (executor instanceof ScheduledThreadPoolExecutor) {
            scheduledExecutor = (ScheduledThreadPoolExecutor)executor;
         } else {
            scheduledExecutor = null;
         }

         // Only a ScheduledThreadPoolExecutor gets the policy call, made reflectively with true
         // through the cached Method; if that Method is null nothing is called, and any failure is
         // swallowed so this step cannot make construction fail.
         if (scheduledExecutor != null) {
            Method method = ExecutorMethods.removeOnCancelPolicy;
            if (method != null) {
               method.invoke(scheduledExecutor, Boolean.TRUE);
            }
         }
      } catch (Throwable e) {
      }

   }

   @Override
   public final DisposableHandle scheduleDelayed(long delayMillis, Runnable task, CoroutineContext context) {
      Executor executor = this.executor;
      ScheduledFuture future = null;
      ScheduledExecutorService scheduler;
      if (executor instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)executor;
      } else {
         scheduler = null;
      }

      if (scheduler != null) {
         try {
            // On success the future backs the returned handle; on rejection future stays null,
            // cancelJob receives a CancellationException caused by the rejection, and the task
            // still goes to DefaultDelay below.
            future = scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            ChannelFilter.cancelJob(context, cancellation);
         }
      }

      if (future != null) {
         return new FutureDisposable(future);
      }

      return DefaultDelay.INSTANCE.scheduleDelayed(delayMillis, task, context);
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable task) {
      try {
         this.executor.execute(task);
      } catch (RejectedExecutionException e) {
         CancellationException cancellation = new CancellationException("The task was rejected");
         cancellation.initCause(e);
         ChannelFilter.cancelJob(context, cancellation);
         SchedulerDispatcher defaultDispatcher = Dispatchers.DEFAULT;
         DispatcherIo.IO.dispatch(context, task);
      }
   }

   @Override
   public final Executor getExecutor() {
      return this.executor;
   }

   @Override
   public final void close() {
      Executor executor = this.executor;
      ExecutorService service;
      if (executor instanceof ExecutorService) {
         service = (ExecutorService)executor;
      } else {
         service = null;
      }

      // Only an ExecutorService can be shut down; a plain Executor is left as is.
      if (service != null) {
         service.shutdown();
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Equality is by identity of the wrapped executor, matching the identityHashCode used in
      // hashCode.
      if (other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).executor == this.executor) {
         return true;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   @Override
   public final void scheduleResume(long delayMillis, CancellableTask continuation) {
      Executor executor = this.executor;
      ScheduledFuture future = null;
      ScheduledExecutorService scheduler;
      if (executor instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)executor;
      } else {
         scheduler = null;
      }

      if (scheduler != null) {
         // The continuation is wrapped in a ResumeTask so it can run on the scheduler; its context
         // is kept for the cancel call if scheduling is rejected.
         ResumeTask resumeTask = new ResumeTask(4, this, continuation);
         CoroutineContext context = continuation.context;

         try {
            future = scheduler.schedule(resumeTask, delayMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            ChannelFilter.cancelJob(context, cancellation);
         }
      }

      if (future != null) {
         // A scheduled future is tied to the continuation's cancellation through
         // CancelHandlerWrapper; without one the whole delay is handed to DefaultDelay.
         continuation.onCancellation(new CancelHandlerWrapper(future, 0));
      } else {
         DefaultDelay.INSTANCE.scheduleResume(delayMillis, continuation);
      }
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }
}
