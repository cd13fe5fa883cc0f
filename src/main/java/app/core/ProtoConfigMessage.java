/*
 * Protobuf lite-style message with two enum fields stored as zero-based codes. Setters store the
 * value minus one and set a presence bit, and getters map the codes back to 1-based values,
 * reading any code out of range as 1. dynamicMethod answers the runtime's hooks: a fixed byte 1,
 * the field info table, a new message, a builder, the default instance and a parser created once
 * and shared.
 */
package app.core;

public final class ProtoConfigMessage extends LiteMessage {

    // Presence bits: 1 for the mode field, 2 for the level field
    private int bitField0;
    private int levelCode;
    private int modeCode;

    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ProtoConfigMessage();
        LiteMessage.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConsentController newBuilder() {
        return (ConsentController) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke) {
        // Hooks are numbered from 1; method 2, and any method below 1 or above 7, falls to the
        // default and throws NullPointerException.
        return switch (methodToInvoke - 1) {
            case 0 -> (byte) 1;
            case 2 -> new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{
                "",
                "",
                ProtoFieldNames.MODE,
                "",
                ProtoFieldNames.LEVEL
            }
            );
            case 3 -> new ProtoConfigMessage();
            case 4 -> new ConsentController(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // Double-checked locking on the volatile field means only one LazyParser is
                // created and every thread sees it.
                MessageParser fieldValue = defaultInstanceParser;
                if (fieldValue == null) {
                    synchronized (ProtoConfigMessage.class) {
                        fieldValue = defaultInstanceParser;
                        if (fieldValue == null) {
                            fieldValue = new LazyParser(DEFAULT_INSTANCE);
                            defaultInstanceParser = fieldValue;
                        }
                    }
                }
                yield fieldValue;
            }
            default -> throw null;
        };
    }

    private static volatile MessageParser defaultInstanceParser;

    public int getMode() {
        int bitField = modeCode;
        // Example: modeCode 2 maps to 3; modeCode 7 maps to 0, which the outer test turns into 1.
        return switch (bitField) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            default -> 0;
        } == 0 ? 1 : switch (bitField) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            default -> 0;
        };
    }

    public int getLevel() {
        int bitField = levelCode;
        // Only codes 0..2 are known; levelCode 0 gives 1, and any other code also reads back as 1.
        return switch (bitField) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            default -> 0;
        } == 0 ? 1 : switch (bitField) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            default -> 0;
        };
    }

    public void setMode(final int value) {
        // setMode(3) stores code 2, which getMode maps back to 3; values outside 1..5 read back as
        // 1.
        modeCode = value - 1;
        bitField0 |= 1;
    }

    public void setLevel(final int value) {
        // setLevel(2) stores code 1, read back as 2; values outside 1..3 read back as 1.
        levelCode = value - 1;
        bitField0 |= 2;
    }

}
