package ru.mibetec.client.ui.onboarding_survey.survey

import app.localization.Strings
import app.survey.SurveyRepository
import com.github.terrakok.cicerone.Router
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the presenter that OnboardingSurveyFragment's presenterProvider hands to Moxy, as the app's Dagger factories do. */
class OnboardingSurveyPresenterFactory(
    private val router: Provider<out Router>,
    private val surveyRepository: Provider<SurveyRepository>,
    private val strings: Provider<out Strings>,
) : Factory<OnboardingSurveyPresenter> {
    override fun get() = OnboardingSurveyPresenter(router.get(), surveyRepository.get(), strings.get())
}
