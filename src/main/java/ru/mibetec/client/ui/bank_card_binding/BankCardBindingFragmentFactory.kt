package ru.mibetec.client.ui.bank_card_binding

import android.os.Bundle

object BankCardBindingFragmentFactory {
    fun newInstance(
        flowType: BankCardBindingFlowType,
        callback: (BankCardBindingResult) -> Unit
    ): BankCardBindingFlowFragment {
        val fragment = BankCardBindingFlowFragment()
        fragment.setCallback(callback)
        val bundle = Bundle()
        // The key must match the "flowType" key that BankCardBindingArgumentSupplier reads. As a
        // fragment argument, it survives recreation, unlike the callback.
        bundle.putSerializable("flowType", flowType)
        fragment.arguments = bundle
        return fragment
    }
}
