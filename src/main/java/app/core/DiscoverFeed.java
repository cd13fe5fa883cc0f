/*
 * Immutable feed snapshot: a non-null list of cards plus a session id, a next-page cursor, a JSON
 * config and an enabled flag. It has field-by-field equality, a matching hash and string form, and
 * a copy helper that replaces the cards and optionally the config.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DiscoverFeed {
   public final List<FeedItem> cards;
   public final JSONObject config;
   public final boolean enabled;
   public final String nextCursor;
   public final String sessionId;

   public DiscoverFeed(List<FeedItem> cards, String sessionId, String nextCursor, JSONObject config, boolean enabled) {
      // Throws NullPointerException if cards is null; the other arguments are not checked here.
      cards.getClass();
      this.cards = cards;
      this.sessionId = sessionId;
      this.nextCursor = nextCursor;
      this.config = config;
      this.enabled = enabled;
   }

   /**
    * The cards always come from the argument, while sessionId, nextCursor and enabled always come
    * from feed. Bit 8 of mask keeps feed.config and ignores the config argument. For example, mask
    * 8 copies the old config, and mask 0 uses the argument.
    */
   public static DiscoverFeed copy$default(DiscoverFeed feed, ArrayList cards, JSONObject config, int mask) {
      String sessionId = feed.sessionId;
      String nextCursor = feed.nextCursor;
      JSONObject newConfig = (mask & 8) != 0 ? feed.config : config;
      boolean enabled = feed.enabled;
      // The chosen config must be non-null, otherwise this throws before any copy is built.
      newConfig.getClass();
      return new DiscoverFeed(cards, sessionId, nextCursor, newConfig, enabled);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DiscoverFeed) {
            DiscoverFeed that = (DiscoverFeed)other;
            // Fields are checked in constructor order. The string fields and the config are
            // compared by calling equals on this instance's values.
            if (!ObjectUtils.areEqual(this.cards, that.cards) || !this.sessionId.equals(that.sessionId) || !this.nextCursor.equals(that.nextCursor) || !this.config.equals(that.config) || this.enabled != that.enabled) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Mixes the fields in the same order as equals, adding the enabled flag's Boolean hash last.
      return (HashUtil.combine(HashUtil.combine(this.cards.hashCode() * 31, 31, this.sessionId), 31, this.nextCursor) + this.config.hashCode()) * 31 + Boolean.hashCode(this.enabled);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DiscoverFeed(cards=");
      builder.append(this.cards);
      builder.append(", sessionId=");
      builder.append(this.sessionId);
      builder.append(", nextCursor=");
      builder.append(this.nextCursor);
      builder.append(", config=");
      builder.append(this.config);
      builder.append(", enabled=");
      builder.append(this.enabled);
      builder.append(')');
      return builder.toString();
   }
}
