/*
 * Protobuf-lite message that holds playback flags and a timeout, with one shared default instance
 * registered when the class loads. dynamicMethod answers the runtime's numbered requests, and the
 * private constructor leaves creation to those paths and the builder. enable sets the enabled flag
 * and records that the field is present in bit 0 of bitField0.
 */
package app.core;

public final class PlaybackConfig extends ProtoMessage {
   private static final PlaybackConfig DEFAULT_INSTANCE;
   private int bitField0;
   private boolean enabled;
   private boolean experimentalEnabled;
   private boolean verboseLogging;
   /**
    * Starts at 5000 in every instance, the default instance included.
    */
   private int timeoutMs = 5000;
   private boolean cacheEnabled;

   static {
      PlaybackConfig instance = new PlaybackConfig();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(PlaybackConfig.class, instance);
   }

   private PlaybackConfig() {
   }

   public static PlaybackConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PlaybackConfigBuilder newBuilder() {
      return (PlaybackConfigBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Cases are offset by one: method 1 returns 1, 3 the schema info, 4 a new message, 5 a
      // builder and 6 the default instance; 2 and any other value reach default.
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 2: {
         Object[] objects = new Object[]{"", "", "", "", "", ""};
         PlaybackConfig instance = DEFAULT_INSTANCE;
         return new MessageSchemaInfo(instance, "", objects);
      }
      case 3:
         return new PlaybackConfig();
      case 4:
         return new PlaybackConfigBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         throw null;
      }
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final int getTimeoutMs() {
      return this.timeoutMs;
   }

   public final boolean isVerboseLogging() {
      return this.verboseLogging;
   }

   public final void enable() {
      this.bitField0 |= 1;
      this.enabled = true;
   }
}
