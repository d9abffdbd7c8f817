/*
 * Sends a tapped form type item to one of three presenter calls on the fragment, chosen by the
 * click type fixed at construction, and passes only the item's formType.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import orderform.FormTypeViewItem

class FormTypeClickAction(
    private val fragment: ZenreRixFormTypeFragment,
    private val clickType: Int,
) : (FormTypeViewItem) -> Unit {

    override fun invoke(item: FormTypeViewItem) {
        // Any clickType other than 0 or 1, for example 2, falls through to the disclosure click.
        when (clickType) {
            CLICK_TYPE_ON_FORM_TYPE_CLICKED ->
                fragment.presenter.onFormTypeSelected(item.formType)
            CLICK_TYPE_ON_FORM_TYPE_LONG_CLICKED ->
                fragment.presenter.onFormTypeLongClick(item.formType)
            else ->
                fragment.presenter.onFormtypeDisclosureClick(item.formType)
        }
    }

    companion object {
        private const val CLICK_TYPE_ON_FORM_TYPE_CLICKED = 0
        private const val CLICK_TYPE_ON_FORM_TYPE_LONG_CLICKED = 1
    }
}
