package ru.mibetec.client.ui.bank_card_binding

// Supplies the fragment's flow type argument (kind 0) or a presenter from its provider (any other kind)
class BankCardBindingArgumentSupplier(
    val fragment: BankCardBindingFlowFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Throws if the fragment was built without the "flowType" argument that newInstance sets.
        0 -> fragment.requireArguments().getSerializable("flowType")!! as BankCardBindingFlowType
        else -> fragment.presenterProvider.get()
    }
}
