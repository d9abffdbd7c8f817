package ru.mibetec.base.ui.alerts

/**
 * A button of an alert: its title, its look and what a tap does besides closing the alert.
 */
class AlertMessageOption(
    val title: CharSequence,
    val style: Style,
    val onClick: (() -> Unit)?,
) {
    enum class Style {
        PRIMARY,
        NEUTRAL,
        FLAT_SECONDARY,
        DANGER,
    }
}
