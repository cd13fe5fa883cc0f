/*
 * Lite-style protocol message holding one string value. A shared default instance is registered
 * with MessageLite2 when the class loads, and newBuilder creates builders from that instance.
 */
package app.core;

public final class WatchHistoryMessage extends MessageLite2 {
    private static final WatchHistoryMessage DEFAULT_INSTANCE = new WatchHistoryMessage();
    private Object pk2Value;
    private int flags = 0;

    static {
        MessageLite2.register(WatchHistoryMessage.class, DEFAULT_INSTANCE);
    }

    public static WatchHistoryMessageBuilder newBuilder() {
        return (WatchHistoryMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WatchHistoryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDevice(
            final String value,
            WatchHistoryMessage message
    ) {
        // Forces a NullPointerException for a null value before the message is changed.
        value.getClass();
        message.flags = 3;
        message.pk2Value = value;
    }

    @Override
    public final Object dispatch(int method) {
        // Maps the method code to a result: 1 gives byte 1, 3 the field schema, 4 a fresh message,
        // 5 a builder and 6 the default instance. Code 2 and any other code throw.
        switch (method - 1) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", VendorIdList.class, Pk2VendorList.class});
            case 3:
                return new WatchHistoryMessage();
            case 4:
                return new WatchHistoryMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
