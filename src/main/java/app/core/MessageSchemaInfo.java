package app.core;

/** The schema info of a protobuf message type (protobuf's MessageInfo). */
public interface MessageSchemaInfo {
}
