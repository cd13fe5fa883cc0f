/*
 * An immutable value pairing an event id with its transport context and event. Equality, hashing
 * and the string form all use the same three fields, so two instances with equal fields act as the
 * same key.
 */
package app.core;

public final class PersistedEvent {
   public final EventBuilder event;
   public final long eventId;
   public final EventBatch transportContext;

   public PersistedEvent(long eventId, EventBatch transportContext, EventBuilder event) {
      this.eventId = eventId;
      this.transportContext = transportContext;
      this.event = event;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent)other;
            // Fields are compared through this instance's equals calls, so its context and event
            // must be non-null.
            if (this.eventId == that.eventId && this.transportContext.equals(that.transportContext) && this.event.equals(that.event)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      long id = this.eventId;
      // Folds the 64-bit id into an int by XORing its halves, then mixes in each field with
      // multiplier 1000003; for example, id 1 gives 1 ^ 1000003 = 1000002 before the context hash
      // is mixed in.
      return (((int)(id >>> 32 ^ id) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PersistedEvent{id=");
      builder.append(this.eventId);
      builder.append(", transportContext=");
      builder.append(this.transportContext);
      builder.append(", event=");
      builder.append(this.event);
      builder.append("}");
      return builder.toString();
   }
}
