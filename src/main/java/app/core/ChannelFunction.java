/*
 * A Function1 bound to one channel whose result depends on variant. Variant 0 maps a string to a
 * key made from the channel's country (with Locale.US), "|" and the string. Any other variant maps
 * a URL to whether the channel accepts it.
 */
package app.core;

import java.util.Collection;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class ChannelFunction implements Function1 {
   public final int variant;
   public final Channel channel;

   public ChannelFunction(Channel channel, int variant) {
      this.variant = variant;
      this.channel = channel;
   }

   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      Channel channel = this.channel;
      String text = (String) value;
      switch (variant) {
      case 0: {
         text.getClass();
         String country = channel.country;
         Locale locale = Locale.US;
         return ObjectUtils.concat(Checks.lowerCase(locale, country, locale), "|", text);
      }
      default: {
         text.getClass();
         // Without catalog-managed sources every URL passes; otherwise a URL passes when
         // streamUrls lists it or any resolver page exists.
         return !channel.catalogManagedSources || channel.streamUrls.contains(text)
               || !((Collection) channel.resolverPageUrls).isEmpty();
      }
      }
   }
}
