/*
 * Builds the text and icon of a tariff description list item, all computed once in the constructor
 * from the order's first address. The text prefers a countdown to the single estimated arrival
 * time, then an estimated arrival window, then a plain description. Each case has a thermobox
 * variant, used when the order requires one. Equality and hashing use only the text and icon, so
 * the item is compared by what it shows.
 */
package tariff.asap

import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import app.core.time.Clock2 as Clock
import adapter.ViewItem
import common.AppContextProvider
import com.zenberel.delivery.client.R
import org.joda.time.Period
import org.joda.time.PeriodType
import ru.mibetec.base.utils.EtaStringTransformer
import ru.mibetec.base.utils.formatQuantity
import ru.mibetec.model.order.local.OrderDetails
import java.util.concurrent.TimeUnit

internal class AsapTariffDescriptionViewItem(
  order: OrderDetails,
  strings: Strings,
  dateFormatter: DateFormatter,
  etaStringTransformer: EtaStringTransformer,
  clock: Clock
) : ViewItem() {

  val text: CharSequence
  val icon: Int

  init {
    // Assumes the order has at least one address; an empty list throws here.
    val targetAddress = order.addresses[0]
    val taif = targetAddress.estimatedArrivalFromDatetime
    val taitt = targetAddress.estimatedArrivalTillDatetime
    val eta = targetAddress.estimatedArrivalDatetime
    val isThermobox = order.isThermoboxRequired

    text = when {
      eta != null -> {
        // Whole minutes from now until the estimated arrival; negative if the arrival time has
        // already passed.
        val minutesDiff = Period(clock.now(), eta, PeriodType.minutes()).minutes
        // Time until arrival as whole hours plus the remaining minutes
        val hours = TimeUnit.MINUTES.toHours(minutesDiff.toLong())
        // Example: 135 minutes gives hours 2 and minutes 15, so both parts are formatted.
        val minutes = minutesDiff.toLong() - TimeUnit.HOURS.toMinutes(hours)
        val formattedETA = buildString {
          if (hours != 0L) {
            append(formatQuantity(hours.toInt(),
              R.string.quantity_hour, R.string.quantity_hour2, R.string.quantity_hour5))
          }
          if (minutes != 0L) {
            if (isNotEmpty()) {
              append(" ")
            }
            append(formatQuantity(minutes.toInt(),
              R.string.quantity_minute, R.string.quantity_minute2, R.string.quantity_minute5
            ))
          }
          // A zero difference, including any gap under a minute, still shows a zero-minute string
          // rather than an empty one.
          if (hours == 0L && minutes == 0L) {
            append("0 " + AppContextProvider.appContext.getString(R.string.quantity_minute5))
          }
        }.run {
          etaStringTransformer.transform(this)
        }

        strings.formatSpannable(
          if (isThermobox) R.string.tariff_with_thermobox_description_asap_with_eta
          else R.string.tariff_description_asap_with_eta,
          mapOf("time" to formattedETA)
        )
      }

      // Used only when no single ETA exists and both ends of the window are present; if either is
      // missing, the plain description is used.
      taif != null && taitt != null -> {
        val taifString = dateFormatter.formatTimeInZone(taif, null)
        val tamTtString = dateFormatter.formatTimeInZone(taitt, null)
        val period = strings.formatString(R.string.tariff_description_arrival_period,
          mapOf(
            "time_from" to taifString,
            "time_till" to tamTtString
          )
        )
        strings.formatSpannable(
          if (isThermobox) R.string.tariff_with_thermobox_description_asap_with_period
          else R.string.tariff_description_asap_with_period,
          mapOf("period" to etaStringTransformer.transform(period))
        )
      }

      else ->
        strings.getString(
          if (isThermobox) R.string.tariff_with_thermobox_description_asap
          else R.string.tariff_description_asap
        )
    }

    icon = R.drawable.ic_watches
  }

  override fun getViewType(): Int = R.id.zenre_rix_confirmation_6

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AsapTariffDescriptionViewItem) return false
    // Compares only the derived text and icon, so two items built from different orders that
    // render the same are equal.
    return text == other.text && icon == other.icon
  }

  override fun hashCode(): Int = text.hashCode() * 31 + icon.hashCode()

  override fun toString(): String = "AsapTariffDescriptionViewItem(text=$text, icon=$icon)"
}
