/*
 * Drives the app report screen: it fills the view's fixed texts, preloads the report topics, keeps
 * the chosen topic, comment and screenshot in fields, and on submit zips the logs and hands
 * everything to the coordinator. The topics request is built once as a cached Single in
 * topicsCachedSingle. That Single is shared between the preload in onFirstViewAttach and each
 * later topicClick, and it is dropped on error so the next click retries. Submitting checks
 * topicId and description, blocks overlapping taps through isSubmitting, and calls
 * submitToCoordinator only after the log zip is built.
 */
package ru.mibetec.client.ui.app_report.report

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.ui.app_report.AppReportSubmitListener
import app.report.AppReportProvider
import app.report.AppReportRepository
import app.report.ReportTopic
import app.logging.FileAntilog
import app.logging.LogFileResolver
import logging.Logger
import app.localization.Strings

@InjectViewState
class AppReportPresenter(
    private val coordinator: AppReportSubmitListener,
    private val strings: Strings,
    private val appReportProvider: AppReportProvider,
    private val logFileResolver: LogFileResolver,
) : BaseMoxyPresenter<AppReportView>() {

    /**
     * Holds the shared topics request. It is null until first built and again after any load
     * error, because a cached Single would replay the same error to every later subscriber.
     */
    var topicsCachedSingle: Single<List<ReportTopic>>? = null

    /**
     * Backing list for the selection dialog; its order matches the titles passed to
     * showTopicSelection, so a dialog index maps straight to an entry here.
     */
    val topics = mutableListOf<ReportTopic>()

    var topicId: Long? = null
    var description: String? = null
    var screenshotBase64: String? = null

    /**
     * Set on subscribe and cleared in doFinally, so a second tap while the log zip is being built
     * returns at once.
     */
    var isSubmitting: Boolean = false

    private fun getCachedTopicsSingle(): Single<List<ReportTopic>> {
        // cache() runs the network call on the first subscription only and replays its result to
        // the preload and to every topicClick. The stored value is taken after
        // observeOnMainSingle, so callbacks arrive on the main thread.
        return (appReportProvider as AppReportRepository).api.getReportTopics()
            .map { jsonWrapper ->
                jsonWrapper.topics.map { ReportTopic(it.topicId, it.name) }
            }
            .cache()
            .observeOnMainSingle()
            .also { topicsCachedSingle = it }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitleText(strings.getString(R.string.app_report_title))
        viewState.setTopicText(strings.getString(R.string.app_report_topic))
        viewState.setCommentHint(strings.getString(R.string.app_report_comment_hint))
        viewState.setScreenshotTitle(strings.getString(R.string.app_report_screenshot_title))
        viewState.setScreenshotButtonText(strings.getString(R.string.app_report_screenshot_button))
        viewState.setSubmitButtonText(strings.getString(R.string.app_report_submit_button))

        // Preloads the topics; the result is only consumed on topic click
        getCachedTopicsSingle()
            .subscribe(
                { },
                this::onTopicsPreloadError,
            )
            .disposeBeforeDestroy()
    }

    private fun onTopicsPreloadError(e: Throwable) {
        // Clearing the field lets the next topicClick start a new request instead of receiving
        // this cached failure.
        topicsCachedSingle = null

        viewState.showError(strings.getString(R.string.error_general))
        Logger.w { "Failed to get report topics" }
    }

    private fun onTopicsLoadError(e: Throwable) {
        topicsCachedSingle = null

        Logger.w { "Failed to get report topics" }
        viewState.showError(strings.getString(R.string.error_general))
    }

    private fun updateTopics(items: List<ReportTopic>) {
        topics.clear()
        topics.addAll(items)

        viewState.showTopicSelection(topics.map { it.title })
    }

    fun backClick() {
        coordinator.backClick()
    }

    /**
     * Reuses the preloaded request when present, so a click after a finished preload shows the
     * list without a new call; otherwise it starts and stores a new request.
     */
    fun topicClick() {
        viewState.hideTopicError()

        (topicsCachedSingle ?: getCachedTopicsSingle())
            .subscribe(
                this::acceptCachedTopics,
                this::onTopicsLoadError
            )
            .disposeBeforeDestroy()
    }

    private fun acceptCachedTopics(items: List<ReportTopic>) {
        updateTopics(items)
    }

    fun topicSelected(index: Int) {
        // Throws if the index is outside the last loaded list; index 0 picks the first title
        // shown.
        val topic = topics[index]

        viewState.setTopicText(topic.title)
        this.topicId = topic.id
    }

    fun commentChanged(text: String) {
        viewState.hideCommentError()
        description = text
    }

    fun screenshotButtonClick() {
        viewState.openScreenshotChooser()
    }

    fun screenshotSelected(base64Image: String) {
        viewState.setScreenshotTitle(strings.getString(R.string.app_report_screenshot_picked))
        viewState.setScreenshotPreview(base64Image)
        viewState.showScreenshotPreview()
        viewState.hideScreenshotButton()
        screenshotBase64 = base64Image
    }

    fun deleteScreenshotClick() {
        viewState.setScreenshotTitle(strings.getString(R.string.app_report_screenshot_title))
        viewState.hideScreenshotPreview()
        viewState.showScreenshotButton()
        screenshotBase64 = null
    }

    fun submitClick() {
        if (isSubmitting) return

        // Both checks run before the early return below, so with no topic and an empty comment
        // both errors appear together.
        val topictId = topicId ?: run {
            viewState.showTopicError(strings.getString(R.string.app_report_error_topic))
            null
        }

        // Blank text counts as missing: "   " fails just like null. This local value shadows the
        // field and is what the submit closure captures.
        val description = description
            ?.takeIf { !it.isBlank() }
            ?: run {
                viewState.showCommentError(strings.getString(R.string.app_report_error_comment))
                null
            }

        if (topictId == null || description == null) return

        val resolver = logFileResolver as FileAntilog
        // Builds the log zip on the resolver's own scheduler and delivers it on the main thread as
        // the logZip argument.
        Single.fromCallable { resolver.createLogZip() }
            .subscribeOn(resolver.scheduler)
            .observeOnMainSingle()
            .doOnSubscribe {
                markSubmitting(it)
            }
            .doFinally {
                clearSubmitting()
            }
            .withProgressSingleDefaults(
                showProgress = { showSubmitProgress() },
                hideProgress = { hideSubmitProgress() },
            )
            .subscribe(
                { submitToCoordinator(topictId, description, it) },
                {
                    // A failed zip ends the submit here; the coordinator is not called, and
                    // doFinally still resets isSubmitting.
                    Logger.w { "Failed to construct log" }
                    viewState.showError(strings.getString(R.string.error_general))
                }
            )
            .disposeBeforeDetach()
    }

    private fun markSubmitting(disposable: Disposable) {
        isSubmitting = true
    }

    private fun clearSubmitting() {
        isSubmitting = false
    }

    private fun hideSubmitProgress() {
        viewState.setSubmitButtonVisible(true)
        viewState.setSubmitProgressVisible(false)
    }

    private fun showSubmitProgress() {
        viewState.setSubmitButtonVisible(false)
        viewState.setSubmitProgressVisible(true)
    }

    internal fun submitToCoordinator(triageId: Long?, description: String?, logZip: String?) {
        // The screenshot is read from the field at this moment, so a delete made while the zip was
        // being built is reflected.
        coordinator.submitClick(triageId!!, description, screenshotBase64, logZip)
    }

    // The topic and submit callbacks, static under the names PresenterCallback calls.
    companion object {
        /**
         * Forwards to the instance markSubmitting of the given presenter.
         */
        @JvmStatic
        @JvmName("markSubmitting\$lambda\$20")
        fun markSubmitting(presenter: AppReportPresenter, disposable: Disposable): Any = presenter.markSubmitting(disposable)

        /**
         * Routes to onTopicsPreloadError, the handler for the preload started in
         * onFirstViewAttach.
         */
        @JvmStatic
        @JvmName("onFirstViewAttachError\$lambda\$3")
        fun onFirstViewAttachError(presenter: AppReportPresenter, error: Throwable): Any = presenter.onTopicsPreloadError(error)

        /**
         * Forwards loaded items to updateTopics, which replaces the list and opens the selection.
         */
        @JvmStatic
        @JvmName("updateTopics\$lambda\$2")
        fun updateTopics(presenter: AppReportPresenter, items: List<ReportTopic>): Any = presenter.updateTopics(items)

        /**
         * Forwards to onTopicsLoadError, which clears the cached request so a later click retries.
         */
        @JvmStatic
        @JvmName("onTopicsLoadError\$lambda\$1")
        fun onTopicsLoadError(presenter: AppReportPresenter, error: Throwable): Any = presenter.onTopicsLoadError(error)
    }
}
