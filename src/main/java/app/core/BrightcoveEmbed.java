/*
 * Holds an account ID, a player ID and a video ID. Equality compares the three fields, the hash is
 * built from all three, and toString names each one.
 */
package app.core;

public final class BrightcoveEmbed {
   public final String accountId;
   public final String playerId;
   public final String videoId;

   public BrightcoveEmbed(String accountId, String playerId, String videoId) {
      this.accountId = accountId;
      this.playerId = playerId;
      this.videoId = videoId;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference skips every check. Otherwise the other object must be a BrightcoveEmbed
      // whose three IDs each match through ObjectUtils.areEqual.
      if (this != other) {
         if (!(other instanceof BrightcoveEmbed)) {
            return false;
         }

         BrightcoveEmbed embed = (BrightcoveEmbed)other;
         if (!ObjectUtils.areEqual(this.accountId, embed.accountId)) {
            return false;
         }

         if (!ObjectUtils.areEqual(this.playerId, embed.playerId)) {
            return false;
         }

         if (!ObjectUtils.areEqual(this.videoId, embed.videoId)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines the field hashes with multiplier 31: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      return (this.accountId.hashCode() * 31 + this.playerId.hashCode()) * 31 + this.videoId.hashCode();
   }

   @Override
   public String toString() {
      return "BrightcoveEmbed(accountId=" + this.accountId + ", playerId=" + this.playerId + ", videoId=" + this.videoId + ')';
   }
}
