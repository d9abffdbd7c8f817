/*
 * Sends the localized title, text and button label to the dialog once, when the first view
 * attaches. Moxy's viewState stores those commands, so a recreated view gets the same texts again.
 * Confirming and collapsing both end in exit().
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import com.zenberel.delivery.client.R
import app.localization.Strings
import ru.mibetec.base.mvp.BaseMvpPresenter

class OneDeliveryAddressMessagePresenter(val strings: Strings) :
    BaseMvpPresenter<OneDeliveryAddressMessageMvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.one_delivery_message_title))
        viewState.setText(strings.getString(R.string.one_delivery_message_text))
        viewState.setButtonText(strings.getString(R.string.one_delivery_message_button))
    }

    fun onViewCollapsed() {
        viewState.exit()
    }

    fun confirmClick() {
        viewState.exit()
    }
}
