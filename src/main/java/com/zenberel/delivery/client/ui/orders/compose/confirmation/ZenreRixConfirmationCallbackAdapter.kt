package com.zenberel.delivery.client.ui.orders.compose.confirmation

import android.os.Bundle

import app.navigation.IntentCreator

import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowCallback
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationErrorHandler
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenter
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationResultHandler

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Consumer

import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFragmentFactory
import ru.mibetec.base.ui.base.FragmentNavigator
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment

/** Routes each callback to the handler selected by [kind], passing [target] along. */
class ZenreRixConfirmationCallbackAdapter(
    val target: Any,
    val kind: Int,
) : Consumer<Any>,
    IntentCreator,
    CompletableOnSubscribe {
    /**
     * Only kinds 24 to 26 are handled here; kind 15 serves create and kind 23 subscribe. A kind
     * paired with the wrong target type throws ClassCastException at the first callback, not when
     * the adapter is built.
     */
    override fun accept(obj: Any) {
        when (kind) {
            // The target is cast only when a value arrives, so the kind and target type must be
            // chosen together by whoever constructs the adapter.
            // Kinds 24 to 26 invoke the target itself instead of going through a presenter helper;
            // 25 and 26 behave identically.
            24 -> (target as PhoneNumberValidationErrorHandler).invoke(obj)
            25 -> (target as Function1<Any, *>).invoke(obj)
            26 -> (target as Function1<Any, *>).invoke(obj)
        }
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
        // FragmentNavigator.
        presenter.fragment?.let { view ->
            val fragment =
                BankCardBindingFragmentFactory.newInstance(
                    BankCardBindingFlowType.ANONYMOUS_ORDER,
                    PhoneNumberValidationResultHandler(view, 1),
                )
            FragmentNavigator.openFragment(view.requireActivity() as FragmentNavigator, fragment, null, 2)
        }
    }

    /**
     * Ignores both kind and argument, so target must be a DetailOrderFlowFragment.
     */
    override fun create(argument: Any): Any {
        val view = target as DetailOrderFlowFragment
        // Reads the view's order arguments, so call this only after they are set.
        val orderId = view.args.orderId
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
        fragment.putState(cloudTipsCallback)
        fragment.arguments = bundle
        return fragment
    }
}
