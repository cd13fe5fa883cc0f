package app.core;

import java.util.List;

/** A serial descriptor (kotlinx.serialization's SerialDescriptor): its kind and its elements' names and annotations. */
public interface TypeDescriptor {
    Object getKind();

    int elementCount();

    String elementName(int index);

    List elementAnnotations(int index);
}
