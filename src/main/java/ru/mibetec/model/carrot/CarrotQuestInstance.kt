package ru.mibetec.model.carrot

import io.jaldafen.android.lib.utils.SdkPreferences
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import android.app.Service
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import appconfig.AppConfigRepository
import logging.Logger
import app.buildinfo.BuildConfig
import app.chat2.ChatSession
import chatsdk.ChatSdk
import callbacks.ResponseCallback
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import app.dispatch.CarrotQuestDependencies
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.domain.use_cases.conversations.UnreadConversationsUseCase
import io.jaldafen.android.presentation.mvp.notifications.NotificationsPresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import keys.XorKey
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import safecall.SafeCall
import scopes.ScopeFactory
import sdklog.SdkLogger
import sdkwarn.SdkWarnLog

/**
 * Carrot Quest chat SDK integration.
 */
class CarrotQuestInstance(
    private val api: CarrotQuestApi,
    private val dependencies: CarrotQuestDependencies,
) : AnalyticsTracker(), ChatSession {

    internal var sdkReady = false
    internal var carrotUser: CarrotUser? = null
    internal var currentUserId: Long? = null
    internal var pendingCarrotUser: CarrotUser? = null
    private var subscription: Disposable? = null

    private val userCallback = object : ResponseCallback<Unit> {
        override fun onResponse(result: Unit) {
            if (carrotUser != null) {
                Logger.debug(TAG) { "userCallback, already set" }
                return
            }

            carrotUser = pendingCarrotUser
            pendingCarrotUser = null

            Logger.debug(TAG) { "userCallback, $carrotUser" }

            sdkReady = true

            currentUserId?.let { setCarrotQuestUser() }
        }

        override fun onFailure(throwable: Throwable) {
            Logger.debug(TAG) { "userCallback, failed: $throwable" }
        }
    }

    private val unreadConversationsCallback = object : ResponseCallback<Any> {
        override fun onResponse(result: Any) {
            stateSubject.onNext(result)
        }

        override fun onFailure(throwable: Throwable) {
            Logger.debug(TAG) { "unreadConversationsCallback, failed: $throwable" }
        }
    }

    init {
        Logger.debug(TAG) { "Init" }
        initSdk()
    }

    internal val stateSubject by lazy { BehaviorSubject.create<Any>() }

    override fun observeChanges(): Observable<Any> = stateSubject.hide()

    override fun attachContext(context: Context) {
        val openChat = { ChatSdk.openChat(context) }
        if (subscription?.isDisposed == false) return

        val app = dependencies.app
        if ((app.remoteConfig as AppConfigRepository).getAppServerConfig().isCarrotQuestTriggerEnabled) {
            subscription = api.updateCarrotQuestAttributes()
                .observeOnMainCompletable()
                .doFinally {
                    stateSubject.onNext(true)
                }
                .subscribe({ openChat() }, { openChat() })
        } else {
            openChat()
        }
    }

    override val systemType: AnalyticsSystemType = AnalyticsSystemType.CARROT_QUEST

    override fun deactivate() {
        // No-op.
    }

    override fun onUserId(userId: Long?) {
        if (currentUserId == userId) {
            Logger.debug(TAG) { "onUserId $userId, same" }
            return
        }
        currentUserId = userId
        if (sdkReady) {
            Logger.debug(TAG) { "onUserId $userId" }
            if (userId != null) {
                setCarrotQuestUser()
            } else {
                val logoutCallback = object : ResponseCallback<Unit> {
                    override fun onResponse(result: Unit) {
                        carrotUser = null
                    }

                    override fun onFailure(throwable: Throwable) {
                        Logger.debug(TAG) { "logout, failed: $throwable" }
                    }
                }
                try {
                    Handler(Looper.getMainLooper()).post { ChatSdk.logout(logoutCallback) }
                } catch (e: Exception) {
                    logoutCallback.onFailure(e)
                }
            }
        } else {
            Logger.debug(TAG) { "onUserId $userId, NOT_READY" }
        }
    }

    override fun trackUserProperty(property: UserProperty2) {
        // no-op
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // no-op
    }

    @OptIn(ExperimentalEncodingApi::class)
    @Suppress("UNCHECKED_CAST")
    fun initSdk() {
        val logLevel = if (BuildConfig.isDebugBuild2()) {
            SdkLogLevel.VERBOSE
        } else {
            SdkLogLevel.NONE
        }
        SdkLogger.defaultLevel = logLevel

        // The SDK key is kept XOR-masked and Base64-encoded.
        val keyChars = XorKey.value.chars().toArray().asList()
        val encodedKey = CarrotConstants.table.copyOf(44)
            .mapIndexed { index, char -> keyChars[index % keyChars.size] xor char }
            .reversed()
            .map { it.toChar() }
            .joinToString("")
        val carrotKey = Base64.decode(encodedKey).decodeToString()

        ChatSdk.setup(
            dependencies.app,
            carrotKey,
            userCallback
        )

        val component = ChatSdk.component
        if (component == null) {
            SdkWarnLog.warn("CarrotSDK", "setNotificationIcon: SDK not initialized yet, skipped")
        } else {
            (component.notificationsPresenterProvider.get() as NotificationsPresenter).setSmallIcon(R.drawable.ic_notification_small)
        }

        val parentActivityClassName = MainActivity::class.java.name
        ChatSdk.parentActivityClassName = parentActivityClassName
        val sdkComponent = ChatSdk.component
        if (sdkComponent == null) {
            SdkWarnLog.warn("CarrotSDK", "setParentActivityClassName: SDK not initialized yet, stored in memory only")
        } else {
            SdkPreferences.putString(sdkComponent.context(), "cq_parent_activity_class_name", parentActivityClassName)
        }

        val scope = ScopeFactory.create(Dispatchers.IO)
        scope.launch(block = UnreadConversationsUseCase.observe(unreadConversationsCallback, null) as suspend CoroutineScope.() -> Unit)
        ChatSdk.stopUnreadConversations = { scope.cancel() }
    }

    fun setCarrotQuestUser() {
        api.getCarrotUser()
            .map { response ->
                CarrotUser(response.user?.id ?: 0, response.user?.hash ?: "")
            }
            .observeOnMainSingle()
            .subscribe(
                { user -> pendingCarrotUser = user },
                { error -> Logger.debug(TAG) { "setCarrotQuestUser, failed: $error" } }
            )
    }

    companion object {

        private const val TAG = "CarrotQuest"

        fun isCarrotPush(context: Service, data: MutableMap<String, String>): Boolean {
            val isCarrotPush = try {
                ChatSdk.isPush(data)
            } catch (e: Throwable) {
                SdkLogger.error("CarrotSDK-Crash", "[isCarrotPush(map)] swallowed", e)
                false
            }
            return if (isCarrotPush) {
                SafeCall.run("sendPushNotification") { ChatSdk.sendPushNotification(context, data) }
                true
            } else {
                false
            }
        }

        fun sendPushToken(token: String) {
            try {
                val context = ChatSdk.component!!.context()
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    val parentActivityClassName = SdkPreferences.getString(ChatSdk.component!!.context(), "cq_parent_activity_class_name")
                    ChatSdk.pushTokenSender.send(token, parentActivityClassName)
                }
            } catch (e: Exception) {
                SdkLogger.error("CarrotSDK", e.toString(), e)
            }
        }

    }

}
