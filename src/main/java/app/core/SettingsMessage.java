/*
 * Lite message with six fields. Each static setter stores its value and sets that field's presence
 * bit in bitField, and dispatch answers the runtime's numbered requests.
 */
package app.core;

public final class SettingsMessage extends LiteMessage {
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
   /**
    * Presence bits: count 1, name 2, kind 4, title 8, offset 16, limit 32.
    */
   private int bitField;
   private int count;
   private int kind;
   private int offset;
   private int limit;
   private String name = "";
   private String title = "";

   static {
      LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
   }

   public static void setCount(SettingsMessage message, int count) {
      message.bitField |= 1;
      message.count = count;
   }

   public static SettingsMessageBuilder newBuilder() {
      return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static void setTitle(SettingsMessage message, String title) {
      message.bitField |= 8;
      message.title = title;
   }

   public static void setName(SettingsMessage message, String name) {
      // Throws NullPointerException for a null name before bitField changes; setTitle has no such
      // check.
      name.getClass();
      message.bitField |= 2;
      message.name = name;
   }

   public static void setLimit(SettingsMessage message, int limit) {
      message.bitField |= 32;
      message.limit = limit;
   }

   public static void setOffset(SettingsMessage message, int offset) {
      message.bitField |= 16;
      message.offset = offset;
   }

   public static void setKind(SettingsMessage message, SettingsKind kind) {
      message.kind = kind.value;
      message.bitField |= 4;
   }

   @Override
   public final Object dispatch(int method) {
      // Request numbers are shifted down by one: 1 gives the byte 1, 3 the message info, 4 a new
      // message, 5 a builder and 6 the default instance.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     // Any other number, such as 2 or 7, throws NullPointerException.
                     throw null;
                  }

                  return DEFAULT_INSTANCE;
               }

               return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }

            return new SettingsMessage();
         }

         Object[] objects = {"", "", "", "", KindVerifier.INSTANCE, "", "", ""};
         return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
      }

      return (byte) 1;
   }
}
