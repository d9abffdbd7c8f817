package com.zenberel.delivery.client.payment_system_ui

import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment

// Moved whole from MultiUseHelper's companion: the notification screen it opens needs App's set,
// the helper's other members don't.
fun MultiUseHelper.Companion.showNotificationDetails(parent: BaseFragment, notificationId: Long) {
    val id: Long = notificationId
    val fragment = NotificationDetailsFragment().apply {
        arguments = bundleOf("notificationId" to id)
    }
    fragment.show(parent.childFragmentManager, "NotificationDetailsFragment")
}
