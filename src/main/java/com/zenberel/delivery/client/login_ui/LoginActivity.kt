/*
 * Hosts the login flow: it sets the login layout and, only on a fresh start, puts a
 * LoginFlowFragment at the root of the container whose id it reports to its base class.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Bundle
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import app.core.context.BaseFragmentActivity

class LoginActivity : BaseFragmentActivity() {

    private val containerId = R.id.loginOnBoardingContainer

    override fun getContainerId(): Int {
        return containerId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        // A non-null bundle means the fragments are being restored, so adding the root again would
        // duplicate it.
        if (savedInstanceState == null) {
            replaceRoot(LoginFlowFragment.newInstance(), FragmentAnimation.NONE)
        }
    }
}
