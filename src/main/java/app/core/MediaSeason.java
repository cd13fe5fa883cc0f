/*
 * Immutable record of one season of a series: the series key, season number, name, overview,
 * poster URL, air date and episode count. It has field-by-field equality, a hash over the same
 * fields and a readable string form.
 */
package app.core;

public final class MediaSeason {
   public final String airDate;
   public final int episodeCount;
   public final String name;
   public final int number;
   public final String overview;
   public final String posterUrl;
   public final String seriesKey;

   public MediaSeason(String seriesKey, int number, String name, String overview, String posterUrl, String airDate, int episodeCount) {
      // seriesKey must be non-null and throws NullPointerException otherwise; the other strings
      // are stored unchecked.
      seriesKey.getClass();
      this.seriesKey = seriesKey;
      this.number = number;
      this.name = name;
      this.overview = overview;
      this.posterUrl = posterUrl;
      this.airDate = airDate;
      this.episodeCount = episodeCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MediaSeason) {
            MediaSeason that = (MediaSeason)other;
            // Compares in constructor order and stops at the first difference. The string fields
            // after seriesKey are compared by calling equals on this instance's values.
            if (!ObjectUtils.areEqual(this.seriesKey, that.seriesKey) || this.number != that.number || !this.name.equals(that.name) || !this.overview.equals(that.overview) || !this.posterUrl.equals(that.posterUrl) || !this.airDate.equals(that.airDate) || this.episodeCount != that.episodeCount) {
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
      // Starts from seriesKey's hash times 31, then folds in number, name, overview, posterUrl and
      // airDate. episodeCount's hash is added last, with no further multiply.
      return HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(Checks.combineInt(this.number, this.seriesKey.hashCode() * 31, 31), 31, this.name), 31, this.overview), 31, this.posterUrl), 31, this.airDate) + Integer.hashCode(this.episodeCount);
   }

   @Override
   public final String toString() {
      // Output opens with "MediaSeason(seriesKey=". The label strings passed below name the
      // remaining fields in constructor order, and the output closes with ")".
      StringBuilder builder = new StringBuilder("MediaSeason(seriesKey=");
      builder.append(this.seriesKey);
      builder.append(", number=");
      builder.append(this.number);
      builder.append(", name=");
      HashUtil.appendPair(builder, this.name, ", overview=", this.overview, ", posterUrl=");
      HashUtil.appendPair(builder, this.posterUrl, ", airDate=", this.airDate, ", episodeCount=");
      return Checks.appendLast(builder, this.episodeCount, ")");
   }
}
