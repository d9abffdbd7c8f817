package orderdetails

import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity

/** Opens an order's details under the extras DetailOrderActivity reads. */
object OrderDetailsIntentFactory {
    fun createIntent(context: Context, orderId: Long, popupsAllowed: Boolean): Intent =
        Intent(context, DetailOrderActivity::class.java)
            .putExtra("orderId", orderId)
            .putExtra("popupsAllowed", popupsAllowed)
}

/** The fragments' injected detail order intent factory opens the same screen. */
fun ru.mibetec.model.remoteconfig.RemoteConfigHolder.create(context: Context, orderId: Long, openedFromCompose: Boolean): Intent =
    OrderDetailsIntentFactory.createIntent(context, orderId, openedFromCompose)
