/*
 * Generated message holding a repeated purposes list, with one shared default instance registered
 * at class load. dynamicMethod serves the runtime's numbered requests for an initialization flag,
 * schema info, new instances, builders, the default instance and the parser.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class PurposeListMessage extends GeneratedMessage {
    private static final PurposeListMessage DEFAULT_INSTANCE;
    /**
     * Created lazily by dynamicMethod. It is volatile so the double-checked locking there
     * publishes a fully built parser.
     */
    private static volatile MessageParser parser;
    private ProtoList purposes = EmptyProtoList.EMPTY_LIST;

    static {
        PurposeListMessage purposeListMessage = new PurposeListMessage();
        DEFAULT_INSTANCE = purposeListMessage;
        GeneratedMessage.registerDefaultInstance(PurposeListMessage.class, purposeListMessage);
    }

    public static PurposeListBuilder newBuilder() {
        return (PurposeListBuilder) ((GeneratedMessage) DEFAULT_INSTANCE).createBuilder();
    }

    public static PurposeListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1: 7 becomes 6 and returns the parser, 6 returns the default
        // instance, 5 a builder, 4 a new message, and 1 returns the byte 1.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        if (i2 != 6) {
                            throw null;
                        }
                        MessageParser messageParser = parser;
                        if (messageParser == null) {
                            // Reads the field again under the class lock, so two threads racing
                            // here create only one parser.
                            synchronized (PurposeListMessage.class) {
                                messageParser = parser;
                                if (messageParser == null) {
                                    messageParser = new LazyParser(DEFAULT_INSTANCE);
                                    parser = messageParser;
                                }
                            }
                        }
                        return messageParser;
                    }
                    return new PurposeListBuilder(DEFAULT_INSTANCE);
                }
                return new PurposeListMessage();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoConfigMessage.class});
        }
        return (byte) 1;
    }

    public final List getPurposesList() {
        // Returns the internal list itself, not a copy.
        return this.purposes;
    }

    public final void addAllPurposes(ArrayList arrayList) {
        ProtoList protoList = this.purposes;
        // An immutable list, such as the initial EMPTY_LIST, is replaced by a mutable copy before
        // adding, so that list itself is not added to.
        if (!((MutableProtoList) protoList).isMutable) {
            protoList = ProtoLists.makeMutableCopy(protoList);
            this.purposes = protoList;
        }
        ControllerBase.addAll(arrayList, protoList);
    }
}
