/*
 * Hosts the registration flow. It reads optional phone, title and subtitle extras from the
 * launching Intent. On first creation it places a RegistrationFlowFragment carrying those values
 * as its arguments as the root, with no animation.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import app.core.context.BaseFragmentActivity
import android.os.Bundle
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation

class RegistrationActivity : BaseFragmentActivity() {
    override fun getContainerId(): Int = R.id.registration_activity_root
    private val initialPhone by lazy {
        // A missing phone becomes an empty string, so the flow fragment never receives null for it.
        intent.getStringExtra(EXTRA_INITIAL_PHONE) ?: DEFAULT_VALUE
    }

    // A missing title or subtitle stays null, so the phone step shows its own.
    private val customTitle by lazy {
        intent.getStringExtra(EXTRA_CUSTOM_TITLE)
    }

    private val customSubtitle by lazy {
        intent.getStringExtra(EXTRA_CUSTOM_SUBTITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.registration_activity)

        // The root is built only on first creation, so after recreation the restored fragment
        // stays and is not replaced.
        if (savedInstanceState == null) {

            val registrationFlowFragment = RegistrationFlowFragment().also {
                val bundle = Bundle().apply {
                    // These argument keys must match the ones RegistrationFlowFragment reads, and
                    // they equal the extra names below.
                    putString("initial_phone", initialPhone)
                    putString("custom_title", customTitle)
                    putString("custom_subtitle", customSubtitle)
                }
                it.arguments = bundle
            }

            replaceRoot(registrationFlowFragment, FragmentAnimation.NONE)
        }
    }

    companion object {
        /**
         * Extras that callers put into the Intent that starts this activity.
         */
        const val EXTRA_INITIAL_PHONE = "initial_phone"
        const val EXTRA_CUSTOM_TITLE = "custom_title"
        const val EXTRA_CUSTOM_SUBTITLE = "custom_subtitle"
        private const val DEFAULT_VALUE = ""
    }
}
