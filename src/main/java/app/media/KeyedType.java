/*
 * Exposes two type descriptors, one for a key, one for a type.
 */
package app.media;

import app.core.TypeDescriptor;

public interface KeyedType {
    TypeDescriptor getKey();

    TypeDescriptor getType();
}
