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
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowCallback
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileCallback
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationErrorHandler
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationResultHandler
import com.zenberel.delivery.client.ui.profile.authorized.ProfileCallback
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.PresenterCallbacks
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowCallback
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenter
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenter
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationPresenterAction

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment

/** Routes each callback to the handler selected by [kind], passing [target] along. */
class ZenreRixConfirmationPromotionAdapter(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>, Consumer<Any>, IntentCreator {
    /**
     * Only kind 0 uses the confirmation mapper; every other kind maps through the buyout callback.
     */
    override fun apply(obj: Any): Any =
        when (kind) {
            0 -> ZenreRixConfirmationPresenter.applyConfirmationMapper(target as ConfirmationMapper, obj)
            else -> ComposeBuyoutOrderWebPresenter.mapWithBuyoutCallback(target as ComposeBuyoutOrderWebCallback, obj)
        }

    /**
     * Kinds 0, 3 and 12 have no branch and fall to the else branch, which casts target to
     * RegistrationPresenterAction. An instance built with kind 0 for apply would reach that branch
     * if used as a consumer.
     */
    override fun accept(obj: Any) {
        when (kind) {
            1 -> ZenreRixConfirmationPresenter.relayToErrorFunction(target as PresenterErrorFunction, obj)
            2 -> ComposeBuyoutOrderWebPresenter.notifyCallback(target as PresenterCallback, obj)
            4 -> AddressSelectionPresenter.handToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            5 -> AddressSelectionPresenter.routeToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            6 -> AddressSelectionPresenter.pushToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            7 -> AddressSelectionPresenter.forwardToHandler(target as s_2, obj)
            8 -> AddressSelectionPresenter.feedPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            9 -> AddressSelectionPresenter.deliverToCallback(target as PresenterCallback, obj)
            10 -> DetailOrderPresenter.notifyPresenterCallback(target as DetailOrderPresenterCallback, obj)
            11 -> DetailOrderPresenter.forwardToCallback(target as PresenterCallback, obj)
            13 -> DetailOrderFlowPresenter.dispatchToFlowCallback(target as DetailOrderFlowPresenterCallback, obj)
            14 -> DetailOrderFlowPresenter.notifyFlowCallback(target as DetailOrderFlowPresenterCallback, obj)
            15 -> DetailOrderMapFlowPresenter.notifyCallback(target as PresenterCallback, obj)
            16 -> DetailOrderMapFlowPresenter.passToCallback(target as PresenterCallback, obj)
            17 -> DetailOrderMapFlowPresenter.relayToCallback(target as PresenterCallback, obj)
            18 -> DetailOrderMapFlowPresenter.emitToCallback(target as PresenterCallback, obj)
            19 -> PaymentMethodsProfilePresenter.deliverToProfileCallback(target as PaymentMethodsProfileCallback, obj)
            // Kinds 20 to 24 invoke the target directly. ZenreRixConfirmationDispatcher uses
            // kind 23 as the error consumer of its profile update.
            20 -> (target as PhoneNumberValidationErrorHandler).invoke(obj)
            21 -> (target as PhoneNumberValidationResultHandler).invoke(obj)
            22 -> (target as ProfileCallback).invoke(obj)
            23 -> (target as PresenterCallback).invoke(obj)
            24 -> (target as C_2).invoke(obj)
            25 -> DetailRecipientPointFlowPresenter.notifyCallbacks(target as PresenterCallbacks, obj)
            26 -> DetailRecipientPointFlowPresenter.passToCallbacks(target as PresenterCallbacks, obj)
            27 -> DetailRecipientPointMapFlowPresenter.deliverToCallback(target as PresenterCallback, obj)
            28 -> DetailRecipientPointMapFlowPresenter.forwardToMapFlowCallback(target as DetailRecipientPointMapFlowCallback, obj)
            else -> RegistrationFlowPresenter.forwardToPresenterAction(target as RegistrationPresenterAction, obj)
        }
    }

    /**
     * Ignores both kind and argument, so target must be a DetailOrderFlowFragment.
     */
    override fun create(argument: Any): Any {
        val view = target as DetailOrderFlowFragment
        // Passes 0 where the cloud-tips factory in ZenreRixConfirmationCallbackAdapter passes
        // 1 for the same view, so each screen gets its own callback kind.
        val navigationCallback =
            DetailOrderFlowCallback(
                view,
                0,
            )
        // No arguments bundle is set. Unlike the cloud-tips screen, this fragment receives no
        // order id.
        val fragment = AlvoVikFragment()
        fragment.setCallback(navigationCallback)
        return fragment
    }
}
