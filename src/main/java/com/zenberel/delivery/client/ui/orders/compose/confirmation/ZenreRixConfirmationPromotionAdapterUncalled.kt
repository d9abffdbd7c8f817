// ZenreRixConfirmationPromotionAdapter's kinds that no caller in this app builds: other-version presenter callbacks
// (confirmation, buyout web, address selection, order details and map, payment methods, recipient point, registration) R8
// merged into it; moved here unchanged from ZenreRixConfirmationPromotionAdapter.kt; out of the build (README)
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import androidx.compose.runtime.snapshots.s_2
import androidx.room.C_2
import app.navigation.IntentCreator
import orderflow.ConfirmationMapper
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebCallback
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFunction
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileCallback
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.profile.authorized.ProfileCallback
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.PresenterCallbacks
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowCallback
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenter
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenter
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationPresenterAction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Holds one target and a kind number fixed at construction. As an RxJava Function and Consumer,
 * each call casts target to the type that kind expects and passes it, with the value, to a static
 * helper or to the target's own invoke. A target of another type throws ClassCastException when
 * the call is made, not when the object is built.
 */
internal abstract class ZenreRixConfirmationPromotionAdapterUncalled(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>, Consumer<Any>, IntentCreator {
    /**
     * Only kind 0 uses the confirmation mapper; every other kind maps through the buyout callback.
     */
    override fun apply(obj: Any): Any =
        when (kind) {
            // Only kind 0 casts target to ConfirmationMapper. A kind meant for accept still
            // reaches the else branch when apply is called. For example, apply on kind 5 casts an
            // AddressSelectionPresenterFunction target to ComposeBuyoutOrderWebCallback and throws
            // unless that object is both.
            0 -> ZenreRixConfirmationPresenter.applyConfirmationMapper(target as ConfirmationMapper, obj)
            else -> ComposeBuyoutOrderWebPresenter.mapWithBuyoutCallback(target as ComposeBuyoutOrderWebCallback, obj)
        }

    /**
     * The branch is picked by kind alone, never by the value's type. Kinds 0, 3, 12, 20, 21 and
     * 23, and any number outside 1 to 28, fall to the else branch. Kind 21, for example, casts
     * target to RegistrationPresenterAction.
     */
    override fun accept(obj: Any) {
        when (kind) {
            1 -> ZenreRixConfirmationPresenter.relayToErrorFunction(target as PresenterErrorFunction, obj)
            2 -> ComposeBuyoutOrderWebPresenter.notifyCallback(target as PresenterCallback, obj)
            // Kinds 4, 5, 6 and 8 share one target type and differ only in which
            // AddressSelectionPresenter helper receives it, so the kind number, not the target,
            // decides the handling.
            4 -> AddressSelectionPresenter.handToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            5 -> AddressSelectionPresenter.routeToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            6 -> AddressSelectionPresenter.pushToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            // Kind 7 is the one address selection case whose target is an s_2 instead of an
            // AddressSelectionPresenterFunction.
            7 -> AddressSelectionPresenter.forwardToHandler(target as s_2, obj)
            8 -> AddressSelectionPresenter.feedPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            9 -> AddressSelectionPresenter.deliverToCallback(target as PresenterCallback, obj)
            10 -> DetailOrderPresenter.notifyPresenterCallback(target as DetailOrderPresenterCallback, obj)
            11 -> DetailOrderPresenter.forwardToCallback(target as PresenterCallback, obj)
            13 -> DetailOrderFlowPresenter.dispatchToFlowCallback(target as DetailOrderFlowPresenterCallback, obj)
            14 -> DetailOrderFlowPresenter.notifyFlowCallback(target as DetailOrderFlowPresenterCallback, obj)
            // Kinds 15 to 18 all cast to PresenterCallback and differ only by helper. The same
            // cast also appears for kinds 2, 9, 11 and 27, so a PresenterCallback target fits any
            // of them.
            15 -> DetailOrderMapFlowPresenter.notifyCallback(target as PresenterCallback, obj)
            16 -> DetailOrderMapFlowPresenter.passToCallback(target as PresenterCallback, obj)
            17 -> DetailOrderMapFlowPresenter.relayToCallback(target as PresenterCallback, obj)
            18 -> DetailOrderMapFlowPresenter.emitToCallback(target as PresenterCallback, obj)
            19 -> PaymentMethodsProfilePresenter.deliverToProfileCallback(target as PaymentMethodsProfileCallback, obj)
            // Kinds 22 and 24 skip the static helpers and call invoke on the target itself with
            // the value.
            22 -> (target as ProfileCallback).invoke(obj)
            24 -> (target as C_2).invoke(obj)
            25 -> DetailRecipientPointFlowPresenter.notifyCallbacks(target as PresenterCallbacks, obj)
            26 -> DetailRecipientPointFlowPresenter.passToCallbacks(target as PresenterCallbacks, obj)
            27 -> DetailRecipientPointMapFlowPresenter.deliverToCallback(target as PresenterCallback, obj)
            28 -> DetailRecipientPointMapFlowPresenter.forwardToMapFlowCallback(target as DetailRecipientPointMapFlowCallback, obj)
            else -> RegistrationFlowPresenter.forwardToPresenterAction(target as RegistrationPresenterAction, obj)
        }
    }
}
