package com.zenberel.delivery.client.ui.orders.compose.confirmation

import android.os.Bundle

import androidx.room.C_2

import app.actions.ActionDispatcher
import app.compose.cache.ComposeRequestFunction
import app.navigation.IntentCreator
import orderdetails.DetailOrderArguments
import ad.ConfirmationStep

import com.zenberel.delivery.client.ui.RoutingActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebCallback
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFunction
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowCallback
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenterCallback
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileCallback
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationErrorHandler
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenter
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationResultHandler
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.PresenterCallbacks

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import ru.mibetec.base.ui.base.showFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment

/** Routes each callback to the handler selected by [kind], passing [target] along. */
class ZenreRixConfirmationCallbackAdapter(
    val target: Any,
    val kind: Int,
) : Consumer<Any>,
    Function<Any, Any>, IntentCreator,
    CompletableOnSubscribe {
    /**
     * Kinds 3, 10, 15 and 23 have no branch here and fall to the else branch, which casts target
     * to PresenterCallbacks. A kind paired with the wrong target type throws ClassCastException at
     * the first callback, not when the adapter is built.
     */
    override fun accept(obj: Any) {
        when (kind) {
            // The target is cast only when a value arrives, so the kind and target type must be
            // chosen together by whoever constructs the adapter.
            0 -> ZenreRixConfirmationPresenter.forwardToHandler(target as com.posthog.internal.f_2, obj)
            1 -> ZenreRixConfirmationPresenter.forwardToErrorFunction(target as PresenterErrorFunction, obj)
            2 -> ZenreRixConfirmationPresenter.deliverToErrorFunction(target as PresenterErrorFunction, obj)
            4 -> ComposeBuyoutOrderWebPresenter.forwardToComposeRequestFunction(target as ComposeRequestFunction, obj)
            5 -> ComposeBuyoutOrderWebPresenter.forwardToCallback(target as PresenterCallback, obj)
            6 -> ComposeBuyoutOrderWebPresenter.forwardToBuyoutCallback(target as ComposeBuyoutOrderWebCallback, obj)
            7 -> AddressSelectionPresenter.forwardToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            8 -> AddressSelectionPresenter.deliverToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            9 -> AddressSelectionPresenter.dispatchToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            11 -> AddressSelectionPresenter.notifyPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            12 -> AddressSelectionPresenter.passToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            13 -> DetailOrderPresenter.forwardToPresenterCallback(target as DetailOrderPresenterCallback, obj)
            14 -> FullscreenDetailOrderFlowPresenter.forwardToHandler(target as C_2, obj)
            16 -> DetailOrderFlowPresenter.forwardToCallback(target as PresenterCallback, obj)
            17 -> DetailOrderFlowPresenter.forwardToFlowCallback(target as DetailOrderFlowPresenterCallback, obj)
            18 -> DetailOrderMapFlowPresenter.forwardToMapFlowCallback(target as DetailOrderMapFlowPresenterCallback, obj)
            19 -> DetailOrderMapFlowPresenter.deliverToMapFlowCallback(target as DetailOrderMapFlowPresenterCallback, obj)
            20 -> DetailOrderMapFlowPresenter.forwardToCallback(target as PresenterCallback, obj)
            21 -> DetailOrderMapFlowPresenter.deliverToCallback(target as PresenterCallback, obj)
            22 -> PaymentMethodsProfilePresenter.forwardToProfileCallback(target as PaymentMethodsProfileCallback, obj)
            // Kinds 24 to 26 invoke the target itself instead of going through a presenter helper;
            // 25 and 26 behave identically.
            24 -> (target as PhoneNumberValidationErrorHandler).invoke(obj)
            25 -> (target as PresenterCallback).invoke(obj)
            26 -> (target as PresenterCallback).invoke(obj)
            27 -> DetailRecipientPointPresenter.forwardToHandler(target as C_2, obj)
            28 -> DetailRecipientPointFlowPresenter.forwardToCallbacks(target as PresenterCallbacks, obj)
            else -> DetailRecipientPointFlowPresenter.deliverToCallbacks(target as PresenterCallbacks, obj)
        }
    }

    /**
     * Only kind 3 has its own mapping; every other kind, including the ones meant for accept,
     * reaches the ActionDispatcher branch.
     */
    override fun apply(obj: Any): Any =
        when (kind) {
            // obj must be a Throwable here; any other value throws ClassCastException.
            3 -> ZenreRixConfirmationPresenter.mapConfirmationStepError(target as ConfirmationStep, obj as Throwable)
            else -> AddressSelectionPresenter.mapWithActionDispatcher(target as ActionDispatcher, obj)
        }

    /**
     * Ignores kind, so target must be a PhoneNumberValidationPresenter. The emitter is stored
     * before the view check, so with a null view no fragment is shown and the completable stays
     * pending; this method never completes or fails it.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val presenter = target as PhoneNumberValidationPresenter
        presenter.emitter = emitter
        // requireActivity throws if the view is detached, and the cast fails unless the host is a
        // RoutingActivity.
        presenter.view?.let { view ->
            val fragment =
                BankCardBindingFlowFragment.newInstance(
                    BankCardBindingFlowType.ANONYMOUS_ORDER,
                    PhoneNumberValidationResultHandler(view, 1),
                )
            (view.requireActivity() as RoutingActivity).showFragment(fragment)
        }
    }

    /**
     * Ignores both kind and argument, so target must be a DetailOrderFlowFragment.
     */
    override fun create(argument: Any): Any {
        val view = target as DetailOrderFlowFragment
        // Throws if orderArgs does not hold DetailOrderArguments, so call this only after the
        // view's order arguments are set.
        val orderId = (view.orderArgs.value as DetailOrderArguments).orderId
        val cloudTipsCallback =
            DetailOrderFlowCallback(
                view,
                1,
            )
        val fragment = CloudTipsFragment()
        val bundle = Bundle()
        // Stored as a long under "orderId"; CloudTipsFragment must read the same key with the same
        // type.
        bundle.putLong("orderId", orderId)
        // The order id travels in the arguments bundle, which the framework restores when it
        // recreates the fragment. The callback is set by method call and is not part of that
        // bundle.
        fragment.setCallback(cloudTipsCallback)
        fragment.arguments = bundle
        return fragment
    }
}
