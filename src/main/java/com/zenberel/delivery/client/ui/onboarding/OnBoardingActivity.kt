/*
 * Hosts the onboarding fragment and finishes the activity once any result arrives under
 * "OnBoardingFragmentResult".
 */
package com.zenberel.delivery.client.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.onboarding.OnBoardingFragment

class OnBoardingActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_onboarding)

        if (savedInstanceState == null) {
            replaceRoot(OnBoardingFragment())
        }

        // Registered on every onCreate, including after recreation. It is tied to this activity's
        // lifecycle, and the result's contents are ignored.
        supportFragmentManager.setFragmentResultListener(
            "OnBoardingFragmentResult",
            this,
            FragmentResultListener { _, _ -> finish() }
        )
    }

    override fun getContainerId(): Int {
        return R.id.content
    }
}
