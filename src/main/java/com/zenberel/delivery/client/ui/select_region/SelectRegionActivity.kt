/*
 * Hosts the region-selection screen by reading two boolean flags from the launching intent, each
 * defaulting to false, and handing them to the fragment it installs as the root.
 */
package com.zenberel.delivery.client.ui.select_region

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R

/**
 * Activity, показывающая экран выбора региона
 */
class SelectRegionActivity : BaseFragmentActivity() {

    /**
     * These extra keys match the argument keys the fragment uses for the same flags.
     */
    private val shouldBlockNavigationBack: Boolean
            by lazy { intent.getBooleanExtra("should_block_navigation_back", false) }

    private val shouldSkipOnboarding: Boolean
            by lazy { intent.getBooleanExtra("should_skip_onboarding", false) }

    override fun getContainerId(): Int = R.id.activity_layout_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_region)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            val fragment = SelectRegionFragment.newInstance(
                shouldBlockNavigationBack = shouldBlockNavigationBack,
                shouldSkipOnboarding = shouldSkipOnboarding
            )
            replaceRoot(fragment)
        }
    }
}
