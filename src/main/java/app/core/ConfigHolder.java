package app.core;

public final class ConfigHolder extends GeneratedMessage {
   public Config config;

    private static final ConfigHolder DEFAULT_INSTANCE = new ConfigHolder();

    static {
        GeneratedMessage.registerDefaultInstance(ConfigHolder.class, DEFAULT_INSTANCE);
    }

    /** The builder of the message. */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * The message has no serialized fields: config is kept in memory only, so the message is
     * written as zero bytes.
     */
    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 4:
                return new ConfigHolder();
            case 5:
                return new Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
