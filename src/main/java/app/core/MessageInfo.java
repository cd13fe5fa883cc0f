/*
 * Describes a protobuf message type: its default instance, its syntax and whether it uses
 * message-set wire format.
 */
package app.core;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public interface MessageInfo {
   boolean isMessageSetWireFormat();

   MessageLite getDefaultInstance();

   ProtoSyntax getSyntax();
}
