/*
 * A message type with version, label and flags fields. Its static block registers a shared default
 * instance, which parseFrom uses as the prototype when parsing bytes. dynamicMethod dispatches on
 * an integer code to return an init flag, schema info, new instances, builders or the default
 * instance.
 */
package app.core;

public final class VersionInfoMessage extends MessageLite2 {
   /**
    * Shared default instance, used as the parse prototype and returned for code 6.
    */
   private static final VersionInfoMessage DEFAULT_INSTANCE;
   private int flags_;
   private String label_ = "";
   private int version_;

   static {
      VersionInfoMessage instance = new VersionInfoMessage();
      DEFAULT_INSTANCE = instance;
      MessageLite2.registerDefaultInstance(VersionInfoMessage.class, instance);
   }

   public static VersionInfoMessage parseFrom(byte[] data) throws InvalidMessageException {
      return (VersionInfoMessage)MessageLite2.parseMessage(DEFAULT_INSTANCE, data);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Codes shift down by one: 1 gives byte 1, 3 schema info, 4 a new message, 5 a builder and 6
      // the default instance; any other code, including 2, throws a NullPointerException.
      method += -1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method == 5) {
                     return DEFAULT_INSTANCE;
                  } else {
                     throw null;
                  }
               } else {
                  return new MessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new VersionInfoMessage();
            }
         } else {
            Object[] fields = new Object[]{"", "", ""};
            VersionInfoMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo2(defaultInstance, "", fields);
         }
      } else {
         return (byte)1;
      }
   }

   public final int getVersion() {
      return this.version_;
   }

   public final String getLabel() {
      return this.label_;
   }
}
