/*
 * Wraps one of three cancellation actions behind CancelHandler, chosen by kind: 0 cancels a
 * ScheduledFuture, 1 passes the cause to a Function1, and any other value disposes a
 * DisposableHandle. target must have the type that kind implies, or onCancel and toString throw
 * ClassCastException. toString labels the wrapper using the same three kinds.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class CancelHandlerWrapper implements CancelHandler {
   public final int kind;
   public final Object target;

   public CancelHandlerWrapper(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCancel(Throwable cause) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            ScheduledFuture future = (ScheduledFuture)target;
            // Passing false lets a task that is already running finish rather than interrupting
            // it.
            future.cancel(false);
            break;
         case 1:
            Function1 handler = (Function1)target;
            handler.invoke(cause);
            break;
         default:
            DisposableHandle handle = (DisposableHandle)target;
            handle.dispose();
      }

   }

   @Override
   public final String toString() {
      int kind = this.kind;
      Object target = this.target;
      StringBuilder builder = new StringBuilder();
      String text;
      switch(kind) {
         case 0:
            text = "CancelFutureOnCancel[";
            builder.append(text);
            builder.append((ScheduledFuture)target);
            builder.append("]");
            text = builder.toString();
            break;
         case 1:
            text = "CancelHandler.UserSupplied[";
            builder.append(text);
            // Shows only the function's class simple name and this wrapper's hex address from
            // CoroutineLauncher.hexAddress, not the function's own toString.
            builder.append(((Function1)target).getClass().getSimpleName());
            builder.append('@');
            builder.append(CoroutineLauncher.hexAddress(this));
            builder.append(']');
            text = builder.toString();
            break;
         default:
            text = "DisposeOnCancel[";
            builder.append(text);
            builder.append((DisposableHandle)target);
            builder.append("]");
            text = builder.toString();
      }

      return text;
   }
}
