/*
 * Drives the help-desk chat screen: it fetches a chat session, turns it into the chat page URL,
 * and tells the view what to load and whether to show progress, browser or error. When the session
 * expires it starts over. The session, the built URL and the expiration timer's Disposable are
 * shared state: invalidate fills them after a fetch, reset clears the session and timer and calls
 * invalidate, and the timer calls reset shortly after the expiration time.
 * HelpDeskEddyDownloadListener sends permission rationale and denial here, and the alert buttons
 * act on the view or on the pending request.
 */
package ru.mibetec.ui.chat.helpdesk

import app.dialog.AlertButtonSpec
import app.dialog.AlertMessage
import ru.mibetec.base.ui.alerts.AlertType
import app.helpdesk.HelpDeskEddyChatRepository
import app.helpdesk.HelpDeskEddySession
import chatmodels.ChatSession
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.core.time.Clock2
import app.localization.Strings
import logging.Logger
import org.joda.time.DateTime
import org.joda.time.Duration
import app.util.pendingRequest
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressSingleDefaults
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit

class HelpDeskEddyPresenter(
    private val clock: Clock2,
    private val globalPushHandlerContract: GlobalPushHandlerContract,
    val provider: HelpDeskEddyChatRepository,
    private val strings: Strings,
) : BaseMoxyPresenter<HelpDeskEddyViewInterface>() {

    /**
     * The current chat session; null means none was fetched yet or it was reset, which makes
     * invalidate fetch a new one.
     */
    private var session: HelpDeskEddySession? = null
    /**
     * Full chat URL built from the session; reset does not clear it, so it keeps the last built
     * URL until the next successful fetch.
     */
    private var processedChatUrl: String? = null
    /**
     * Registered with the global push handler only while a view is attached.
     */
    private val pushNotificationHandlerCallback = EddyPushHandler(this)
    /**
     * Kept so that a new schedule or a reset can cancel the old timer, leaving only the latest one
     * live.
     */
    private var sessionExpirationDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBrowserVisibility(false)
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(false)
        viewState.setInterfaceStrings(
            strings.getString(R.string.help_desk_eddy_title_7),
            strings.getString(R.string.help_desk_eddy_progress_text),
            strings.getString(R.string.help_desk_eddy_retry_body_text),
            strings.getString(R.string.help_desk_eddy_retry_button)
        )
    }

    override fun attachView(view: HelpDeskEddyViewInterface) {
        super.attachView(view)

        globalPushHandlerContract.addCallback(pushNotificationHandlerCallback)

        // Each attach fetches a session if none exists or resets an expired one; a still-valid
        // session leaves the loaded page as it is.
        invalidate()
    }

    override fun detachView(view: HelpDeskEddyViewInterface) {
        super.detachView(view)

        globalPushHandlerContract.removeCallback(pushNotificationHandlerCallback)
    }

    fun onChatLoadingFailed() {
        viewState.setBrowserVisibility(false)
        viewState.setErrorVisibility(true)
    }

    fun onChatSuccessfullyLoaded(url: String) {
        // Only a load of the exact built chat URL counts; other pages, or redirects to a different
        // URL, do not mark the chat opened.
        if (url == processedChatUrl) {
            provider.markChatOpened()
        }
    }

    fun onDownloadQueued() {
        val message = AlertMessage(
            icon = AlertType.INFORMATION,
            message = strings.getString(R.string.help_desk_eddy_message_1),
            positiveButtonSpec = AlertButtonSpec(
                title = strings.getString(R.string.help_desk_eddy_title_2),
                style = AlertMessageOption.Style.NEUTRAL,
                onClick = {
                    viewState.openDownloadsViewer()
                }
            ),
            negativeButtonSpec = AlertButtonSpec(
                title = strings.getString(R.string.help_desk_eddy_title_1),
                style = AlertMessageOption.Style.FLAT_SECONDARY,
                onClick = null,
            )
        )

        viewState.showAlertMessage(message)
    }

    fun onPermissionDenied() {
        val message = AlertMessage(
            message = strings.getString(R.string.help_desk_eddy_message_2),
            positiveButtonSpec = AlertButtonSpec(
                title = strings.getString(R.string.help_desk_eddy_title_4),
                style = AlertMessageOption.Style.PRIMARY,
                onClick = {
                    viewState.openPermissionSettings()
                }
            ),
            negativeButtonSpec = AlertButtonSpec(
                title = strings.getString(R.string.help_desk_eddy_title_3),
                style = AlertMessageOption.Style.FLAT_SECONDARY,
                onClick = null
            )
        )

        viewState.showAlertMessage(message)
    }

    /**
     * reset drops the session and starts a new fetch; the error panel is then hidden while it
     * runs.
     */
    fun onRetryPressed() {
        reset()

        viewState.setErrorVisibility(false)
    }

    fun onRationaleRequired(token: PermissionToken) {
        // Accepting lets the token continue the request. Declining clears
        // the pending permission request instead.
        val message = AlertMessage(
            message = strings.getString(R.string.help_desk_eddy_message_3),
            positiveButtonSpec = AlertButtonSpec(
                title = strings.getString(R.string.help_desk_eddy_title_6),
                style = AlertMessageOption.Style.PRIMARY,
                onClick = {
                    token.proceed()
                }
            ),
            negativeButtonSpec = AlertButtonSpec(
                title = strings.getString(R.string.help_desk_eddy_title_5),
                style = AlertMessageOption.Style.FLAT_SECONDARY,
                onClick = {
                    pendingRequest = null
                }
            )
        )

        viewState.showAlertMessage(message)
    }

    /**
     * Returns true when the link leaves the chat and is sent to the external browser. Example:
     * with the chat on host a.example, a link to a.example/page returns false and loads in place,
     * while b.example/x opens externally and returns true. Before any session is fetched there is
     * no chat host, so every parsable url returns false.
     */
    fun shouldOverrideUrlLoading(url: String): Boolean {
        var processedChatUrl: URL? = null

        val chatUrl = this.processedChatUrl
        if (chatUrl != null) {
            processedChatUrl = URL(chatUrl)
        }

        // A url that URL(...) cannot parse, such as a phone or email link, opens externally.
        val parsedUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            viewState.openExternalBrowser(url)
            return true
        }

        return shouldOverrideUrlLoading(url = parsedUrl, processedChatUrl = processedChatUrl)
    }

    private fun shouldOverrideUrlLoading(url: URL, processedChatUrl: URL?): Boolean {
        val isExternal =
            processedChatUrl != null && url.host != processedChatUrl.host

        if (isExternal) {
            viewState.openExternalBrowser(url.toString())
        }

        return isExternal
    }

    /**
     * With no session it fetches one, builds the chat URL and starts the expiration timer. With an
     * expired session it resets, which calls back here with no session. A valid session needs no
     * work.
     */
    private fun invalidate(session: HelpDeskEddySession? = this.session) {
        if (session == null) {
            // mapToEntity runs inside map, so a time that fails to parse ends in the error branch;
            // the two lambdas show and hide the progress panel around the request.
            provider.api.fetch().map(::mapToEntity).observeOnMainSingle()
                .withProgressSingleDefaults({ viewState.setProgressVisibility(true) },
                    { viewState.setProgressVisibility(false) }).subscribe({ session ->
                    Logger.log(tag = TAG) { "session: $session" }

                    // The template comes from the client config entry hde_chat_url, falling back
                    // to the built-in address when that entry is absent.
                    val chatUrlTemplate = (provider.appConfigProvider.getAppClientConfig()
                        .entries["hde_chat_url"] as String?)
                        ?: "https://support.example/ru/omnichannel/chat/?id={{session}}"

                    val chatUrl = chatUrlTemplate.replace("{{session}}", session.value)

                    processedChatUrl = chatUrl

                    this.session = session

                    // The old timer is cancelled first, so an earlier session's expiry cannot
                    // reset this one.
                    sessionExpirationDisposable?.dispose()
                    scheduleExpirationTimer(
                        expiresDateTime = session.expirationDateTime,
                        now = clock.now2()
                    ).also {
                        sessionExpirationDisposable = it

                        it.disposeBeforeDestroy()
                    }

                    viewState.loadUrl(chatUrl)
                    viewState.setBrowserVisibility(true)
                }, { error ->
                    Logger.logError(error, tag = TAG) { "unable to fetch session" }
                    // The retry panel is shown; session stays null, so the next attach or retry
                    // fetches again.
                    viewState.setErrorVisibility(true)
                }).also { it.disposeBeforeDestroy() }
        } else if (session.expirationDateTime.isBefore(clock.now2())) {
            // The current session has expired
            reset()
        }
    }

    /**
     * The session is cleared before invalidate so that it fetches rather than checking expiry, and
     * the timer is cancelled so that it cannot call reset a second time.
     */
    private fun reset() {
        session = null
        sessionExpirationDisposable?.dispose()
        sessionExpirationDisposable = null

        Logger.log(tag = TAG) { "chat session reset" }

        invalidate()
    }

    /**
     * The DTO's session time is parsed by Joda's DateTime.parse as the expiration time; a
     * malformed value throws here.
     */
    private fun mapToEntity(dto: ChatSession) = HelpDeskEddySession(dto.session.id, DateTime.parse(dto.session.time))

    private fun scheduleExpirationTimer(
        expiresDateTime: DateTime,
        now: DateTime,
    ): Disposable {
        val delay = Duration(now, expiresDateTime)
        // FIX_MILLIS is both a margin and a floor. Example: expiry 10 s ahead gives 10000 + 2000 =
        // 12000 ms; expiry 5 s ago gives -5000 + 2000 = -3000, raised to 2000 ms.
        val fixedDelay = (delay.millis + FIX_MILLIS).let { if (it < FIX_MILLIS) FIX_MILLIS else it }

        // The timer waits on the computation scheduler, and its completion is moved to the main
        // thread before reset touches the view.
        return Completable.timer(fixedDelay, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOnMainCompletable()
            .doOnSubscribe { Logger.log(tag = TAG) { "subscribed to session expiration" } }.subscribe {
                Logger.log(tag = TAG) { "session has just expired" }

                reset()
            }
    }

    companion object {
        private const val TAG = "HelpDeskEddy"

        /**
         * Margin added after the expiration time, and also the shortest possible timer delay.
         */
        private const val FIX_MILLIS = 2000L

        /** The expiration timer's doOnSubscribe step, run by [ru.mibetec.model.analytics.systems.mibetec.MappingFunction] kind 22. */
        @Suppress("UNUSED_PARAMETER")
        fun onSessionTimerSubscribed(disposable: Disposable) = Logger.log(tag = TAG) { "subscribed to session expiration" }
    }
}
