package app.core;

/** The description of a serialized type (kotlinx.serialization's SerialDescriptor). */
public interface Descriptor {
    String getSerialName();

    int getElementsCount();

    Descriptor getElementDescriptor(int index);

    /** The kind of the described type (class, list, enum ...). */
    ComposeHelper getKind();
}
