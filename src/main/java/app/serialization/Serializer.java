/*
 * Declares a serializer contract: decode an object, encode an element and expose its
 * TypeDescriptor.
 */
package app.serialization;

import descriptors.TypeDescriptor;

import encoding.ValueDecoder;
import encoding.ValueEncoder;

public interface Serializer {
    Object deserialize(ValueDecoder decoder);

    TypeDescriptor getDescriptor();

    void serialize(ValueEncoder encoder, Object element);
}
