/*
 * Runs a multi-step registration flow. It loads an optional survey, then builds an ordered list of
 * steps: phone, verification code, password, one step per survey question, and a final
 * survey-complete step. It moves between the step screens through the inner router. Step screens
 * call back through the host interfaces the presenter implements, and each callback picks a next
 * or previous step that openNextStep or openPreviousStep turns into a router command. Data entered
 * along the way lives in presenter fields or in credentialsStorage, and it is cleared when the
 * flow closes or when verification has to be redone.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.annotation.SuppressLint
import app.analytics.Analytics
import app.analytics.events.RegistrationSegmentationSuccess
import auth.AuthProvider
import app.editparams.CredentialsStorage
import app.localization.Strings
import app.nav.BackToCommand
import app.nav.Named
import app.nav.ScreenRouter
import logging.Logger
import app.survey.SurveyRepository
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.RegistrationFlowData
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordStepData
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneStepHost
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationContract
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.SurveyHost
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.withProgress
import ru.mibetec.model.survey.local.Survey
import steps.PasswordStep
import steps.PhoneStep
import steps.RegistrationStep
import steps.SurveyCompleteStep
import steps.SurveyQuestionStep
import steps.VerificationCodeStep

/**
 * initialPhone, customTitle and customSubtitle reach only the phone step screen, through
 * createScreen.
 */
class RegistrationFlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactoryContract: RegistrationFlowListener,
    private val authProvider: AuthProvider,
    private val appConfigProvider: AppConfigProvider,
    private val surveyProvider: SurveyRepository,
    private val credentialsStorage: CredentialsStorage,
    private val strings: Strings,
    private val initialPhone : String? = null,
    private val customTitle: String? = null,
    private val customSubtitle: String? = null
) : BaseMoxyFlowPresenter<RegistrationView>(innerRouter),
    PhoneStepHost,
    PhoneConfirmationContract,
    PasswordStepData,
    SurveyHost, RegistrationFlowData {

    private var verifiedPhone: String? = null
    private var verificationCode: String? = null
    private var password: String? = null
    /**
     * Held only in memory and starts at 0. Step screens read and write it through the getter and
     * setter below.
     */
    private var lastVerificationCodeRequestTime: Long = 0L
    private var survey: Survey? = null

    /**
     * Back stack of the steps left through openNextStep. openPreviousStep removes the target step
     * and every entry at or after the target's position in steps.
     */
    private val previousSteps: MutableList<RegistrationStep> = mutableListOf()
    /**
     * Stays empty until the survey is prepared, so every indexOf lookup returns -1 before that.
     */
    private var steps: List<RegistrationStep> = listOf()
    /**
     * Null until the first step opens. A null value makes openNextStep replace the screen instead
     * of pushing it.
     */
    private var currentStep: RegistrationStep? = null

    companion object {
        const val TAG = "RegistrationFlow"
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        Logger.info(TAG) { "isSurveyEnabled ${isSurveyEnabled()}" }
        // The step list can only be built after the survey result arrives, because the number of
        // question steps depends on it.
        prepareSurvey()
            .withProgress(viewState::showProgress, viewState::hideProgress)
            .subscribe { optionalSurvey ->
                this.steps = buildRegistrationSteps(optionalSurvey)
                // currentStep is still null here, so the phone screen replaces the current screen
                // instead of being pushed.
                openNextStep(PhoneStep)
            }.disposeBeforeDestroy()
    }

    fun onBackButtonClicked() {
        // Back from the password step clears the password and skips over the verification code
        // screen, straight to the phone step.
        if (currentStep == PasswordStep) {
            setPassword(null)
            openPreviousStep(PhoneStep)
        } else {
            openPreviousStep()
        }
    }

    override fun onPasswordSet() {
        // With no survey, onSurveyComplete sees that the current step is not a question and opens
        // the step after PasswordStep, which is SurveyCompleteStep.
        if (survey == null) {
            onSurveyComplete()
        } else {
            openNextStep(getNextRegistrationStep())
        }
    }

    override fun onCodeVerified() {
        openNextStep(PasswordStep)
    }

    override fun onVerificationCodeSent() {
        openNextStep(VerificationCodeStep)
    }

    @SuppressLint("CheckResult")
    override fun onUserRegistered(name: String) {
        // Fire-and-forget refresh. A failure is only logged and does not stop the view from
        // closing.
        authProvider.refreshUser()
            .subscribe(
                {},
                {
                    Logger.warning { "Failed to update user" }
                }
            )
        Completable.fromAction(credentialsStorage.setPhone(null)).subscribe()
        Completable.fromAction(credentialsStorage.setUserName(null)).subscribe()
        setVerificationCode(null)
        setPassword(null)
        setVerifiedPhone(null)
        setSurvey(null)
        // Stored and in-memory registration data is cleared first, then the view closes with the
        // entered name and true.
        viewState.closeView(name, true)
    }

    override fun onSurveyComplete() {
        val currentStep = currentStep
        val survey = survey
        // Example with three questions: a final answer at index 0 clears the answers at indexes 1
        // and 2 and jumps to SurveyCompleteStep. Any other answer opens the next step, the
        // question at index 1.
        val nextStep = if (currentStep is SurveyQuestionStep && survey != null) {
            val surveyQuestions = survey.questions
            val currentStepIndex = currentStep.index
            val currentStepAnswer = survey.questions[currentStepIndex].selectedAnswer
            if (currentStepAnswer?.isFinal == true) {
                // for a final answer, reset the answers of all following questions
                for (i in currentStepIndex + 1..surveyQuestions.lastIndex) {
                    surveyQuestions[i].selectedAnswer = null
                }
                Analytics.trackEvent(
                    RegistrationSegmentationSuccess(
                        survey.userType?.analyticsValue
                    )
                )
                SurveyCompleteStep
            } else {
                getNextRegistrationStep()
            }
        } else {
            getNextRegistrationStep()
        }

        openNextStep(nextStep)
    }

    override fun onVerificationRequired() {
        setVerificationCode(null)
        setPassword(null)
        setVerifiedPhone(null)
        // Returning to VerificationCodeStep also drops it, and every later step, from the back
        // stack.
        openPreviousStep(
            VerificationCodeStep
        )
    }

    fun isSurveyEnabled(): Boolean =
        appConfigProvider.getAppClientConfig().getBoolean("is_survey_enabled_in_registration", true)

    /**
     * For example, when PasswordStep is current at index 2, this returns steps[3]. That is the
     * first question, or SurveyCompleteStep when there is no survey.
     */
    private fun getNextRegistrationStep(): RegistrationStep = steps[getCurrentStepIndex() + 1]

    private fun getCurrentStepIndex(): Int = steps.indexOf(currentStep)

    private fun buildRegistrationSteps(optionalSurvey: ValueHolder<Survey?>): List<RegistrationStep> {
        // A survey with two questions gives [Phone, Code, Password, Q0, Q1, Complete], which is
        // six steps.
        return buildList {
            add(PhoneStep)
            add(VerificationCodeStep)
            add(PasswordStep)

            optionalSurvey.value?.questions?.forEachIndexed { index, _ ->
                add(SurveyQuestionStep(index))
            }

            add(SurveyCompleteStep)
        }
    }

    private fun openNextStep(newStep: RegistrationStep) {
        val newStepScreen = createScreen(newStep)

        val currentStep = currentStep
        // The step being left is pushed before the forward, so back navigation can return to it.
        if (currentStep != null) {
            previousSteps.add(currentStep)
            innerRouter.forward(newStepScreen)
        } else {
            innerRouter.backAndReplace(newStepScreen)
        }

        this.currentStep = newStep
        updateProgressText()
    }

    private fun openPreviousStep(targetStep: RegistrationStep? = null) {
        val targetStep = targetStep ?: previousSteps.lastOrNull()
        // When there is no target and the back stack is empty, the flow is abandoned: all data is
        // cleared and the view closes with null and false.
        if (targetStep == null) {
            setVerificationCode(null)
            setPassword(null)
            setVerifiedPhone(null)
            setSurvey(null)
            viewState.closeView(null, false)
            return
        }
        val previousStepScreen = createScreen(targetStep)

        // BackToCommand receives a freshly created screen for the target step.
        innerRouter.execute(BackToCommand(previousStepScreen))

        // Example: with [Phone, Code, Password] on the stack and Phone as the target, every entry
        // has an index of at least 0, so the stack ends up empty.
        previousSteps.removeAll { step ->
            steps.indexOf(step) >= steps.indexOf(targetStep)
        }
        currentStep = targetStep

        updateProgressText()
    }

    private fun updateProgressText() {
        // indexOf gives a 0-based position, so the question at index 0 in a six-step list shows as
        // 4 of 6.
        val stepNumber = steps.indexOf(currentStep) + 1
        val totalSteps = steps.size
        val formattedString = strings.formatString(
            R.string.registration_step_x_y,
            mapOf("current_step" to "$stepNumber", "total_step_count" to "$totalSteps")
        )
        viewState.setStepsText(formattedString)
    }

    /**
     * Turns a step into the screen built by screenFactoryContract. The question step passes its
     * own index to choose the screen.
     */
    private fun createScreen(step: RegistrationStep): Named =
        when (step) {
            PhoneStep -> {
                screenFactoryContract.step(initialPhone, customTitle, customSubtitle)
            }
            PasswordStep -> screenFactoryContract.password()
            VerificationCodeStep -> screenFactoryContract.confirm()
            SurveyCompleteStep -> screenFactoryContract.surveyComplete()
            is SurveyQuestionStep -> screenFactoryContract.surveyQuestion(step.index)
        }

    private fun prepareSurvey(): Single<ValueHolder<Survey?>> {
        return when {
            // A survey already held is reused without loading it again.
            survey != null -> Single.just(ValueHolder<Survey?>(survey))

            isSurveyEnabled() -> {
                surveyProvider.loadSurvey()
                    .onErrorReturnItem(ValueHolder(null))
                    .doOnSuccess { holder -> survey = holder.value }
            }

            else -> Single.just(ValueHolder<Survey?>(null))
        }
    }

    override fun getLastVerificationCodeRequestTime(): Long = lastVerificationCodeRequestTime

    /**
     * Phone and user name are read from credentialsStorage. The code, password, verified phone and
     * survey are kept in presenter fields.
     */
    override fun getPhone(): Single<String> = Single.fromCallable(credentialsStorage.getPhone())

    override fun getUserName(): Single<String> = Single.fromCallable(credentialsStorage.getUserName())

    override fun getVerificationCode(): String? = verificationCode

    override fun getPassword(): String? = password

    override fun getVerifiedPhone(): String? = verifiedPhone

    override fun getSurvey(): Survey? = survey

    override fun setLastVerificationCodeRequestTime(lastVerificationCodeRequestTime: Long) {
        this.lastVerificationCodeRequestTime = lastVerificationCodeRequestTime
    }

    override fun setPhone(phone: String?): Completable {
        // Returns a Completable built from the result of credentialsStorage.setPhone.
        return Completable.fromAction(credentialsStorage.setPhone(phone))
    }

    override fun setVerificationCode(verificationCode: String?) {
        this.verificationCode = verificationCode
    }

    override fun setPassword(password: String?) {
        this.password = password
    }

    /**
     * Unlike the neighbouring setters, this one overrides nothing. It is called inside the
     * presenter when the flow resets.
     */
    fun setVerifiedPhone(verifiedPhone: String?) {
        this.verifiedPhone = verifiedPhone
    }

    override fun setSurvey(survey: Survey?) {
        this.survey = survey
    }

    override fun setUserName(userName: String?): Completable {
        // Works the same way as setPhone, but for the user name.
        return Completable.fromAction(credentialsStorage.setUserName(userName))
    }

}
