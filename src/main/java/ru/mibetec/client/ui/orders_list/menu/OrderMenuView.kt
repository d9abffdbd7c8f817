/*
 * Moxy view contract that fills the order menu header and shows each action row through its own
 * call.
 */
package ru.mibetec.client.ui.orders_list.menu

import moxy.MvpView

interface OrderMenuView : MvpView {

    fun showTitle(title: String)

    fun showSubtitle(subtitle: String?)

    fun showDetails()

    fun showPhoneNumber(phoneNumber: String)

    fun showStatusText(statusText: String?)

    fun showEdit()

    fun showRepeat()

    fun showDescription(description: String)

    fun showCallCourier()

    fun showCancel()

    /**
     * Each action has a matching show method above, and OrderMenuScreen passes a list of these to
     * OrderMenuFragment.
     */
    enum class Action {
        DETAILS,
        EDIT,
        REPEAT,
        CALL_COURIER,
        CANCEL
    }
}
