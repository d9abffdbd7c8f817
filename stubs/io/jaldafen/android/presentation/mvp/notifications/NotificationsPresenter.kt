// Stand-in for the chat SDK's notifications presenter (absent from the first commit):
// setSmallIcon sets the small icon of chat notifications, which NotificationSender posts.
package io.jaldafen.android.presentation.mvp.notifications

class NotificationsPresenter {
    var smallIconRes: Int = 0

    fun setSmallIcon(iconRes: Int) {
        smallIconRes = iconRes
        NotificationSender.getInstance().smallIconRes = iconRes
    }
}
