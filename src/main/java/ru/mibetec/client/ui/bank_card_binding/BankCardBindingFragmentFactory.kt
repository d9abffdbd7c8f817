/*
 * Builds the flow fragment: the callback goes in through putState, and the flow type goes into the
 * arguments under "flowType", the key the argument supplier reads back.
 */
package ru.mibetec.client.ui.bank_card_binding

import android.os.Bundle

object BankCardBindingFragmentFactory {
    fun newInstance(
        flowType: BankCardBindingFlowType,
        callback: (BankCardBindingStepType) -> Unit
    ): BankCardBindingFlowFragment {
        val fragment = BankCardBindingFlowFragment()
        fragment.putState(callback)
        val bundle = Bundle()
        bundle.putSerializable("flowType", flowType)
        fragment.arguments = bundle
        return fragment
    }
}
