/*
 * Connects the insurance block to the shared order form. A typed amount is copied into the form's
 * current data, marked as changed by the user, published, and followed by a scheduled calculation.
 * The buildViewModel and refreshView overrides turn settings, data and calculation into a view
 * model and push each of its fields to the view. onInsuranceInputComplete reports the declared
 * value to analytics.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import app.analytics.Analytics
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.analytics.events.DeclaredValueTypedEvent
import money.format.MoneyFormatter
import java.math.BigDecimal
import app.localization.Strings
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.analytics.events.OrderFormEvents

class ZenreRixInsurancePresenter(
        form: ZenreRixForm,
        private val block: ZenreRixBlock.Insurance,
        private val strings: Strings,
        private val currencyFormatUtils: MoneyFormatter
) : MvpZenreRixBlockPresenter<InsuranceView, ZenreRixInsuranceViewModel>(form) {
    // region User input
    fun onInsuranceChanged(money: BigDecimal) {
        // Marked as the user's, like ZenreRixForm.changeInsurance, so that its errors show.
        val newData = form.currentData.copy(isInsuranceChangedByUser = true, insurance = Money(money))
        // Only publish the data when it actually changed
        if (form.currentData != newData) {
            // Publishing and scheduling happen only on a real change, so retyping the same amount
            // after it was already marked as the user's does neither.
            form.stateSubject.onNext(newData)
            form.scheduleCalculation()
        }
    }

    fun onInsuranceInputComplete() {
        // Nothing is tracked when no insurance is set, and toInt() drops the fraction, so 1500.75
        // is reported as 1500.
        form.currentData.insurance?.let { insurance ->
            Analytics.trackEvent(
                    DeclaredValueTypedEvent(
                            form.analytics.formContext,
                            insurance.amount.toInt()
                    )
            )
        }
    }
    // endregion

    // region MVP override
    override fun buildViewModel(
            settings: ZenreRixSettings,
            data: ZenreRixData,
            calculation: ZenreRixCalculation?
    ): ZenreRixInsuranceViewModel {
        // Bottom padding follows the block's isLastItemInBlock flag.
        return ZenreRixInsuranceViewModel(
                settings = settings,
                currencyFormatUtils = currencyFormatUtils,
                data = data,
                calculation = calculation,
                strings = strings,
                isBottomPaddingNeeded = block.isLastItemInBlock
        )
    }

    override fun refreshView(viewModel: ZenreRixInsuranceViewModel) {
        // All fields are sent on every refresh, and the fragment itself skips rewriting an
        // unchanged amount.
        viewState.setInsuranceHint(viewModel.insuranceHint)
        viewState.displayInsuranceAmount(viewModel.insuranceAmount)
        viewState.displayInsuranceError(viewModel.insuranceAmountError)
        viewState.displayZeroInsuranceWarning(viewModel.zeroInsuranceWarning)
        viewState.setInsuranceConditionsText(viewModel.insuranceConditionsText)
        // Padding is set both ways on each refresh, so a block that stops being last loses its
        // padding.
        if (viewModel.isBottomPaddingNeeded) {
            viewState.showBottomPadding()
        } else {
            viewState.hideBottomPadding()
        }
    }
    // endregion
}
