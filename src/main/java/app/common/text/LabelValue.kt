package app.common.text

/**
 * Обёртка над строковым значением; строковое представление совпадает со значением.
 *
 * @property value Значение.
 */
internal class LabelValue(val value: String) {

    /**
     * Equality and hash use only the string, so instances with equal values are interchangeable as
     * map keys.
     */
    override fun equals(other: Any?): Boolean =
        other is LabelValue && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
