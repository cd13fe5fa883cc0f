/*
 * A job that is always active, never cancelled, and returns itself as its job.
 */
package app.core;

public final class NonCancellableJob extends LinkedListNode implements ActiveScope {
   @Override
   public final NonCancellableJob getJob() {
      return this;
   }

   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }
}
