package com.zenberel.delivery.client.profile_ui.account_delete

import app.core.context.BaseFragmentActivity
import android.os.Bundle

class DeleteAccountActivity : BaseFragmentActivity() {

    override fun getContainerId(): Int = R.id.flow_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must supply flow_fragment_container, which getContainerId() names as the host for
        // fragments.
        setContentView(R.layout.single_container_layout)

        // Only create the root fragment when there is no saved state
        if (savedInstanceState == null) {
            replaceRoot(DeleteAccountFlowFragment())
        }
    }
}
