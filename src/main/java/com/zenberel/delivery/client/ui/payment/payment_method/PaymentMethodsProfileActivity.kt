package com.zenberel.delivery.client.ui.payment.payment_method

import android.os.Bundle
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.ui.BaseActivity.TransactionType
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment

/**
 * The profile's payment methods, opened from the profile screen: it hosts the payment methods flow.
 */
class PaymentMethodsProfileActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored flow is kept.
        if (savedInstanceState == null) {
            showFragment(PaymentMethodsProfileFlowFragment.newInstance(), true, true, TransactionType.REPLACE)
        }
    }
}
