/*
 * Supplies a RateOrderFragment and its view model through a BaseModule subclass. provideViewModel
 * gathers the app review, currency formatting, order and rate-order providers plus strings, and
 * builds a RateOrderViewModel through ViewModelFactory under the fragment's viewModelOwner. Rating
 * and order id are read from the fragment, so they must be set before the view model is requested.
 */
package ru.mibetec.ui.rate_order

import androidx.fragment.app.Fragment
import appreview.AppReviewProviderContract
import di.BaseModule
import money.format.MoneyFormatter as CurrencyFormatUtils
import ru.mibetec.model.order.OrderProviderContract
import ru.mibetec.model.rate_order.RateOrderProvider
import app.localization.Strings as StringProvider
import viewmodel.ViewModelFactory

class RateOrderPresentationModule : BaseModule() {
    /**
     * Returns the same instance, only widened to Fragment.
     */
    fun provideFragment(fragment: RateOrderFragment): Fragment {
        return fragment
    }

    fun provideViewModel(
        appReviewProviderContract: AppReviewProviderContract,
        currencyFormatUtils: CurrencyFormatUtils,
        fragment: RateOrderFragment,
        orderProviderContract: OrderProviderContract,
        rateOrderProvider: RateOrderProvider,
        strings: StringProvider,
    ): RateOrderViewModel {
        return ViewModelFactory.create(fragment.viewModelOwner) {
            RateOrderViewModel(
                rating = fragment.rating,
                orderId = fragment.orderId,
                strings = strings,
                rateOrderProvider = rateOrderProvider,
                orderProviderContract = orderProviderContract,
                currencyFormatUtils = currencyFormatUtils,
                appReviewProviderContract = appReviewProviderContract,
            )
        }
    }
}
