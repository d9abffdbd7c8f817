/*
 * Shows the notification center as the root fragment. An optional notification id and category id
 * are passed from the launch intent into the fragment's arguments.
 */
package com.zenberel.delivery.client.ui.notification_center

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.notification_center.NotificationCenterMarker

class NotificationCenterActivity : BaseFragmentActivity(), NotificationCenterMarker {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment)
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // together with its arguments.
        if (savedInstanceState == null) {
            // The as? casts turn a missing extra into null, and also one of another type, such as
            // an Int id. Null values are simply left out of the arguments.
            val notificationId = intent.extras?.get(EXTRA_NOTIFICATION_ID) as? Long
            val categoryId = intent.extras?.get(EXTRA_CATEGORY_ID) as? String
            replaceRoot(
                NotificationCenterFragment().apply {
                    arguments = Bundle().apply {
                        if (notificationId != null) {
                            // The argument keys are the same strings as the EXTRA constants.
                            putLong("notificationId", notificationId)
                        }
                        if (categoryId != null) {
                            putString("categoryId", categoryId)
                        }
                    }
                },
                FragmentAnimation.NONE
            )
        }
    }

    companion object {
        const val EXTRA_NOTIFICATION_ID = "notificationId"
        const val EXTRA_CATEGORY_ID = "categoryId"
    }

    override fun getContainerId(): Int {
        return R.id.content
    }
}
