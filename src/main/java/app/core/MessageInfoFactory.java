/*
 * Supplies message metadata for protobuf lite classes. Type 0, which is also the shared DEFAULT,
 * handles subclasses of GeneratedMessageLite. Any other type reports every class as unsupported
 * and throws IllegalStateException if asked to create info.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoFactory DEFAULT = new MessageInfoFactory(0);
    public final int type;

    public MessageInfoFactory(int type) {
        this.type = type;
    }

    @Override
    public final MessageInfo createMessageInfo(Class messageType) {
        switch (this.type) {
            case 0:
                // Unsupported classes are reported through Logger2.reject with the class name.
                if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    Logger2.reject("Unsupported message type: ".concat(messageType.getName()));
                    return null;
                }
                try {
                    // The info is built from the class's default instance; any exception there
                    // goes to Errors.fail together with the class name.
                    GeneratedMessageLite defaultInstance = GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class));
                    return (MessageInfo) defaultInstance.buildMessageInfo();
                } catch (Exception e) {
                    Errors.fail("Unable to get message info for ".concat(messageType.getName()), e);
                    return null;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class messageType) {
        switch (this.type) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(messageType);
            default:
                return false;
        }
    }
}
