/*
 * Reads the fragment's presenter and its "formType" argument only when each lambda runs; a null
 * argument or a null fromValue result throws.
 */
package ru.mibetec.ui.tariff_details.page

import ru.mibetec.base.model.order.OrderFormType

internal class SyveViaPageSupplier(
  private val fragment: SyveViaPageFragment
) {
  val presenter: () -> SyveViaPagePresenter = { fragment.presenterProvider.get() }
  val formType: () -> OrderFormType = {
    fragment.requireArguments().getString("formType")!!.let {
      OrderFormType.fromValue(it)!!
    }
  }
}
