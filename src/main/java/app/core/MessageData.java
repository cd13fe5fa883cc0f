/*
 * Generated-style message with a label string, a timestamp and a bit field. A shared default
 * instance is created and registered when the class loads. dispatchMethod answers framework
 * requests by index and builds the parser lazily.
 */
package app.core;

public final class MessageData extends GeneratedMessage {
    private static final MessageData defaultInstance;
    private static volatile MessageParser parser;
    private int bits;
    private String label;
    private long timestamp;

    static {
        MessageData messagePresenter = new MessageData();
        defaultInstance = messagePresenter;
        GeneratedMessage.registerDefaultInstance(MessageData.class, messagePresenter);
    }

    /**
     * label starts empty rather than null.
     */
    public MessageData() {
        this.label = "";
    }

    @Override
    public final Object dispatchMethod(int methodIndex) {
        // Cases are shifted by one: index 1 returns the byte 1 and index 3 returns the message
        // info. Index 2 and any unlisted index fall through to throw null, which raises
        // NullPointerException.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new MessageData();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile parser field creates at most one parser,
                // even when several threads call at once.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (MessageData.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            parser = messageParser = new LazyParser(defaultInstance);
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
