package io.jaldafen.android.presentation.mvp.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import appstate.AppStateHolder
import io.jaldafen.android.R

/**
 * The chat SDK's notifications: one per conversation for a new operator message, tagged with the
 * conversation id so that opening the conversation takes it away; a pop-up's by its own id.
 */
class NotificationSender private constructor() {

    /** The small icon the app sets; the app's own icon until then. */
    var smallIconRes: Int = 0

    /** Posted on the chat's channel; a tap opens the app, or the click action's link when the message has one. */
    fun showMessageNotification(
        messageId: String,
        fromName: String,
        text: String,
        conversationId: String,
        sentVia: String?,
        conversationType: String?,
        clickAction: String?,
        avatar: Bitmap?,
    ) {
        val context = AppStateHolder.context
        val intent = clickAction?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.chat_notification_channel_title), NotificationManager.IMPORTANCE_HIGH)
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(if (smallIconRes != 0) smallIconRes else context.applicationInfo.icon)
            .setLargeIcon(avatar)
            .setContentTitle(fromName)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, messageId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
            )
            .build()
        runCatching { manager.notify(conversationId, ID, notification) }
    }

    fun cancelNotifications(conversationId: String) = dismiss(conversationId)

    fun dismiss(tag: String) {
        NotificationManagerCompat.from(AppStateHolder.context).cancel(tag, ID)
    }

    companion object {
        private const val ID = 1
        private const val CHANNEL = "chat_messages"
        private val instance = NotificationSender()

        @JvmStatic
        fun getInstance(): NotificationSender = instance
    }
}
