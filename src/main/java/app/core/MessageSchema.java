/*
 * Describes how one message type is created, compared, hashed, frozen, merged from messages, bytes
 * or readers, sized and written. The message is always passed in as an argument rather than held
 * by the schema.
 */
package app.core;

import java.io.IOException;

public interface MessageSchema {
    GeneratedMessage getDefaultInstance();

    int hashCodeOf(GeneratedMessage message);

    boolean isInitialized(Object message);

    boolean isSameType(GeneratedMessage message, GeneratedMessage other);

    void makeImmutable(Object message);

    void mergeFrom(Object target, Object source);

    /**
     * Merges the bytes from offset up to limit into target.
     */
    void mergeFrom(Object target, byte[] bytes, int offset, int limit, Tags tags);

    void mergeFrom(Object target, MessageReader reader, ExtensionLookup extensions) throws IOException;

    int sizeOf(MessageBase message);

    void writeTo(Object message, PortalConfigParser writer) throws IOException;
}
