/*
 * Hosts the top-up balance flow inside a single fragment container.
 */
package com.zenberel.delivery.client.ui.top_up

import android.os.Bundle
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import app.core.context.BaseFragmentActivity
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment

class TopUpBalanceActivity : BaseFragmentActivity() {

    private val containerId = R.id.main_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and replacing it would reset the flow.
        if (savedInstanceState == null) {
            replaceRoot(this, TopUpBalanceFlowFragment.newRootInstance(), FragmentAnimation.NONE)
        }
    }

    override fun getContainerId(): Int = containerId
}
