package app.core;

/** Finds the schema info of protobuf message types (protobuf's MessageInfoFactory). */
public interface MessageInfoLookup {
    boolean hasFactory(Class type);

    MessageSchemaInfo getFactory(Class type);
}
