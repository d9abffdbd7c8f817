/*
 * Produces the value for one case, chosen by an integer, from one target object, as a no-argument
 * function that does its work only when invoked. Most cases cast the target to a fragment and call
 * get() on its presenterProvider. Case 11 builds an OrderInfoMapPresenter itself from the
 * fragment's arguments, tracker and orderListener. Case 13 returns a message string rather than a
 * presenter.
 */
package com.zenberel.delivery.client.login_ui.person

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenter
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.ZenreRixPaymentIncreaseFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment

/**
 * Runs the branch picked by caseIndex against target, which must be the type that branch casts to,
 * or a ClassCastException is thrown. Any index not listed, including a negative one, falls to the
 * last branch.
 */
class PresenterProviderFunction(val target: Any, val caseIndex: Int) : Function0<Any?> {
    /**
     * Each invoke runs the chosen branch again, so any get() call is repeated, and whether a fresh
     * presenter comes back depends on that provider.
     */
    override fun invoke(): Any? = when (caseIndex) {
        1 -> {(target as RestorePersonPasswordFlowFragment).presenterProvider.get()}
        2 -> {(target as NewPasswordPromptFragment).presenterProvider.get()}
        3 -> {(target as PhonePromptFragment).presenterProvider.get()}
        4 -> {(target as SmsCodePromptFragment).presenterProvider.get()}
        5 -> {(target as EmailPromptFragment).presenterProvider.get()}
        6 -> {(target as LoginStoreFragment).presenterProvider.get()}
        // Indexes 0, 7, 9, 10, 12, 15, 17 to 20, 26, 27 and anything above 28 are not listed, so
        // they reach the else branch and need a ZenreRixPromoCodeFragment.
        8 -> {(target as DeleteAccountFlowFragment).presenterProvider.get()}
        11 -> {
            val fragment = target as OrderInfoMapFragment
            // arguments is null when the fragment was given no bundle, which the else path below
            // handles.
            val arguments = fragment.arguments
            val orderId: Long
            val orderSource: String?
            if (arguments != null) {
                // Bundle.getLong gives 0 for a missing key, so orderId is -1 only when there is no
                // bundle at all, not when "ORDER_ID" alone is absent.
                orderId = arguments.getLong("ORDER_ID")
                orderSource = arguments.getString("order_source", null)
            } else {
                // Without a bundle the presenter gets -1 as the order id and no source.
                orderId = -1L
                orderSource = null
            }
            // tracker and orderListener are read from the fragment at invoke time, so they must be
            // set before invoke is called.
            OrderInfoMapPresenter(orderId, orderSource, fragment.tracker, fragment.orderListener)
        }
        // Returns text rather than a presenter, for example an entry with key "weight" yields
        // "Unknown create order parameter: weight".
        13 -> {"Unknown create order parameter: " + (target as Map.Entry<*, *>).key}
        14 -> {(target as ZenreRixAddAddressFragment).presenterProvider.get()}
        16 -> {(target as ZenreRixBuyoutSummaryFragment).presenterProvider.get()}
        21 -> {(target as ZenreRixFormTypeFragment).presenterProvider.get()}
        22 -> {(target as OneDeliveryAddressMessageFragment).presenterProvider.get()}
        23 -> {(target as ZenreRixFormTypeUnavailableFragment).presenterProvider.get()}
        24 -> {(target as ZenreRixPaymentIncreaseFragment).presenterProvider.get()}
        25 -> {(target as ZenreRixInsuranceFragment).presenterProvider.get()}
        28 -> {(target as ZenreRixPaymentAddressFragment).presenterProvider.get()}
        else -> {(target as ZenreRixPromoCodeFragment).presenterProvider.get()}
    }
}
