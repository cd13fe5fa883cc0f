/*
 * Wraps an Android Handler. Each PooledMessage comes from a shared static pool and is loaded with
 * a Message obtained from the handler. Post, send and remove calls go straight to the handler.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePoster {
   /**
    * Shared by all instances and guarded by synchronizing on the list itself; 50 is only the
    * starting capacity.
    */
   public static final ArrayList pool = new ArrayList(50);
   public final Handler handler;

   public MessagePoster(Handler handler) {
      this.handler = handler;
   }

   // Reuses a pooled message when one is available.
   public static PooledMessage acquire() {
      ArrayList pool = MessagePoster.pool;
      PooledMessage message;
      synchronized (pool) {
         // Taking from the end avoids shifting elements, and an empty pool yields a new message.
         message = pool.isEmpty() ? new PooledMessage() : (PooledMessage)pool.remove(pool.size() - 1);
      }

      return message;
   }

   public final PooledMessage getValueAndTimestamp(int what) {
      PooledMessage message = acquire();
      message.setter = this.handler.obtainMessage(what);
      return message;
   }

   public final PooledMessage getValueAndVersion(int what, Object obj) {
      PooledMessage message = acquire();
      message.setter = this.handler.obtainMessage(what, obj);
      return message;
   }

   public final void post(Runnable runnable) {
      this.handler.post(runnable);
   }

   public final void removeMessages() {
      this.handler.removeCallbacksAndMessages((Object)null);
   }

   public final void removeMessages(int what) {
      Checks.checkArgument(what != 0);
      this.handler.removeMessages(what);
   }

   public final void sendEmpty(int what) {
      this.handler.sendEmptyMessage(what);
   }
}
