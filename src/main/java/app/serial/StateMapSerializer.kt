/*
 * Serializes AddressSelectionViewState as a map whose values use ElementSerializer, checking the
 * decoder or encoder with FormatChecks before each pass.
 */
package app.serial

import app.serialization.Serializer
import app.serialization.checks.FormatChecks
import app.serialization.collections.MapSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.encoding.Decoder
import app.serialization.encoding.Encoder

object StateMapSerializer : Serializer<AddressSelectionViewState> {

    override val descriptor: Descriptor = StateMapDescriptor

    override fun deserialize(decoder: Decoder): AddressSelectionViewState {
        FormatChecks.checkDecoder(decoder)
        // The decoded map is wrapped directly in a new AddressSelectionViewState.
        val map = MapSerializer(ElementSerializer).decode(decoder) as Map<*, *>
        return AddressSelectionViewState(map)
    }

    override fun serialize(encoder: Encoder, value: AddressSelectionViewState) {
        FormatChecks.checkEncoder(encoder)
        // The state value itself is handed to the map serializer.
        MapSerializer(ElementSerializer).serialize(encoder, value)
    }
}
