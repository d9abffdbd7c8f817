/*
 * Drives RegistrationSurveyPresenter against a host and a view that the Recorder builds, and
 * checks the single ordered call log they share. The page-1 presenter's button is expected to stay
 * inactive while only question 0 is answered, turn active once question 1 is answered, and then
 * complete the survey on a tap. A page-0 presenter attached afterwards is checked only by the ends
 * of its showSurvey entry. The second test writes a Survey to a Parcel and reads it back to check
 * that chosen answers and the derived user type survive.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import android.os.Parcel
import app.localization.TranslationStrings
import app.translations.TranslationsProvider
import io.reactivex.Single
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import ru.mibetec.client.model.shared.survey.UserType
import testing.Recorder

/** Job 11, survey step: each page's button is active only once its own question is answered, and every change reaches the registration. */
@RunWith(RobolectricTestRunner::class)
class RegistrationSurveyPresenterTest {

    @Test
    fun theButtonFollowsThePagesOwnQuestion() {
        val answer = SurveyAnswer(1, title = "Shop", isFinal = false)
        val survey = Survey(listOf(SurveyQuestion(1, null, "Who?", listOf(answer)), SurveyQuestion(2, null, "Why?", listOf(answer))))
        // One Recorder backs both the host and the view, so calls interleaves their calls in the
        // order they happen.
        val recorder = Recorder()
        val host = object : SurveyHost by recorder.of() {
            override fun getSurvey() = survey
        }
        val strings = TranslationStrings(object : TranslationsProvider {
            override fun getTranslations() = emptyList<ru.mibetec.base.translations.local.Translation>()
            // Single.never never emits, so no translations arrive during the test.
            override fun update(): Single<*> = Single.never<Any>()
        }, RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        val second = RegistrationSurveyPresenter(host, 1, strings)
        second.attachView(recorder.of<RegistrationSurveyView>())
        survey.questions[0].selectedAnswer = answer
        // Answering question 0 leaves page 1's button as it was, so only setSurvey is logged.
        second.onSurveyChanged(survey)
        survey.questions[1].selectedAnswer = answer
        // Once question 1 is answered, ACTIVE is logged before setSurvey.
        second.onSurveyChanged(survey)
        second.onFabClicked()
        assertEquals(listOf("showSurvey(1,,)", "setFabButtonState(INACTIVE)", "setSurvey($survey)", "setFabButtonState(ACTIVE)",
            "setSurvey($survey)", "onSurveyComplete"), recorder.calls)

        // Both questions are already answered when this presenter attaches.
        RegistrationSurveyPresenter(host, 0, strings).attachView(recorder.of<RegistrationSurveyView>())
        assertEquals(listOf(true, false), recorder.calls.last().run { listOf(startsWith("showSurvey(0,"), endsWith(",,)")) })
    }

    /** A survey written to a parcel (as a screen's state is kept) comes back with the answers chosen, and so with its user type. */
    @Test
    fun aParceledSurveyKeepsItsChosenAnswers() {
        val business = SurveyAnswer(12, "business", "For my business", isFinal = false)
        val survey = Survey(listOf(SurveyQuestion(1, "for_what", "Who?", listOf(SurveyAnswer(11, "personal", "For me", isFinal = true), business)),
            SurveyQuestion(2, "frequency", "How often?", listOf(SurveyAnswer(21, "daily", "Every day", isFinal = true)))))
        survey.questions[0].selectedAnswer = business
        // setDataPosition(0) rewinds the parcel, because without it createFromParcel would start
        // reading at the end of the written data.
        val parcel = Parcel.obtain().apply { survey.writeToParcel(this, 0); setDataPosition(0) }
        val restored = Survey.CREATOR.createFromParcel(parcel)
        // Question 0's choice comes back equal to business, and question 1, which had no choice,
        // comes back null.
        assertEquals(listOf(business, null), restored.questions.map { it.selectedAnswer })
        // userType is read from the restored survey, so it follows from the restored business
        // choice.
        assertEquals(UserType.BUSINESS, restored.userType)
    }
}
