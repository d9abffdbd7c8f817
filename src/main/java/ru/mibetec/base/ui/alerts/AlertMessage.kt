package ru.mibetec.base.ui.alerts

/**
 * What an alert shows: icon kind, title, message and up to two buttons; cancelable alerts close on
 * back and on a tap outside.
 */
class AlertMessage(
    val type: AlertType? = null,
    val title: CharSequence? = null,
    val message: CharSequence? = null,
    val primaryOption: AlertMessageOption? = null,
    val secondaryOption: AlertMessageOption? = null,
    val cancelable: Boolean = true,
    val onCancelled: () -> Unit = {},
    val onDismissed: () -> Unit = {},
)
