/*
 * Shows the order-rating screen. On first creation it reads the order id and rating from the
 * launching intent and hands them as arguments to a RateOrderFragment, which replaces the screen's
 * content.
 */
package com.zenberel.delivery.client.ui.rate_order

import android.os.Bundle
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.ui.BaseActivity.TransactionType
import ru.mibetec.ui.rate_order.RateOrderFragment

class RateOrderActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a restored activity keeps its restored fragment instead
        // of stacking a new one.
        if (savedInstanceState == null) {
            // Читаем параметры
            val orderId = intent.getLongExtra("extras.order_id", DEFAULT_VALUE.toLong())
            val rating = intent.getIntExtra("extras.rating", DEFAULT_VALUE)
            val params = Bundle()
            // The fragment reads the id under "extras.order.id", not the intent's
            // "extras.order_id".
            params.putLong("extras.order.id", orderId)
            params.putInt("extras.rating", rating)

            // Показываем фрагмент
            val fragment = RateOrderFragment()
            fragment.arguments = params
            showFragment(fragment, true, true, TransactionType.REPLACE)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
