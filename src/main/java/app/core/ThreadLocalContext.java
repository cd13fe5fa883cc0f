/*
 * Coroutine context element that carries one ContextValue for a ThreadLocal. The value restore
 * returns can be passed to set to put the thread's earlier value back. As a single element, it
 * answers get and minusKey only for its own key, which is built from the same ThreadLocal.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ThreadLocalContext implements ContextElement {
   public final ContextValue value;
   public final ThreadLocal threadLocal;
   public final ThreadLocalKey key;

   public ThreadLocalContext(final ContextValue value, final ThreadLocal threadLocal) {
      this.value = value;
      this.threadLocal = threadLocal;
      this.key = new ThreadLocalKey(threadLocal);
   }

   public final void set(Object obj) {
      this.threadLocal.set(obj);
   }

   // installs this element's value and returns the previous one
   public final Object restore() {
      ThreadLocal local = this.threadLocal;
      Object previous = local.get();
      local.set(this.value);
      return previous;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      // Folding a single element applies operation once, with initial and this.
      return operation.invoke(initial, this);
   }

   @Override
   public final ContextElement get(ContextKey requestedKey) {
      // Any other key gives null, since this context holds no other element.
      if (this.key.equals(requestedKey)) {
         return this;
      }

      return null;
   }

   @Override
   public final ContextKey getKey() {
      return this.key;
   }

   @Override
   public final CoroutineContext minusKey(ContextKey requestedKey) {
      CoroutineContext result;
      // Removing its own key leaves the empty context; any other key leaves this element
      // unchanged.
      if (this.key.equals(requestedKey)) {
         result = EmptyCoroutineContext.INSTANCE;
      } else {
         result = this;
      }

      return result;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return RoundingUtils.plusContext(this, context);
   }

   @Override
   public final String toString() {
      return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
   }
}
