/*
 * Message type with one shared default instance, registered with LiteMessage when the class loads.
 * dynamicMethod answers requests identified by an integer code.
 */
package app.core;

public final class ConfigProto extends LiteMessage {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private int bitField;
    private long count;
    private long startTime;
    private long endTime;
    private long duration;
    private long lastSeen;
    private boolean hasData;
    private boolean enabled;
    private NumberList entries = NumberArrayList.EMPTY;
    private MessageList keys = MessageArrayList.EMPTY;
    private int version;
    private NestedConfig pendingMode;

    static {
        LiteMessage.registerDefault(ConfigProto.class, DEFAULT_INSTANCE);
    }
    
    private ConfigProto() {
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // The switch works on n minus one: code 1 returns byte 1, 3 schema info, 4 a new empty
        // instance, 5 a builder over the default instance, 6 the default instance itself; any
        // other code, including 2, throws a NullPointerException through throw null.
        switch (n-1) {
            default: {
                throw null;
            }
            case 5: {
                return ConfigProto.DEFAULT_INSTANCE;
            }
            case 3: {
                return new ConfigProto();
            }
            case 2: {
                final Object[] objectsInfo = { "", "", "", "", "", "", "", "", ConfigEntry.class, "", "", "", "" };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectsInfo);
            }
            case 0: {
                return (byte)1;
            }
            case 4: {
                return new ConfigProtoBuilder(DEFAULT_INSTANCE);
            }
        }
    }
}
