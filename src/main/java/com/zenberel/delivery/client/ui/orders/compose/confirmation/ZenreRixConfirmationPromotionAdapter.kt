package com.zenberel.delivery.client.ui.orders.compose.confirmation

import app.navigation.IntentCreator

import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowCallback
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationErrorHandler
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationResultHandler

import io.reactivex.functions.Consumer

import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment

/** Routes each callback to the handler selected by [kind], passing [target] along. */
class ZenreRixConfirmationPromotionAdapter(
    val target: Any,
    val kind: Int,
) : Consumer<Any>, IntentCreator {
    /**
     * Only kinds 20, 21 and 23 are handled here; kind 12 serves create.
     */
    override fun accept(obj: Any) {
        when (kind) {
            // Kinds 20, 21 and 23 invoke the target directly. ZenreRixConfirmationDispatcher uses
            // kind 23 as the error consumer of its profile update.
            20 -> (target as PhoneNumberValidationErrorHandler).invoke(obj)
            21 -> (target as PhoneNumberValidationResultHandler).invoke(obj)
            23 -> (target as Function1<Any, *>).invoke(obj)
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
        fragment.putState(navigationCallback)
        return fragment
    }
}
