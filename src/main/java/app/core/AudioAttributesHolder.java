/*
 * Lazily builds one Android AudioAttributes for media playback and caches it in the public
 * attributes field, adding capture, haptics and spatialization settings only on platform releases
 * that support them; every instance counts as equal to every other, whatever it has cached.
 */
package app.core;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesHolder {
   public static final AudioAttributesHolder DEFAULT = new AudioAttributesHolder();
   public AudioAttributes attributes;

   static {
      KeyBuilder.of(0, 1, 2, 3, 4);
      AudioDevices.fieldKey(5);
      AudioDevices.fieldKey(6);
   }

   public final AudioAttributes getAudioAttributes() {
      AudioAttributes cached = this.attributes;
      if (cached == null) {
         // Usage 1 is USAGE_MEDIA and content type 0 is CONTENT_TYPE_UNKNOWN among the Android
         // constants.
         AudioAttributes.Builder builder = (new AudioAttributes.Builder()).setContentType(0).setFlags(0).setUsage(1);
         int sdkInt = Build.VERSION.SDK_INT;
         // The version checks keep builder methods added in API 29 and API 32 from being called on
         // older releases, where they are absent.
         if (sdkInt >= 29) {
            AudioApi29.setCapturePolicy(builder);
            AudioApi29.setHapticsMuted(builder);
         }

         if (sdkInt >= 32) {
            AudioApi32.setSpatializationBehavior(builder);
            AudioApi32.setContentSpatialized(builder);
         }

         cached = builder.build();
         this.attributes = cached;
      }

      return cached;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && AudioAttributesHolder.class == other.getClass()) {
         AudioAttributesHolder holder = (AudioAttributesHolder)other;
         return true;
      } else {
         return false;
      }
   }
   
   public final int hashCode() {
      return -436042064;
   }
}
