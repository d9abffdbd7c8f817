/*
 * Supplies the survey texts on first attach, remembers the tapped score, and ends the survey on
 * confirm, close or collapse. Each exit dismisses the view first and then sends a result request
 * in the background. On success the request refreshes the app server config, and on failure it
 * only logs. Confirm sends the order id, selected score and comment, while close and collapse send
 * a request with all fields null. The repository and config provider are cast to their concrete
 * classes, so other implementations would throw ClassCastException.
 */
package ru.mibetec.client.ui.nps_survey

import android.annotation.SuppressLint
import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import app.localization.Strings
import logging.Logger
import moxy.InjectViewState
import nps.NpsSurveyRepository
import nps.NpsSurveyRepositoryImpl
import nps.NpsSurveyResultRequest
import ru.mibetec.base.mvp.BaseMvpPresenter

@InjectViewState
class NpsSurveyPresenter(
    val appConfigProviderContract: AppConfigProvider,
    val npsSurveyProvider: NpsSurveyRepository,
    val strings: Strings,
    val orderId: Long,
    val previousScore: Int?
) : BaseMvpPresenter<NpsSurveyMvpView>() {
    /**
     * This stays null until a rate button is tapped, so confirming without a tap sends a null
     * score.
     */
    var selectedScore: Int? = null

    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(R.string.nps_survey_title))
        viewState.setNegativeCaption(strings.getString(R.string.nps_survey_negative_caption))
        viewState.setPositiveCaption(strings.getString(R.string.nps_survey_positive_caption))
        // When previousScore is present, its text fills the "score" placeholder, so 8 becomes "8".
        // When it is null, the caption is hidden instead.
        previousScore?.let { score ->
            viewState.setPreviousScoreCaption(
                strings.formatString(
                    R.string.nps_survey,
                    mapOf("score" to score.toString())
                )
            )
        } ?: run {
            viewState.hidePreviousScoreCaption()
        }
        viewState.setCommentHint(strings.getString(R.string.nps_survey_comment_hint))
        viewState.setButtonText(strings.getString(R.string.nps_survey_button_text))
    }

    fun rateButtonClick(rate: Int) {
        // The rate doubles as the button index because the fragment lays out the buttons in score
        // order.
        viewState.selectRateButton(rate)
        selectedScore = rate
    }

    /**
     * The subscription is not kept or disposed, so the save and the config refresh continue after
     * the view has exited.
     */
    @SuppressLint("CheckResult")
    fun confirmClick(comment: String?) {
        // сразу закрываем окно с формой, сохранение результата происходит в фоне
        viewState.exit()
        (npsSurveyProvider as NpsSurveyRepositoryImpl).api
            .saveResult(NpsSurveyResultRequest(orderId, selectedScore, comment))
            .subscribe(
                { (appConfigProviderContract as AppConfigRepository).refreshAppServerConfig().subscribe() },
                { Logger.error(it) { "Failed to save nps survey result" } }
            )
    }

    @SuppressLint("CheckResult")
    fun onViewCollapsed() {
        // This follows the same exit-and-save path as confirmClick, but the request carries no
        // order id, score or comment.
        viewState.exit()
        (npsSurveyProvider as NpsSurveyRepositoryImpl).api
            .saveResult(NpsSurveyResultRequest(null, null, null))
            .subscribe(
                { (appConfigProviderContract as AppConfigRepository).refreshAppServerConfig().subscribe() },
                { Logger.error(it) { "Failed to save nps survey result" } }
            )
    }

    @SuppressLint("CheckResult")
    fun closeClick() {
        // The close button ends the survey in the same way as collapsing the panel.
        viewState.exit()
        (npsSurveyProvider as NpsSurveyRepositoryImpl).api
            .saveResult(NpsSurveyResultRequest(null, null, null))
            .subscribe(
                { (appConfigProviderContract as AppConfigRepository).refreshAppServerConfig().subscribe() },
                { Logger.error(it) { "Failed to save nps survey result" } }
            )
    }
}
