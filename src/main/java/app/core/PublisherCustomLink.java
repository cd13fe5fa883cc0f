/*
 * Label and link pair with equality, hash and string form built over both strings.
 */
package app.core;

public final class PublisherCustomLink {
   public final String label;
   public final String link;

   public PublisherCustomLink(String label, String link) {
      this.label = label;
      this.link = link;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PublisherCustomLink) {
            PublisherCustomLink that = (PublisherCustomLink)other;
            // Both fields are dereferenced, so a null label or link throws NullPointerException
            // here.
            if (!this.label.equals(that.label) || !this.link.equals(that.link)) {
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
      // Standard 31-fold over the two strings. For example, label "a" and link "b" give 97×31+98 =
      // 3105.
      return this.label.hashCode() * 31 + this.link.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PublisherCustomLink(label=");
      String label = this.label;
      builder.append(label);
      builder.append(", link=");
      return KeyBuilder.appendAndClose(builder, this.link, ')');
   }
}
