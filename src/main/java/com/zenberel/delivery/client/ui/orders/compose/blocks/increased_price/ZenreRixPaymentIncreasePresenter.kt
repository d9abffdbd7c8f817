/*
 * Turns the tariff's allowed increase percentages and the order's current choice into button
 * options. It also writes a tapped percent back into the shared form. buildViewModel supplies
 * refreshView with data and settings, and refreshView maps each percent to an IncreaseOption.
 * onOptionSelected pushes an updated copy of the form data and then schedules a recalculation.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.localization.Strings
import ru.mibetec.base.utils.formatPercent

class ZenreRixPaymentIncreasePresenter(
    private val strings: Strings,
    form: ZenreRixForm
) : MvpZenreRixBlockPresenter<IncreasedPriceView, ZenreRixPaymentIncreaseViewModel>(form) {

    override fun refreshView(viewModel: ZenreRixPaymentIncreaseViewModel) = with(viewModel) {
        val tariffIncreasePercents = settings.tariff.paymentIncreaseOptions
        val originalIncrease = data.originalFormOrder?.paymentIncreasePercent
        // A null or non-positive original counts as none. For example, tariff options 5.0 and 10.0
        // with no original give 0.0, 5.0 and 10.0, while an original of 10.0 leaves only 5.0 and
        // 10.0.
        val hasOriginalIncrease = (originalIncrease ?: 0.0) > 0

        // Если у заказа не было надбавки, добавляем вариант без надбавки (0%)
        val increasesPercents = if (!hasOriginalIncrease) listOf(0.0) + tariffIncreasePercents
        else tariffIncreasePercents

        viewState.setIncreaseOptions(
            increasesPercents.map { increase ->
                val text = if (hasOriginalIncrease && originalIncrease == increase) {
                    strings.formatString(
                        R.string.order_payment_increase_button_current_title,
                        mapOf("current_percent" to formatPercent(increase))
                    )
                } else {
                    // Positive values get a leading plus, while zero and negative values are
                    // formatted unchanged.
                    increase.toSignedPercent()
                }
                IncreaseOption(
                    percent = increase,
                    selected = data.paymentIncreasePercent == increase,
                    text = text
                )
            }
        )
    }

    fun onOptionSelected(percent: Double) {
        if (form.currentData.paymentIncreasePercent == percent) return // Уже выбран
        // Only the percent changes, and copy carries every other field of the current data over.
        val updatedForm = form.currentData.copy(paymentIncreasePercent = percent)
        form.stateSubject.onNext(updatedForm)

        form.scheduleCalculation()
    }

    private fun Double.toSignedPercent() =
        if (this > 0) "+${formatPercent(this)}" else formatPercent(this)

    /**
     * The calculation argument is ignored, so this block depends only on the data and settings.
     */
    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ) = ZenreRixPaymentIncreaseViewModel(data, settings)
}
