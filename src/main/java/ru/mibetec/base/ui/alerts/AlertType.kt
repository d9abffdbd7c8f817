package ru.mibetec.base.ui.alerts

import androidx.annotation.DrawableRes

/**
 * The kind of an alert, shown as the icon above its title.
 */
open class AlertType(@DrawableRes val iconRes: Int)
