/*
 * Hosts the order details screen. On first creation it reads the order id, whether to open
 * messages and whether popups are allowed from the launching intent, and passes them as arguments
 * to a new detail flow fragment placed as the root screen.
 */
package com.zenberel.delivery.client.ui.orders.details

import app.core.context.BaseFragmentActivity
import android.os.Bundle
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment

class DetailOrderActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_order)
        // After recreation, the fragment manager restores the existing fragment with its
        // arguments. Replacing it again here would reset the flow.
        if (savedInstanceState == null) {
            val extras = intent.extras
            // A missing orderId extra is passed on as -1L.
            val orderId = if (extras != null && extras.containsKey("orderId")) extras.getLong("orderId") else -1L
            val shouldOpenMessages = if (extras != null && extras.containsKey("shouldOpenMessages")) {
                extras.getBoolean("shouldOpenMessages", false)
            } else false

            // A missing extra defaults to false, the same default used for shouldOpenMessages.
            val popupsAllowed = intent.getBooleanExtra("popupsAllowed", false)

            val fragment: BasePresenterFragment<DetailOrderFlowPresenter> = DetailOrderFlowFragment()
            val bundle = Bundle()
            bundle.putLong("orderId", orderId)
            bundle.putBoolean("popupsAllowed", popupsAllowed)
            bundle.putBoolean("shouldOpenMessages", shouldOpenMessages)
            fragment.arguments = bundle
            replaceRoot(this, fragment)
        }
    }

    override fun getContainerId(): Int {
        // This view id in activity_detail_order hosts the fragments of this activity.
        return R.id.root_container
    }
}
