/*
 * Implements CoroutineScope2 by holding a fixed ScopeContext, returning it unchanged from
 * getCoroutineContext and printing it as CoroutineScope(coroutineContext=...).
 */
package app.core;

public final class ScopeHolder implements CoroutineScope2 {
   public final ScopeContext coroutineContext;

   public ScopeHolder(ScopeContext coroutineContext) {
      this.coroutineContext = coroutineContext;
   }

   public final ScopeContext getCoroutineContext() {
      return this.coroutineContext;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("CoroutineScope(coroutineContext=");
      builder.append(this.coroutineContext);
      builder.append(')');
      return builder.toString();
   }
}
