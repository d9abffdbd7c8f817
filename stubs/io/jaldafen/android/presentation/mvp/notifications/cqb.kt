// Stand-in for the chat SDK's notifications presenter (obfuscated name, absent from the first commit):
// r sets the small icon of chat notifications, which NotificationSender posts.
package io.jaldafen.android.presentation.mvp.notifications

class cqb {
    var smallIconRes: Int = 0

    fun r(iconRes: Int) {
        smallIconRes = iconRes
        NotificationSender.getInstance().smallIconRes = iconRes
    }
}
