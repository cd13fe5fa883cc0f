/*
 * Protobuf-lite message with two string fields, a presence bit field and a nested message. It
 * registers its default instance when the class loads. dynamicMethod serves the generated
 * operations by index.
 */
package app.core;

public final class StringPairMessage extends BaseMessage {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private NestedMessage fields;
    private String first = "";
    private String second = "";

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        BaseMessage.registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object dynamicMethod(int i) {
        // After the shift by one, 1 returns byte 1, 3 the layout, 4 a new empty message, 5 a
        // builder, 6 the shared default and 7 the parser. Index 2 and any other value reach
        // default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoSpec(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new StringPairMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates the LazyParser at most
                // once, even with concurrent callers, and skips the lock once it exists.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (StringPairMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
