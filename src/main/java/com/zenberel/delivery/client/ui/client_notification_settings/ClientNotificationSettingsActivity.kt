/*
 * Hosts the whitelabel settings screen in a single container and adds the settings fragment only
 * on first creation.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation

class ClientNotificationSettingsActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // A restored state already holds the fragment, so adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            replaceRoot(ClientNotificationSettingsFragment(), FragmentAnimation.NONE)
        }
    }

    override fun getContainerId(): Int = R.id.activity_container
}
