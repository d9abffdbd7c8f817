// CallbackDispatcher's ids and members that no caller in this app builds: other-version callbacks of the sms-code,
// payment, notification-settings, order-info map and order-form presenters R8 merged into it; moved here unchanged from
// CallbackDispatcher.kt; out of the build (README)
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import androidx.activity.result.ActivityResultCallback
import androidx.room.C_2
import callbacks.ResultCallback
import com.posthog.internal.f_2
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenter
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemCallback
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenter
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenter
import com.zenberel.delivery.client.ui.client_notification_settings.NotificationSettingsCallback
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenter
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenterFunction
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenter
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenterFunction
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.AddressSelectionInvoker
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.PresenterInvoker
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFunction
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayPresenterCallback
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationPresenterFunction
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPresenter
import com.zenberel.delivery.client.ui.orders.compose.confirmation.PresenterErrorFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Lets one object act as an Rx Consumer, an Rx Function and an activity result callback.
 * callbackId fixes what each call does with target, and target must be the type that id casts to,
 * or the call throws ClassCastException. target and callbackId are fixed at construction, so one
 * instance always takes the same branch.
 */
internal abstract class CallbackDispatcherUncalled(val target: Any, val callbackId: Int) :
    Consumer<Any>,
    Function<Any, Any>,
    ActivityResultCallback<Any?> {

    /**
     * Each id passes the emitted value o unchanged to one static dispatch method. Ids 11, 13, 17
     * and 23, and every id from 29 up, fall to the last branch.
     */
    override fun accept(o: Any) {
        when (callbackId) {
            0 -> SmsCodePromptPresenter.dispatchResult(target as SmsCodePromptPresenterFunction, o)
            // Id 1 needs no presenter: target itself is the ResultCallback and receives o
            // directly.
            1 -> (target as ResultCallback).invoke(o)
            // Ids 2, 6, 16, 21 and 22, and the last branch, all cast target to the same type and
            // call a dispatchToHandler method. They differ only in the presenter class.
            2 -> PaymentMethodsPresenter.dispatchToHandler(target as f_2, o)
            3 -> PaymentSystemPresenter.dispatchResult(target as PaymentSystemCallback, o)
            4 -> ClientNotificationSettingsPresenter.dispatchResult(target as NotificationSettingsCallback, o)
            5 -> OrderInfoMapPresenter.dispatchResult(target as OrderInfoMapPresenterFunction, o)
            6 -> OrderInfoMapPresenter.dispatchToHandler(target as f_2, o)
            7 -> OrderInfoMapPresenter.dispatchUpdate(target as OrderInfoMapPresenterFunction, o)
            // Ids 8, 9, 10 and 12 all cast target to ZenreRixRootPresenterFunction and differ only
            // in which root presenter method receives o.
            8 -> ZenreRixRootPresenter.dispatchResult(target as ZenreRixRootPresenterFunction, o)
            9 -> ZenreRixRootPresenter.dispatchUpdate(target as ZenreRixRootPresenterFunction, o)
            10 -> ZenreRixRootPresenter.dispatchChange(target as ZenreRixRootPresenterFunction, o)
            12 -> ZenreRixRootPresenter.dispatchEvent(target as ZenreRixRootPresenterFunction, o)
            // Ids 14, 15 and 16 all go to ZenreRixAddressPresenter, but each needs a different
            // target type.
            14 -> ZenreRixAddressPresenter.dispatchResult(target as PresenterInvoker, o)
            15 -> ZenreRixAddressPresenter.dispatchSelection(target as AddressSelectionInvoker, o)
            16 -> ZenreRixAddressPresenter.dispatchToHandler(target as f_2, o)
            18 -> CourierInstructionsPresenter.dispatchResult(target as CourierInstructionsPresenterFunction, o)
            19 -> SameDayTimePickerPresenter.dispatchResult(target as SameDayPresenterCallback, o)
            20 -> ZenreRixFormTypePresenter.dispatchResult(target as C_2, o)
            21 -> ZenreRixFormTypePresenter.dispatchToHandler(target as f_2, o)
            22 -> ZenreRixPaymentPresenter.dispatchToHandler(target as f_2, o)
            24 -> ZenreRixRouteOptimizationPresenter.dispatchResult(target as RouteOptimizationPresenterFunction, o)
            25 -> ZenreRixRouteOptimizationPresenter.dispatchUpdate(target as RouteOptimizationPresenterFunction, o)
            // Ids 26 to 28 share the PresenterErrorFunction target. Any larger id reaches the
            // confirmation presenter through the else branch with a different target type.
            26 -> ZenreRixConfirmationPresenter.dispatchResult(target as PresenterErrorFunction, o)
            27 -> ZenreRixConfirmationPresenter.dispatchUpdate(target as PresenterErrorFunction, o)
            28 -> ZenreRixConfirmationPresenter.dispatchChange(target as PresenterErrorFunction, o)
            else -> ZenreRixConfirmationPresenter.dispatchToHandler(target as f_2, o)
        }
    }

    /**
     * Returns the mapped value. Id 11 goes through mapResult and every other id goes to
     * mapWithHandler, so the target type apply needs depends only on whether the id is 11.
     */
    override fun apply(o: Any): Any {
        return when (callbackId) {
            11 -> ZenreRixRootPresenter.mapResult(target as ZenreRixRootPresenterFunction, o)
            else -> ZenreRixRootPresenter.mapWithHandler(target as f_2, o)
        }
    }

    /**
     * Both callbackId and result are ignored. Any activity result, whatever its value, calls
     * signUpFinished, and target must be a ZenreRixPromoCodeFragment.
     */
    override fun onActivityResult(result: Any?) {
        (target as ZenreRixPromoCodeFragment).presenter.signUpFinished()
    }
}
