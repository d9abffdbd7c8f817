/*
 * Runs one SDK connect attempt and applies its outcome. invoke calls
 * InitCoordinator.connectWithRetry and treats a 200 response with no app or a blocked app as a
 * rejection. Otherwise it switches to the main thread, where ConnectResponseHandler caches
 * settings, saves the user, launches background loads on InitCoordinator.scope and moves
 * SdkStateHolder from initializing to ready. Any throwable other than cancellation, including one
 * thrown inside the handler, moves an initializing state to failed, logs HTTP error bodies and
 * reports the failure to the callback on the main thread. Both state transitions synchronize on
 * SdkStateHolder and happen only from SdkStateInitializing.
 */
package io.jaldafen.android.core.init

import io.jaldafen.android.lib.utils.SdkPreferences
import operators.OperatorStatus
import android.content.Context
import android.text.TextUtils
import app.scope.SdkStateHolder
import appstate.AppStateHolder
import app.model.AppConfig
import app.model.UserEntity
import colors.AccentColors
import auth.UserTokenStore
import attribution.UtmHolder
import tasks.TaskQueue
import utm.SendUtmTask
import callbacks.ResponseCallback
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.core.main.ThemeSdk
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.data.repositories.TicketsRepository
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import io.jaldafen.android.core.connection.ConnectionManager
import io.jaldafen.android.lib.ApiClient
import sdklog.SdkLogger
import app.scope.SdkStateInitializing
import app.scope.SdkStateReady
import app.scope.SdkStateFailed
import app.scope.InitSuccess
import app.scope.InitFailure
import compose.ComposeNodeFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import com.google.gson.Gson

/**
 * context is nullable here, but invoke dereferences it with !!, so a null context ends up in the
 * catch block as a failed connect. callback may be null, and then neither success nor failure is
 * reported.
 */
