/*
 * Lite protobuf-style message holding a timestamp and a duration in milliseconds, each with a
 * presence bit in bitField0_. One default instance is created and registered when the class loads,
 * and newBuilder starts from it. The static setters write a field and mark it present.
 */
package app.core;

public final class TimedRecord extends LiteMessageBase {
    private static final TimedRecord DEFAULT_INSTANCE;
    private SettingsMessage timestamp_;
    private int bitField0_;
    private long durationMillis_;

    public static void setDurationMillis(TimedRecord record, long durationMillis) {
        // Mask 2 records that the duration was set; mask 1 plays the same role for the timestamp.
        record.bitField0_ |= 2;
        record.durationMillis_ = durationMillis;
    }

    public static TimedRecordBuilder newBuilder() {
        return (TimedRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTimestamp(TimedRecord record, SettingsMessage timestamp) {
        record.timestamp_ = timestamp;
        record.bitField0_ |= 1;
    }

    // Dispatches the generated message operations by their ordinal
    @Override
    public final Object dynamicMethod(int method) {
        // Shifts by one so that ordinal 1 maps to case 0, which returns 1. Cases 2 to 5 return the
        // schema info, a new instance, a builder and the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TimedRecord();
            case 4:
                return new TimedRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        TimedRecord record = new TimedRecord();
        DEFAULT_INSTANCE = record;
        // Registration ties the default instance to this class so the message base can find it.
        LiteMessageBase.registerDefaultInstance(TimedRecord.class, record);
    }
}
