/*
 * Handles Firebase Cloud Messaging callbacks for the client app. Each incoming message is first
 * tested as a CarrotQuest push and dropped if it is one. Otherwise it is offered to
 * NotificationHelper, and only when that helper reports it did not handle the message is the data
 * map wrapped in a PushNotification for the injected handler. New tokens are sent to three
 * receivers. The injected fields are set only in onCreate, so no callback may touch them before
 * that.
 */
package com.zenberel.delivery.client.notifications.service

import app.notifications.NotificationHelper
import app.localization.TranslationStrings
import app.startup.CountryProvider
import logging.Logger
import dagger.android.AndroidInjection
import ru.mibetec.model.notifications.PushNotification
import push2.PushNotificationHandler
import android.content.res.Configuration
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import ru.mibetec.model.carrot.CarrotQuestInstance
import ru.mibetec.push_token.local.PushToken

class FirebaseNotificationService : FirebaseMessagingService() {

    @Inject lateinit var carrotQuestInstance: CarrotQuestInstance
    @Inject lateinit var strings: TranslationStrings
    @Inject lateinit var countryProviderContract: CountryProvider
    @Inject lateinit var presenter: PushNotificationHandler


    /**
     * The country's system locale replaces the locale in the incoming configuration before the
     * base class sees it, so the service follows the app's chosen country rather than the device
     * setting.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        newConfig.setLocale(countryProviderContract.country.systemLocale)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come after super.onCreate; any lateinit field read before this line
        // throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        Logger.log("FirebaseNotificationService") { "onCreate" }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (CarrotQuestInstance.isCarrotPush(this, data)) {
            // carrot pushes need no further handling here
            return
        } else {
            // A false result means NotificationHelper did not show a notification itself, so the
            // raw data map goes to the handler instead.
            if (!NotificationHelper.showSignificantNotification(
                    this, remoteMessage,
                    strings
                )
            ) {
                presenter.handlePush(PushNotification(remoteMessage.data))
            }
        }
    }

    override fun onNewToken(token: String) {
        Logger.log("FirebaseNotificationService") { "onNewToken: $token" }
        // Every new token goes to the handler tagged FIREBASE, to CarrotQuest and to Galvenor with
        // the Firebase provider.
        presenter.registerPushToken(PushToken(token, PushToken.Type.FIREBASE))
        CarrotQuestInstance.sendPushToken(token)
        Galvenor.updatePushToken(applicationContext, token, GalvenorFirebase)
    }
}