class ConnectCoroutine(
    private val apiKey: String,
    private val appId: String,
    private val sdkVersion: String,
    private val referrer: String,
    private val startSession: Boolean,
    private val context: Context?,
    private val carrotLib: ApiClient,
    private val onPushInit: Runnable,
    private val onRefreshTokenService: Runnable,
    private val callback: ResponseCallback<Boolean>?
) {
    /**
     * Must run in a coroutine that can switch to Dispatchers.Main, because both the response
     * handling and the failure callback run there. The connect call itself is made from the
     * caller's context.
     */
    suspend operator fun invoke() {
        try {
            val response = InitCoordinator.connectWithRetry(
                apiKey,
                appId,
                sdkVersion,
                referrer,
                startSession,
                context!!,
                carrotLib
            )

            // A rejection is recognised only when the server answered with status 200. In that
            // case missing data, a missing app or a blocked app goes to
            // SdkStateHolder.onConnectRejected, and nothing is cached, saved or reported to the
            // callback.
            if ((response.data == null || response.data.app == null || response.data.app.isBlocked)
                && response.meta.status == 200
            ) {
                SdkStateHolder.onConnectRejected()
                return
            }

            // The handler and all of its synchronous work run on the main thread. An exception it
            // throws propagates out of withContext into the catch below and is treated as a failed
            // connect.
            withContext(Dispatchers.Main) {
                ConnectResponseHandler(
                    appId = appId,
                    response = response,
                    onPushInit = onPushInit,
                    onRefreshTokenService = onRefreshTokenService,
                    callback = callback
                )()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general Throwable catch, so a cancelled
            // coroutine is not recorded as a failed init or reported through onFailure.
            throw e
        } catch (e: Throwable) {
            // The lock on SdkStateHolder serialises this transition with the ready transition in
            // the handler. Only an initializing state may become failed; any other state is logged
            // and left as it is.
            synchronized(SdkStateHolder) {
                val value = SdkStateHolder.state.value
                if (value !is SdkStateInitializing) {
                    SdkLogger.log(
                        SdkLogLevel.WARN,
                        SdkLogCategory.LIFECYCLE,
                        "SdkStateManager",
                        "onFailed() ignored, unexpected state: $value"
                    )
                } else {
                    SdkLogger.logFields(SdkLogLevel.ERROR, SdkLogCategory.LIFECYCLE, "SdkStateManager", "SDK init failed", e)
                    SdkStateHolder.state.value = SdkStateFailed(e)
                    SdkStateHolder.initResult.value = InitFailure(e)
                    // Current waiters on the deferred receive the exception. A fresh deferred then
                    // replaces it, so later callers wait for the next attempt instead of failing
                    // at once.
                    SdkStateHolder.readyDeferred.completeExceptionally(e)
                    SdkStateHolder.readyDeferred = CompletableDeferred()
                }
            }
            sdklog.SdkLogger.error("InitCoordinator", e.toString(), e)
            if (e is HttpException) {
                // For HTTP errors the server's error body is logged. string() reads the body once,
                // and if that read throws an IOException, the body object's toString is logged
                // instead. Any other exception from this logging is caught, so the failure
                // callback still runs.
                val body = e.response()?.errorBody()
                if (body != null) {
                    try {
                        try {
                            val str = body.string()
                            ComposeNodeFactory.log("InitCoordinator", str)
                        } catch (ex: IOException) {
                            ComposeNodeFactory.log("InitCoordinator", body.toString())
                        }
                    } catch (ex: Exception) {
                        sdklog.SdkLogger.error("InitCoordinator", ex.toString(), ex)
                    }
                }
            }

            // onFailure is delivered on the main thread after the state change. A callback that
            // inspects SdkStateHolder therefore already sees the failed state, provided the state
            // was initializing.
            withContext(Dispatchers.Main) {
                ConnectFailureNotifier(callback, e)()
            }
        }
    }

    /**
     * Applies a successful connect response. It builds an AppConfig, stores it along with a set of
     * cached strings, saves the user and tokens, launches popup, trigger and user loads, and then
     * marks the SDK ready and reports to the callback. It reads AppStateHolder.context rather than
     * the outer context, and dereferences response.data, app, settings and user without null
     * checks.
     */
    private class ConnectResponseHandler(
        private val appId: String,
        private val response: ConnectResponse,
        private val onPushInit: Runnable,
        private val onRefreshTokenService: Runnable,
        private val callback: ResponseCallback<Boolean>?
    ) {
        suspend operator fun invoke() {
            val context = AppStateHolder.context!!
            // The server theme is applied only when the local theme is FROM_WEB. The value "dark"
            // gives DARK, and anything else, including a missing value, gives LIGHT.
            if (AppStateHolder.theme == ThemeSdk.FROM_WEB) {
                AppStateHolder.theme = if ("dark" == response.data?.app?.settings?.theme) ThemeSdk.DARK else ThemeSdk.LIGHT
            }
            val app = response.data.app
            val settings = app.settings
            val user = response.data.user
            // A null app color becomes an empty string. Both the raw value and the readable
            // variant from AccentColors are kept, in the config and in the cache.
            val appColorRaw = settings.appColor.orEmpty()
            val appColor = AccentColors.getReadableColor(context, appColorRaw)
            val admins = ArrayList(app.admins)
            // messengerName takes precedence over the app name whenever it is non-null.
            val appName = settings.messengerName ?: app.name
            val connectedUserId = user.id
            // Operator status maps the string "online" to ONLINE and every other value to OFFLINE.
            // unreadConversations comes from the user's ticketsUnread.
            val config = AppConfig(
                userId = connectedUserId,
                showVK = settings.isShowVK,
                textLinkVK = settings.textLinkVK,
                showViber = settings.isShowViber,
                textLinkViber = settings.textLinkViber,
                showFB = settings.isShowFB,
                textLinkFB = settings.textLinkFB,
                showTelegram = settings.isShowTelegram,
                textLinkTelegram = settings.textLinkTelegram,
                showInstagram = settings.isShowInstagram,
                textLinkInstagram = settings.textLinkInstagram,
                showWhatsapp = settings.isShowWhatsapp,
                textLinkWhatsapp = settings.textLinkWhatsapp,
                appColor = appColor,
                appColorOriginal = appColorRaw,
                welcomeMessage = settings.welcomeMessage,
                messengerAvatar = settings.messengerAvatar,
                showPoweredBy = settings.isShowPoweredBy,
                sourceData = response.sourceData.orEmpty(),
                appName = appName,
                appId = app.id,
                showKbLinkInWelcomeMessage = settings.isShowKbLinkInWelcomeMessage,
                statusOperators = if ("online" == app.statusOperators) OperatorStatus.ONLINE else OperatorStatus.OFFLINE,
                onlineMessage = settings.onlineMessage,
                offlineMessage = settings.offlineMessage,
                showOfflineMessage = settings.isShowOfflineMessage,
                admins = admins,
                uiTheme = settings.theme,
                messengerLocale = settings.locale.orEmpty(),
                messengerPattern = settings.messengerPattern,
                unreadConversations = user.ticketsUnread,
                enableNewConversationButton = settings.isEnableNewConversationButton,
                enableAudioMessages = settings.isEnableAudioMessages,
                restrictReplyToClosedConversation = settings.isRestrictReplyToClosedConversation,
                supportsConversationClosedRTS = settings.hasRestrictReplyToClosedConversation,
                showWriteButtonAndInput = settings.isShowWriteButtonAndInput
            )

            val settingsRepository = SettingsRepository.getInstance()
            // The write is serialised with any other code that synchronizes on
            // settingsRepository.lock.
            synchronized(settingsRepository.lock) {
                settingsRepository.setSettings(config)
            }
            val ticketsRepository = TicketsRepository.getInstance()
            // The server's unread count is written only while no tickets are held. For example, an
            // empty ticket list with ticketsUnread 3 gives 3, and with ticketsUnread null gives 0.
            // Once tickets exist, the stored count is left untouched.
            synchronized(ticketsRepository) {
                if (ticketsRepository.tickets.value.isEmpty()) {
                    ticketsRepository.unreadCount.value = user.ticketsUnread ?: 0
                }
            }

            // Every cached value here is a plain string: nulls become empty strings, booleans
            // become "true" or "false", and operator status is stored as the enum name ONLINE or
            // OFFLINE.
            SdkPreferences.putString(context, "cq_cached_original_app_color", appColorRaw)
            SdkPreferences.putString(context, "cq_cached_app_color", appColor.orEmpty())
            SdkPreferences.putString(context, "cq_cached_messenger_pattern", settings.messengerPattern.orEmpty())
            SdkPreferences.putString(context, "cq_cached_enable_new_conversation_button", settings.isEnableNewConversationButton.toString())
            SdkPreferences.putString(context, "cq_cached_enable_audio_messages", settings.isEnableAudioMessages.toString())
            SdkPreferences.putString(context, "cq_cached_restrict_reply_to_closed_conversation", settings.isRestrictReplyToClosedConversation.toString())
            SdkPreferences.putString(context, "cq_cached_supports_conversation_closed_rts", settings.hasRestrictReplyToClosedConversation.toString())
            SdkPreferences.putString(context, "cq_cached_show_write_button_and_input", settings.isShowWriteButtonAndInput.toString())
            SdkPreferences.putString(context, "cq_cached_app_name", appName.orEmpty())
            SdkPreferences.putString(context, "cq_cached_status_operators", config.statusOperators.name)
            SdkPreferences.putString(context, "cq_cached_online_message", settings.onlineMessage.orEmpty())
            SdkPreferences.putString(context, "cq_cached_offline_message", settings.offlineMessage.orEmpty())
            SdkPreferences.putString(context, "cq_cached_show_offline_message", settings.isShowOfflineMessage.toString())
            SdkPreferences.putString(context, "cq_cached_show_powered_by", settings.isShowPoweredBy.toString())

            // Keeps at most the first three non-null, non-empty admin avatars in admin order and
            // stores them as a JSON array. For example, avatars null, "", a, b, c, d give
            // ["a","b","c"].
            val cachedAdminAvatarSources = admins
                .mapNotNull { it.avatar?.takeIf { avatar -> avatar.isNotEmpty() } }
                .take(3)
            SdkPreferences.putString(
                context,
                "cq_cached_admin_avatars",
                Gson().toJson(cachedAdminAvatarSources)
            )

            // Empty auth and refresh tokens are passed as null rather than as empty strings.
            UserTokenStore.saveUser(
                context,
                user,
                response.data.authToken?.takeIf { it.isNotEmpty() },
                response.data.refreshToken?.takeIf { it.isNotEmpty() }
            )
            val connectedUserIdAfterSave = user.id
            SdkPreferences.putString(context, "connected_user_id_key", connectedUserIdAfterSave)
            // This snapshot, passed to the popup loader, carries the user's unread state, ban
            // flag, id and token.
            val userEntity = UserEntity(
                conversationsUnread = user.conversationsUnread,
                hasConversations = user.hasConversations,
                isBanned = user.isBanned,
                userId = user.id,
                accessToken = user.token
            )

            // Stores the value of the first non-empty host entry, in the map's iteration order,
            // and stops there. When no entry qualifies, the previously stored host is kept.
            val hosts = response.data.realtimeServices.hosts
            if (hosts.isNotEmpty()) {
                for ((_, value) in hosts) {
                    if (value.isNotEmpty()) {
                        SdkPreferences.putString(context, "HOST_RTS_KEY", value)
                        break
                    }
                }
            }

            // Popup loading runs on InitCoordinator.scope and is not awaited, so the handler
            // carries on while popups are fetched.
            InitCoordinator.scope.launch {
                PopUpDownloadCoroutine(userEntity).invoke()
            }

            // A missing setup config throws here, after the caching and user saving above have
            // already run. The exception reaches the catch in invoke, and the connect is treated
            // as failed.
            val setupConfig = ApiClient.setupConfig
                ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
            val sdkContext = setupConfig.context
            // The UTM holder is built from stored preferences only once; an existing instance is
            // reused with its current values.
            if (UtmHolder.instance == null) {
                val utmHolder = UtmHolder(5, false)
                utmHolder.utmSource = SdkPreferences.getString(sdkContext, "utm_source")
                utmHolder.utmMedium = SdkPreferences.getString(sdkContext, "utm_medium")
                utmHolder.utmCampaign = SdkPreferences.getString(sdkContext, "utm_campaign")
                utmHolder.utmTerm = SdkPreferences.getString(sdkContext, "utm_term")
                utmHolder.utmContent = SdkPreferences.getString(sdkContext, "utm_content")
                UtmHolder.instance = utmHolder
            }
            val utm = UtmHolder.instance!!
            // UTM data is sent only when at least one parameter is present
            if (!(utm.utmSource as String?).isNullOrEmpty()
                || !(utm.utmMedium as String?).isNullOrEmpty()
                || !(utm.utmCampaign as String?).isNullOrEmpty()
                || !(utm.utmTerm as String?).isNullOrEmpty()
                || !(utm.utmContent as String?).isNullOrEmpty()
            ) {
                // The send task is queued on the shared TaskQueue rather than run here.
                TaskQueue.getInstance(sdkContext).enqueue(SendUtmTask(sdkContext))
            }

            // For this one app id, a boolean preference flag is set; other apps skip this step.
            if (appId == "7643") {
                val dashlyConfig = ApiClient.setupConfig
                    ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
                SdkPreferences.putBoolean(dashlyConfig.context, "DASHLY_TOKEN_FLAG_KEY", true)
            }
            InitCoordinator.scope.launch {
                LoadTriggersCoroutine().invoke()
            }

            // If the SDK is already connected or ready, the handler stops here. By this point
            // caching and the background loads have started, but push init, the ready transition,
            // token refresh, user loading and the callback are all skipped.
            if (SdkStateHolder.isConnectedOrReady()) {
                return
            }

            SdkLogger.log(
                SdkLogLevel.INFO,
                SdkLogCategory.AUTH,
                "InitCoordinator",
                "connect: SUCCESS, connectedUserId=${response.data.user.id}, gotAccessToken=${!response.data.user.token.isNullOrEmpty()}"
            )
            onPushInit.run()

            val appIdParam = appId
            val responseCopy = response
            val refreshTokenCopy = onRefreshTokenService
            // The connection failure counter is reset once a connect succeeds.
            ConnectionManager.failCount = 0
            // Only an initializing state moves to ready, and readyDeferred is completed so that
            // code awaiting readiness resumes. This takes the same lock as the failure path in
            // invoke.
            synchronized(SdkStateHolder) {
                val value = SdkStateHolder.state.value
                if (value !is SdkStateInitializing) {
                    SdkLogger.log(
                        SdkLogLevel.WARN,
                        SdkLogCategory.LIFECYCLE,
                        "SdkStateManager",
                        "onReady() ignored, unexpected state: $value"
                    )
                } else {
                    SdkStateHolder.state.value = SdkStateReady
                    SdkStateHolder.initResult.value = InitSuccess
                    SdkStateHolder.readyDeferred.complete(Unit)
                    SdkLogger.log(SdkLogLevel.INFO, SdkLogCategory.LIFECYCLE, "SdkStateManager", "SDK ready")
                }
            }

            // The token refresh runnable and the user load start only after the ready transition.
            refreshTokenCopy.run()
            kotlin.reflect.full.a.p(appIdParam, responseCopy.data.user.id)
            InitCoordinator.scope.launch {
                InitCompleteCoroutine(responseCopy).invoke()
            }

            // The callback receives true when meta.error is null or empty, and false otherwise.
            // Its exceptions are logged here so they never reach the outer catch, which would
            // treat them as an init failure and call onFailure as well.
            try {
                callback?.onResponse(TextUtils.isEmpty(response.meta.error))
            } catch (e: Exception) {
                sdklog.SdkLogger.error("InitCoordinator", e.toString(), e)
            }
        }
    }

    /**
     * Forwards the throwable to the callback's onFailure; with a null callback nothing happens.
     */
    private class ConnectFailureNotifier(
        private val callback: ResponseCallback<Boolean>?,
        private val e: Throwable
    ) {
        suspend operator fun invoke() {
            callback?.onFailure(e)
        }
    }
}
