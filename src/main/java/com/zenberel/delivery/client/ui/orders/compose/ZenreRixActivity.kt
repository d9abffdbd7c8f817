/*
 * Opens the order form for an origin, optionally tied to a reference order. createIntent builds
 * the launch intent, and onCreate copies its extras into the arguments of a ZenreRixRootFragment.
 * Before restoring state, onCreate looks up a ZenreRixSession for the same origin and reference
 * order id. When no such session exists, the saved state is discarded, so the fragments are
 * rebuilt from the intent instead of restored.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.OrderDetails

class ZenreRixActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The origin extra is required: the non-null cast throws if it is absent.
        val origin = intent.getSerializableExtra(EXTRA_ORIGIN) as ZenreRixOrigin

        // Checked with hasExtra so that an absent id gives null rather than the default 0.
        val referenceOrderId =
            if (intent.hasExtra(EXTRA_REFERENCE_ORDER_ID)) intent.getLongExtra(EXTRA_REFERENCE_ORDER_ID, 0L) else null
        val session = ZenreRixSession.findSession(origin, referenceOrderId)

        // Saved state is dropped when no matching session exists
        val restoredState = if (session != null) savedInstanceState else null
        // Passing null keeps the fragment manager from restoring the old fragments, so the branch
        // below adds a fresh root instead.
        super.onCreate(restoredState)
        setContentView(R.layout.a_compose_order)

        if (restoredState == null) {
            val isBuyoutOrder = intent.getBooleanExtra(EXTRA_BUYOUT_ORDER, false)
            val orderFormType = intent.getSerializableExtra(EXTRA_ORDER_FORM_TYPE) as? OrderFormType
            // containsKey keeps an absent vehicle type as null, whereas getLong alone would return
            // 0.
            val vehicleTypeId =
                if (intent.extras != null && intent.extras!!.containsKey(EXTRA_VEHICLE_TYPE_ID)) {
                    intent.extras!!.getLong(EXTRA_VEHICLE_TYPE_ID)
                } else null
            val promocode = intent.extras?.get(EXTRA_PROMOCODE) as? String
            // Only extras that are present are copied, under the same keys, so the fragment sees
            // the same optional values as the intent.
            replaceRoot(
                this,
                ZenreRixRootFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(EXTRA_ORIGIN, origin)
                        if (referenceOrderId != null) putLong(EXTRA_REFERENCE_ORDER_ID, referenceOrderId)
                        putBoolean(EXTRA_BUYOUT_ORDER, isBuyoutOrder)
                        if (orderFormType != null) putSerializable(EXTRA_ORDER_FORM_TYPE, orderFormType)
                        if (vehicleTypeId != null) putLong(EXTRA_VEHICLE_TYPE_ID, vehicleTypeId)
                        if (promocode != null) putString(EXTRA_PROMOCODE, promocode)
                    }
                },
                FragmentAnimation.NONE
            )
        }
    }

    override fun getContainerId() = R.id.content

    companion object {
        /**
         * These keys name both the intent extras and the root fragment's arguments.
         */
        const val EXTRA_ORIGIN = "origin"
        const val EXTRA_REFERENCE_ORDER_ID = "reference_order_id"
        const val EXTRA_BUYOUT_ORDER = "buyout_order"
        const val EXTRA_ORDER_FORM_TYPE = "order_form_type"
        const val EXTRA_VEHICLE_TYPE_ID = "vehicle_type_id"
        const val EXTRA_PROMOCODE = "promocode"

        /**
         * The order form for [origin]; an existing order gives the reference order, and [params]
         * (a link's query) are passed on as extras under their own names, the form type and vehicle
         * type in the types onCreate reads them as.
         */
        fun createIntent(
            context: Context,
            origin: ZenreRixOrigin,
            existingOrderDetails: OrderDetails? = null,
            isBuyoutOrder: Boolean = false,
            params: Map<String, String>? = null,
            orderFormType: OrderFormType? = null,
            promoCode: String? = null,
        ) = Intent(context, ZenreRixActivity::class.java).apply {
            putExtra(EXTRA_ORIGIN, origin)
            existingOrderDetails?.let { putExtra(EXTRA_REFERENCE_ORDER_ID, it.orderId) }
            putExtra(EXTRA_BUYOUT_ORDER, isBuyoutOrder)
            orderFormType?.let { putExtra(EXTRA_ORDER_FORM_TYPE, it) }
            promoCode?.let { putExtra(EXTRA_PROMOCODE, it) }
            // Params are applied after the named arguments, so a params key equal to an EXTRA
            // constant overwrites them. For example, params "promocode" to "A" combined with
            // promoCode "B" leaves "A".
            params?.forEach { (key, value) ->
                when (key) {
                    // A form type id that fromIdOrNull does not recognise is dropped rather than
                    // stored as a String.
                    EXTRA_ORDER_FORM_TYPE -> OrderFormType.fromIdOrNull(value)?.let { putExtra(key, it) }
                    // For example, "12" is stored as 12L, while "abc" is dropped.
                    EXTRA_VEHICLE_TYPE_ID -> value.toLongOrNull()?.let { putExtra(key, it) }
                    else -> putExtra(key, value)
                }
            }
        }

        /**
         * Launches the form with the defaults: not a buyout, and no params, form type or promo
         * code.
         */
        fun openZenreRix(context: Context, origin: ZenreRixOrigin, existingOrderDetails: OrderDetails? = null) {
            context.startActivity(createIntent(context, origin, existingOrderDetails))
        }
    }
}
