/*
 * Wraps one of several ZenreRixRootFragment actions, chosen by kind, in a no-argument function so
 * it can be passed where a lambda is expected. Kind 0 hides the loading view, kind 1 confirms a
 * reset through the presenter, kind 2 builds Parameters from the fragment's arguments, and any
 * other kind returns presenterProvider's result.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.os.Build
import android.view.View
import app.delivery.model.OrderIdParams
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

class ZenreRixRootFunction(val fragment: ZenreRixRootFragment, val kind: Int) :
    () -> Any? {
    override fun invoke() = when (kind) {
        
        // hides the progress view
        0 -> fragment.run {
            binding.loadingView.visibility = View.GONE
        }
        
        1 -> fragment.run {
            presenter.onResetConfirmed()
        }
        
        // reads the fragment parameters from its arguments
        2 -> fragment.run {
            Parameters(
                origin = requireArguments().run {
                    // On API 33 and up the typed getSerializable overload is used; older versions
                    // use the untyped call with a safe cast, so a value of the wrong type becomes
                    // null.
                    val origin = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializable("origin", ZenreRixOrigin::class.java)
                    } else {
                        getSerializable("origin") as? ZenreRixOrigin
                    }) ?: throw IllegalStateException("arg 'origin' should not be null")

                    origin
                },
                referenceOrderId = if(requireArguments().containsKey("reference_order_id") == true) {
                    OrderIdParams(requireArguments().getLong("reference_order_id"))
                } else {
                    null
                },
                isBuyoutOrder = requireArguments().getBoolean("buyout_order"),
                orderFormType = requireArguments().run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializable("order_form_type", OrderFormType::class.java)
                    } else {
                        getSerializable("order_form_type") as? OrderFormType
                    }
                },
                vehicleTypeId = if(requireArguments().containsKey("vehicle_type_id")) {
                    requireArguments().getLong("vehicle_type_id")
                } else {
                    null
                },
                promocode = requireArguments().getString("promocode")
            )
        }
        
        else -> fragment.run {
            presenterProvider.get()
        }
        
    }
}
