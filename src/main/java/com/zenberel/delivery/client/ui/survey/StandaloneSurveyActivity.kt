/*
 * Shows the standalone survey fragment in a single-container layout, adding it only on first
 * creation because the fragment manager restores it after recreation. Back presses go only to that
 * fragment, so nothing happens if the container holds another fragment.
 */
package com.zenberel.delivery.client.ui.survey

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment

class StandaloneSurveyActivity : BaseFragmentActivity() {
    override fun getContainerId(): Int = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_default_fragment)

        if (savedInstanceState == null) {
            replaceRoot(StandaloneSurveyFragment())
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(getContainerId()) as? StandaloneSurveyFragment
        fragment?.onBackPressed()
    }
}
