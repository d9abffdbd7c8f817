/*
 * Hosts the report flow: the activity inflates its layout and, on a fresh start only, places an
 * AppReportFlowFragment without animation as the root of the content container.
 */
package com.zenberel.delivery.client.ui.app_report

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import ru.mibetec.client.ui.app_report.AppReportFlowFragment

class AppReportActivity : BaseFragmentActivity() {

    override fun getContainerId(): Int = R.id.content_container


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_report_app)
        // On recreation the fragment manager restores the existing root, so a second replace would
        // swap the restored fragment for a new one.
        if (savedInstanceState == null) {
            replaceRoot(
                newRoot = AppReportFlowFragment(),
                animation = FragmentAnimation.NONE
            )
        }
    }

}
