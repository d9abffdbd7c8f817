package ru.mibetec.base.ui.alerts

import androidx.annotation.DrawableRes
import ru.mibetec.base.R

/**
 * The kind of an alert, shown as the icon above its title.
 */
open class AlertType(@DrawableRes val iconRes: Int) {

    /** The operation went through. */
    object Success : AlertType(R.drawable.ic_check_green)

    /** The operation failed. */
    object Failure : AlertType(R.drawable.ic_snakcbar_error)

    companion object {
        @JvmField
        val DEFAULT = AlertType(R.drawable.ic_info)

        @JvmField
        val INFORMATION = AlertType(R.drawable.ic_information_blue)

        @JvmField
        val DIALOG = DEFAULT

        @JvmField
        val NEUTRAL_TYPE = AlertType(R.drawable.ic_snakcbar_neutral)

        @JvmField
        val WARNING = AlertType(R.drawable.ic_snakcbar_error)

        @JvmField
        val WARNING_TYPE = WARNING

        @JvmField
        val ERROR_TYPE: AlertType = Failure
    }
}
