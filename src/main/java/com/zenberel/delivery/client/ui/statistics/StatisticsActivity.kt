/*
 * Hosts StatisticsFragment as the root fragment inside the statistics layout.
 */
package com.zenberel.delivery.client.ui.statistics

import android.os.Bundle
import app.core.context.BaseFragmentActivity

class StatisticsActivity : BaseFragmentActivity() {

    override fun getContainerId(): Int = R.id.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.statistics_activity)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            replaceRoot(StatisticsFragment())
        }
    }

}
