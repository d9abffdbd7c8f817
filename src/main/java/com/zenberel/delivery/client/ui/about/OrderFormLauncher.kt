package com.zenberel.delivery.client.ui.about

import android.app.Activity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

/** Opens the order form for [origin], preset to [type] and [promoCode] when given. */
fun Activity.openOrderForm(origin: ZenreRixOrigin, type: OrderFormType? = null, promoCode: String? = null) {
    startActivity(ZenreRixActivity.createIntent(this, origin, orderFormType = type, promoCode = promoCode))
}
