/*
 * Links one question of a shared survey to the registration flow. It shows the question at index,
 * turns the FAB on once that question has an answer, and passes every change and the FAB press to
 * the coordinator.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import app.localization.Strings
import app.localization.TranslationStrings
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.survey.single.SurveyHost as SurveyQuestionHost
import ru.mibetec.model.survey.local.Survey

/**
 * Адаптер [SurveyHost] для [SurveyQuestionHost]
 */
class RegistrationSurveyPresenter(private val coordinator: SurveyHost, private val index: Int, private val strings: Strings) :
    BaseMoxyPresenter<RegistrationSurveyView>(), SurveyQuestionHost {

    /**
     * Taken once at construction. The !! throws if the coordinator has no survey yet.
     */
    override val survey: Survey = coordinator.getSurvey()!!

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only the first question gets the two subtitle strings. Later questions get an empty
        // title and description.
        if (index == 0) {
            viewState.showSurvey(
                index,
                (strings as TranslationStrings).getString(R.string.registration_survey_subtitle),
                (strings as TranslationStrings).getString(R.string.registration_survey_subtitle_2)
            )
        } else {
            viewState.showSurvey(index, "", "")
        }
    }

    override fun onSurveyChanged(survey: Survey) {
        // Throws if index is outside the survey's question list. Each change also goes back to the
        // coordinator, whatever the answer state.
        if (survey.questions[index].selectedAnswer != null) {
            viewState.setFabButtonState(FabButtonState.ACTIVE)
        } else {
            viewState.setFabButtonState(FabButtonState.INACTIVE)
        }
        coordinator.setSurvey(survey)
    }

    fun onFabClicked() {
        coordinator.onSurveyComplete()
    }

    fun onResumed() {
        onSurveyChanged(survey)
    }
}
