/*
 * Hosts the about screen, installing AboutFragment as root without animation only on a fresh
 * start, so a restored activity keeps its recreated fragment; fragments go into toolbarContainer.
 */
package com.zenberel.delivery.client.ui.about

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation

class AboutActivity: BaseFragmentActivity() {
    val toolbarId = R.id.toolbarContainer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)
        if (savedInstanceState == null) replaceRoot(AboutFragment(), FragmentAnimation.NONE)
    }
    override fun getContainerId() = toolbarId
}
