package ru.mibetec.base.model.phone

import java.io.Serializable

/**
 * Номер телефона.
 *
 * Номер телефона в его разных проявлениях (прямой, скрытый маской).
 */
sealed class PhoneNumber(raw: String) : Serializable {

    /**
     * Runs in the base constructor, so both Direct and Masked throw IllegalArgumentException on
     * empty or whitespace-only raw.
     */
    init {
        require(raw.isNotBlank()) {
            "value of 'raw' should not be blank"
        }
    }

    /**
     * Номер напрямую (оригинальный номер).
     */
    data class Direct(
        override val raw: String
    ) : PhoneNumber(raw)

    /**
     * Номер телефона, скрытый маской.
     */
    data class Masked(
        override val raw: String
    ) : PhoneNumber(raw)

    abstract val raw: String
}
