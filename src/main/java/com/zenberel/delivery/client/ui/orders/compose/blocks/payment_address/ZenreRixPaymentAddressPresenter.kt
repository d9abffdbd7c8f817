/*
 * Builds the payment-address view model from the form data. It keeps only addresses that have
 * text, turns each one into a list item, and refreshView hands the model to the view state. A
 * click passes the chosen index to the form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import com.zenberel.delivery.client.R
import payments.PaymentAddressViewItem
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ComposeAddressData
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.localization.Strings

public class ZenreRixPaymentAddressPresenter(
  form: ZenreRixForm,
  private val strings: Strings,
) : MvpZenreRixBlockPresenter<PaymentAddressView, ZenreRixPaymentAddressViewModel>(form) {

  public fun paymentAddressClick(addressIndex: Int) {
    form.changePaymentAddress(addressIndex)
  }

  public override fun buildViewModel(
    settings: ZenreRixSettings,
    data: ZenreRixData,
    calculation: ZenreRixCalculation?,
  ): ZenreRixPaymentAddressViewModel {
    val addresses = data.addresses
    // Only addresses with a non-blank text are offered as payment addresses.
    val filteredAddresses = ArrayList<ComposeAddressData>()
    for (address in addresses) {
      if (address.address.isNullOrBlank())
        continue
      filteredAddresses.add(address)
    }
    val addressItems = ArrayList<PaymentAddressViewItem>(filteredAddresses.size)
    for (address in filteredAddresses) {
      // A finished address shows a fixed string instead of its text and always gets true as the
      // last argument. An unfinished address gets true only if some finished address in the
      // unfiltered list is the payment place. Example: if A is finished and paid here and B is
      // unfinished, B gets true.
      addressItems.add(PaymentAddressViewItem(if (address.isFinished) strings.getString(R.string.zenre_rix_payment_true) else address.address!!, address.index, address.isOrderPaymentHere, if (address.isFinished) true else addresses.any({ it.isFinished && it.isOrderPaymentHere })))
    }
    return ZenreRixPaymentAddressViewModel(title = strings.getString(R.string.zenre_rix_payment_cash), hint = strings.getString(R.string.zenre_rix_payment_address_hint), addressItems = addressItems)
  }

  public override fun refreshView(viewModel: ZenreRixPaymentAddressViewModel) {
    viewState.displayViewModel(viewModel)
  }
}
