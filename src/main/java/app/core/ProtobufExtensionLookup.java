/*
 * Looks up the protobuf Extension class once at load time and stores null when that class is not
 * present.
 */
package app.core;

public abstract class ProtobufExtensionLookup {
    public static final Class protobufExtensionClass = findProtobufExtensionClass();

    private static Class findProtobufExtensionClass() {
        try {
            return Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException ignored) {
            return null;
        }
    }
}
