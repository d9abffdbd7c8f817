/*
 * Drives the phone-and-password restore flow inside its own router: phone entry, then a code
 * prompt, then a password prompt. The phone comes from the constructor or onPhoneEntered, and
 * every later step reads it. Each exit reports a LoginPersonResult through onComplete, then resets
 * the router to its root.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import auth.AuthProvider
import com.zenberel.delivery.client.login_ui.FragmentFactory
import com.zenberel.delivery.client.login_ui.person.CancelledWithPhone
import com.zenberel.delivery.client.login_ui.person.CompletedWithPhone
import com.zenberel.delivery.client.login_ui.person.LoginPersonIdleResult
import com.zenberel.delivery.client.login_ui.person.LoginPersonResult
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptListener
import com.zenberel.delivery.client.login_ui.restore.person.password.PromptFragmentFactory
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptListener
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptListener
import io.reactivex.Completable
import moxy.MvpView
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

/**
 * Contains all the logic of the password restoring flow in the case where the client is using
 * phone+password authentication.
 */
class RestorePersonPasswordFlowPresenter(
    innerRouter: ScreenRouter,
    private val initialPhone: String?,
    private val screenFactoryContract: PersonRestoreCallbacks,
    private val onComplete: (LoginPersonResult) -> Unit,
    private val authProvider: AuthProvider,
) : BaseMoxyFlowPresenter<MvpView>(innerRouter), PhonePromptListener, SmsCodePromptListener, NewPasswordPromptListener {

    /**
     * Null only if no initial phone was given and onPhoneEntered has not run; later handlers
     * assert it with !!, so they must not run before that.
     */
    private var phone: String? = initialPhone

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null, empty or whitespace-only phone starts at phone entry; otherwise that step is
        // skipped.
        if (initialPhone.isNullOrBlank()) {
            innerRouter.backAndReplace(FragmentFactory(1))
        } else {
            innerRouter.backAndReplace(PromptFragmentFactory(initialPhone, 1))
        }
    }

    override fun codeVerifyFailed(throwable: Throwable): Boolean {
        return false
    }

    override fun onPhoneBackPress() {
        // This exit reports the idle result, which carries no phone, since none may have been
        // entered yet.
        onComplete(LoginPersonIdleResult.INSTANCE)
        innerRouter.resetToRoot()
    }

    override fun onPhoneEntered(phone: String) {
        this.phone = phone
        innerRouter.forward(PromptFragmentFactory(phone, 1))
    }

    override fun onSmsCodePromptBackPress() {
        onComplete(CancelledWithPhone(phone!!))
        innerRouter.resetToRoot()
    }

    /**
     * The Completable is returned to the caller; this presenter does not subscribe to it.
     */
    override fun verifyCode(code: String): Completable {
        return authProvider.confirmPhoneNumber(phone!!, code)
    }

    override fun onCodeVerified() {
        // Same factory as after phone entry, but with kind 0, for the step that follows a verified
        // code.
        innerRouter.forward(PromptFragmentFactory(phone!!, 0))
    }

    override fun onPasswordBackPress() {
        onComplete(CancelledWithPhone(phone!!))
        innerRouter.resetToRoot()
    }

    override fun onPasswordSet() {
        // This is the only exit reporting success; the others report the idle or cancelled result.
        onComplete(CompletedWithPhone(phone!!))
        innerRouter.resetToRoot()
    }

}
