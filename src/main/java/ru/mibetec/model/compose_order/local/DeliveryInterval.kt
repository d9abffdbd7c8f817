package ru.mibetec.model.compose_order.local

import org.joda.time.LocalDateTime
import java.io.Serializable

/**
 * Класс, представляющий интервал доставки по времени.
 *
 * @property [start] Начало интервала в формате [LocalDateTime].
 * @property end Конец интервала в формате [LocalDateTime].
 */
data class DeliveryInterval(
    val start: LocalDateTime? = null,
    val end: LocalDateTime? = null
) : Serializable
