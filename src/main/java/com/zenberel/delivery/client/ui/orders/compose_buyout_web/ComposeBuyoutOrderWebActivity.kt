/*
 * Hosts the buyout order web screen by inflating a container layout and placing a
 * ComposeBuyoutOrderWebFragment as root in the view given by getContainerId.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation

class ComposeBuyoutOrderWebActivity : BaseFragmentActivity() {

    override fun getContainerId(): Int = R.id.main_activity_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Only on first creation, since after recreation the restored fragment is already there.
        if (savedInstanceState == null) {
            replaceRoot(this, ComposeBuyoutOrderWebFragment.newInstance(), FragmentAnimation.NONE)
        }
    }
}
