/*
 * Protocol-buffer style message holding a name, a label, an enabled flag, a numeric value, a value
 * list and a kind code, with presence bits for some fields. dynamicMethod serves the message
 * runtime: a memoized flag, schema info, new instances, a builder, the default instance and a
 * lazily created shared parser.
 */
package app.core;

import java.util.List;

public final class PreferenceMessage extends GeneratedMessage {
    private static final PreferenceMessage DEFAULT_INSTANCE = new PreferenceMessage();
    private int bitField;
    private boolean enabled;
    private int kindCode;
    private String label = "";
    private String name = "";
    private double value;
    private ValueList values = ProtoLists.EMPTY;
    private static volatile MessageParser PARSER;

    static {
        GeneratedMessage.registerDefaultInstance(PreferenceMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.KIND, "", PreferenceMessage.class, "", "", "", ""});
            case 3:
                return new PreferenceMessage();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class and on the volatile PARSER ensures that
                // concurrent first calls create only one LazyParser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PreferenceMessage.class) {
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

    public final List getValues() {
        return values;
    }

    public final String getName() {
        return name;
    }

    /**
     * Presence is tracked in bitField: bit 4 for the name, 8 for the label and 16 for the value.
     */
    public final boolean hasName() {
        return (bitField & 4) != 0;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean hasLabel() {
        return (bitField & 8) != 0;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasValue() {
        return (bitField & 16) != 0;
    }

    public final double getValue() {
        return value;
    }

    /**
     * Maps the stored kindCode 0..4 to 1..5, and any other code first to 0 and then to 1. For
     * example, kindCode 3 gives 4 and kindCode 9 gives 1.
     */
    public final int getKindNumber() {
        int i = kindCode;
        int i2;
        if (i != 0) {
            if (i == 1) {
                i2 = 2;
            } else if (i == 2) {
                i2 = 3;
            } else if (i != 3) {
                if (i != 4) {
                    i2 = 0;
                } else {
                    i2 = 5;
                }
            } else {
                i2 = 4;
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }
}
