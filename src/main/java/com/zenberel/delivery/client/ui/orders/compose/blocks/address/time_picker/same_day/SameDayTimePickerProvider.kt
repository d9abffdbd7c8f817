package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

class SameDayTimePickerProvider(
    @JvmField val fragment: SameDayTimePickerFragment,
    @JvmField val type: Int,
) : () -> Any {
    // 0 reads the dialog parameters from the arguments, anything else creates the presenter
    override fun invoke(): Any = when (type) {
        // This throws if the arguments have no "parameters" entry.
        0 -> fragment.requireArguments().getParcelable<SameDayTimePickerFragment.Parameters>("parameters")!!
        else -> fragment.presenterFactory.get()
    }
}
