/*
 * Handles Huawei Mobile Services push callbacks the same way as the Firebase service: CarrotQuest
 * pushes stop early, messages that NotificationHelper does not show go to the injected handler,
 * and new tokens are sent to three receivers. Unlike the Firebase service, a missing data map
 * becomes empty for the CarrotQuest check. Entries whose value is the text "null" are dropped
 * before the handler sees them.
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
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import cloud.galvenor.mobile_sdk.Galvenor
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import javax.inject.Inject
import ru.mibetec.model.carrot.CarrotQuestInstance
import ru.mibetec.push_token.local.PushToken

class HuaweiNotificationService : HmsMessageService() {

    @Inject lateinit var strings: TranslationStrings
    @Inject lateinit var carrotQuestInstance: CarrotQuestInstance
    @Inject lateinit var countryProviderContract: CountryProvider
    @Inject lateinit var presenter: PushNotificationHandler



    /**
     * Overrides the incoming configuration's locale with the current country's locale, so the
     * service follows the app's country rather than the device setting.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        newConfig.setLocale(countryProviderContract.country.systemLocale)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()

        // The lateinit fields are only set here, after super.onCreate.
        AndroidInjection.inject(this)

        Logger.log("HuaweiNotificationService") { "onCreate" }
    }


    override fun onMessageReceived(message: RemoteMessage) {
        // dataOfMap may be null; falling back to an empty map means the CarrotQuest check always
        // gets a map, and it is given a mutable copy.
        val dataOfMap = message.dataOfMap ?: emptyMap()

        if (CarrotQuestInstance.isCarrotPush(this, dataOfMap.toMutableMap())) {
            // carrot pushes need no further handling here
        } else {
            // False means the helper showed nothing itself, so the push handler takes over.
            if (!NotificationHelper.showSignificantNotification(this, message, strings)) {
                // entries whose value is the string "null" are left out
                presenter.handlePush(PushNotification(message.dataOfMap.filterValues { it != "null" }))
            }
        }
    }

    override fun onNewToken(token: String) {
        Logger.log("HuaweiNotificationService") { "onNewToken: $token" }
        // Every new token goes to the handler tagged HUAWEI, to CarrotQuest and to Galvenor with
        // the Huawei provider.
        presenter.registerPushToken(PushToken(token, PushToken.Type.HUAWEI))
        CarrotQuestInstance.sendPushToken(token)

        Galvenor.updatePushToken(applicationContext, token, GalvenorHuawei)
    }
}
