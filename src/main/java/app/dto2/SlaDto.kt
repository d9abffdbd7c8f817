package app.dto2

/**
 * UserDto.equals and hashCode use this class's generated value equality for the sla field.
 */
data class SlaDto @JvmOverloads constructor(
    @P5.b("are_named_sms_disabled")
    val areNamedSmsDisabled: Boolean
)
