/*
 * Shows the test-utils list fragment: start launches the activity with a plain intent. onCreate
 * inflates its layout and, only on first creation, places the list fragment in the container
 * without animation, since after recreation the fragment manager restores it.
 */
package com.zenberel.delivery.client.ui.test_utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment

class TestUtilsActivity : BaseFragmentActivity() {
    override fun getContainerId(): Int = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_utils)

        if (savedInstanceState == null) {
            replaceRoot(TestUtilsListFragment(), animation = FragmentAnimation.NONE)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TestUtilsActivity::class.java))
        }
    }
}
