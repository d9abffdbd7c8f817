/*
 * Configures `Base64Codec` with fixed arguments, using the PRESENT padding option.
 */
package app.settings

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class DefaultSettings : Base64Codec(
    false,
    false,
    -1,
    Base64.PaddingOption.PRESENT
)
