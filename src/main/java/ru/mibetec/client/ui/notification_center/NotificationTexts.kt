/*
 * Builds localized promo-code strings for a notification from its promocode: the discount, the
 * code itself and its end date. Each string comes from a formatString template filled with one
 * named value.
 */
package ru.mibetec.client.ui.notification_center

import app.localization.Strings
import com.zenberel.delivery.client.R
import money.format.MoneyFormatter
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.client.model.notification_center.local.Notification
import java.math.BigDecimal

/** The promo-code lines a notification shows in its card and its details; null where it has none. */
object NotificationTexts {

    /** A percent discount wins over an amount: "-15%", else "-" and the formatted amount. */
    fun discount(notification: Notification, strings: Strings, moneyFormatter: MoneyFormatter): String? {
        val promocode = notification.promocode ?: return null
        val percent = promocode.discountPercent
        val amount = promocode.discountAmount
        return when {
            // The percent goes through BigDecimal so it prints without needless zeros or an
            // exponent. A percent whose string is "15.0" becomes "15". 100 would become 1E+2 after
            // stripTrailingZeros, but toPlainString prints it as "100".
            percent != null -> strings.formatString(
                R.string.notification_promocode_discount,
                mapOf("value" to BigDecimal(percent.toString()).stripTrailingZeros().toPlainString() + "%")
            )
            // Reached only when no percent is set.
            amount != null -> strings.formatString(
                R.string.notification_promocode_discount, mapOf("value" to moneyFormatter.formatMoney(amount))
            )
            else -> null
        }
    }

    fun promocode(notification: Notification, strings: Strings): String? =
        notification.promocode?.let { strings.formatString(R.string.notification_promocode, mapOf("code" to it.value)) }

    /**
     * Null when there is no promocode or the promocode has no end date.
     */
    fun promocodeEnd(notification: Notification, strings: Strings, dateFormatter: DateFormatter): String? =
        notification.promocode?.promocodeEndDate?.let {
            strings.formatString(
                R.string.notification_promocode_end,
                mapOf("date" to dateFormatter.formatLocalDateTime(DateFormatter.Format.DATE_MEDIUM, it))
            )
        }
}
