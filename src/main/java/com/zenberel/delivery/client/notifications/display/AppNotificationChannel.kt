/*
 * Lists the app's notification channels and registers them with the system NotificationManager.
 * createDefaultChannels builds every entry flagged isCreatedOnStart, and deleteOldChannels removes
 * any registered channel whose id matches no entry. Both go through one lazily obtained manager
 * taken from the app context.
 */
package com.zenberel.delivery.client.notifications.display

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import common.AppContextProvider
import com.zenberel.delivery.client.R

/**
 * With the defaults, a channel has default importance, vibration on with the system pattern, no
 * custom sound, no light and is created on start.
 */
enum class AppNotificationChannel(
    val id: String,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    val isVibrationEnabled: Boolean = true,
    val customVibrationPattern: LongArray? = null,
    val isSoundEnabled: Boolean = true,
    val customSound: Uri? = null,
    @ColorInt val lightColor: Int = Color.TRANSPARENT,
    val isCreatedOnStart: Boolean = true
) {
    /**
     * The system keys the channel by "GENERAL". If this id changes, deleteOldChannels removes the
     * existing channel and createChannel registers a new one.
     */
    SIGNIFICANT(
        id = "GENERAL",
        title = R.string.general_notification_channel_title,
        description = R.string.general_notification_channel_description,
        importance = NotificationManager.IMPORTANCE_HIGH
    );

    fun createChannel() {
        val context = AppContextProvider.getContext()
        val channel = NotificationChannel(
            /* id = */ id,
            /* name = */ context.getString(title),
            /* importance = */ importance
        ).apply {
            // The qualified receiver is needed because inside apply, description names the
            // channel's own property.
            description = context.getString(this@AppNotificationChannel.description)
            if (customSound != null) {
                val soundAudioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                setSound(customSound, soundAudioAttributes)
            }
            // If vibration is off, nothing is set here, so the channel keeps its own default.
            if (isVibrationEnabled) {
                enableVibration(true)
                // если паттерн вибрации задан - он перезапишет паттерн по дефолту
                customVibrationPattern?.let { vibrationPattern = it }
            }
            // TRANSPARENT stands for no light; only another color is copied onto the channel.
            if (this@AppNotificationChannel.lightColor != Color.TRANSPARENT) {
                lightColor = this@AppNotificationChannel.lightColor
            }
        }
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        /**
         * Lazy, so the system service is looked up once, on first use.
         */
        private val notificationManager by lazy { createNotificationManager() }

        @JvmStatic
        fun createDefaultChannels() {
            AppNotificationChannel.values()
                .filter(AppNotificationChannel::isCreatedOnStart)
                .forEach(AppNotificationChannel::createChannel)
        }

        @JvmStatic
        fun deleteOldChannels() {
            // Every channel the app has registered is checked against all entry ids. For example,
            // any leftover channel whose id is not "GENERAL" gets deleted.
            notificationManager.notificationChannels
                .filter { old -> AppNotificationChannel.values().none { it.id == old.id } }
                .forEach { oldChannel ->
                    notificationManager.deleteNotificationChannel(oldChannel.id)
                }
        }

        private fun createNotificationManager(): NotificationManager {
            return AppContextProvider.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
}
