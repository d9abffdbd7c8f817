package ru.mibetec.base.ui.alerts

import ru.mibetec.base.R

/**
 * A button of an alert: its title, its look and what a tap does besides closing the alert.
 */
class AlertMessageOption(
    val title: CharSequence,
    val style: Style,
    val onClick: (() -> Unit)?,
) {
    /** styleRes is the look a dialog button of this style is built with. */
    enum class Style(val styleRes: Int) {
        PRIMARY(R.style.DialogButton_Primary),
        FLAT_PRIMARY(R.style.DialogButton_FlatPrimary),
        NEUTRAL(R.style.DialogButton_Neutral),
        FLAT_SECONDARY(R.style.DialogButton_FlatSecondary),
        DANGER(R.style.DialogButton_Danger),
    }
}
