/*
 * Survey repository that keeps the survey in progress in memory, stores selected answers locally
 * through AnswersDao and sends answers to SurveyApi. Stored answers are read on the background
 * scheduler, posted to the server and then deleted, with failures retried through
 * ExponentialBackoff. The constructor subscribes to the auth provider's user stream so that
 * submitSavedSurvey runs from there. Submitting a live survey records analytics and clears
 * currentSurvey, while queryRequiredSurvey sets it.
 */
package ru.mibetec.model.survey

import io.reactivex.Completable
import io.reactivex.Single
import logging.Logger
import ru.mibetec.base.utils.ExponentialBackoff
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.AuthProvider2
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.SurveyBusinessSubmittedEvent
import ru.mibetec.model.analytics.events.SurveyPersonSubmittedEvent
import ru.mibetec.model.analytics.properties.AnalyticsProperties
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.remote.SurveyApi
import schedulers.SchedulerProvider
import surveylocal.AnswersDao
import surveylocal.SavedAnswer
import surveyremote.SubmitSurveyRequest
import surveyremote.SurveyAnswerItem

class SurveyProvider(
    val api: SurveyApi,
    private val answersDao: AnswersDao,
    private val authProvider: AuthProvider2
) : SurveyRepository {

    /**
     * Errors from the chain built here are only logged and never reach a caller.
     */
    init {
        authProvider.observeUser()
            .t { it.value != null }
            .A {
                Logger.debug(msg = { "User logged in. Sending survey results" })
                submitSavedSurvey()
            }
            .subscribe(
                { Logger.debug(msg = { "Survey results submitted" }) },
                { Logger.error(it, msg = { "Failed to submit survey on auth change" }) }
            )
    }

    /**
     * Mutable state shared by setCurrentSurvey, submitSurvey and queryRequiredSurvey, which may
     * write it from the thread where the API Single emits.
     */
    private var currentSurvey: Survey? = null

    fun setCurrentSurvey(survey: Survey?) {
        currentSurvey = survey
    }

    /**
     * Если есть сохранённые ответы, отправляем их на сервер. Если успешно - удаляем.
     */
    fun submitSavedSurvey(): Completable {
        // Reading inside fromCallable defers the DAO query until subscription, and subscribeOn
        // moves it off the caller's thread.
        return Single.fromCallable {
            answersDao.getAll()
                .map { SurveyAnswerItem(it.questionId, it.answerId) }
        }.subscribeOn(SchedulerProvider.background())
            .filter { it.isNotEmpty() }
            .flatMapCompletable {
                // The filter before this step drops an empty list, so with no stored answers the
                // API is never called.
                api.submitSurveyResult(SubmitSurveyRequest(it)).ignoreElement()
            }.b(
                Completable.fromAction {
                    // Deletes every stored answer, on the background scheduler.
                    answersDao.deleteAll()
                }.subscribeOn(SchedulerProvider.background())
            )
            .retryWhen(ExponentialBackoff())
    }

    override fun getCurrentSurvey(): Survey? = currentSurvey

    override fun saveSurvey(survey: Survey): Completable {
        return Completable.fromAction {
            val surveyAnswers = survey.questions
                .filter { it.selectedAnswer != null }
                .map { SavedAnswer(it.id, it.selectedAnswer!!.id) }

            // Replacing rather than appending means a survey with no selected answers leaves
            // storage empty, and hasSavedSurvey then emits false.
            answersDao.deleteAll() // Удаляем предыдущие ответы, которые не были отправлены
            answersDao.insert(surveyAnswers)
        }.subscribeOn(SchedulerProvider.background())
    }

    /**
     * Skipping is reported as a submission with an empty answer list.
     */
    override fun skipSurvey(): Completable =
        api.submitSurveyResult(SubmitSurveyRequest(listOf())).ignoreElement()

    override fun submitSurvey(survey: Survey): Completable {
        // A PERSON survey with five questions still sends one item, the user-type answer. For
        // other types each question must have a selected answer, or the !! throws.
        val answers = if (survey.userType == UserType.PERSON) {
            listOf(SurveyAnswerItem(survey.userTypeQuestion!!.id, survey.userTypeQuestion!!.selectedAnswer!!.id))
        } else {
            survey.questions.map {
                SurveyAnswerItem(it.id, it.selectedAnswer!!.id)
            }
        }

        return api.submitSurveyResult(SubmitSurveyRequest(answers))
            .r {
                // The user property is set only when both userType and its analyticsValue are
                // non-null.
                survey.userType?.analyticsValue?.let {
                    Analytics.setUserProperty(AnalyticsProperties.SurveyUserType(it))
                }
                when (survey.userType) {
                    UserType.PERSON -> Analytics.trackEvent(SurveyPersonSubmittedEvent)
                    UserType.BUSINESS -> Analytics.trackEvent(SurveyBusinessSubmittedEvent)
                    else -> {}
                }
                setCurrentSurvey(null)
            }.ignoreElement()
    }

    override fun queryRequiredSurvey(): Single<ValueHolder<Survey>> {
        return api
            .queryUnfinishedSurvey()
            .map {
                // A response with null or empty questions gives an empty ValueHolder and leaves
                // currentSurvey unchanged.
                val holder = it
                    .takeIf { response -> !response.questions.isNullOrEmpty() }
                    ?.let { response -> Survey(response) }
                    ?.also { survey -> setCurrentSurvey(survey) }

                if (holder != null) ValueHolder(holder) else ValueHolder<Survey>()
            }
    }

    override fun hasSavedSurvey(): Single<Boolean> {
        return Single.fromCallable {
            answersDao.getAll().isNotEmpty()
        }
            .subscribeOn(SchedulerProvider.background())
    }
}
