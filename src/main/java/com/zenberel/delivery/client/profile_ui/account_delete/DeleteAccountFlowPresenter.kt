/*
 * Drives account deletion through an SMS code prompt. On first attach it replaces the flow's root
 * with the prompt, which is built from the current user's phone. verifyCode passes the entered
 * code to authProvider.deleteAccount. A failed check shows an error, and a passed check logs the
 * user out and resets the flow.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import android.annotation.SuppressLint
import auth.AuthProvider
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptListener
import io.reactivex.Completable
import app.localization.Strings
import logging.Logger
import moxy.InjectViewState
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

@InjectViewState
class DeleteAccountFlowPresenter(
    innerRouter: ScreenRouter,
    private val strings: Strings,
    private val screenFactoryContract: DeleteAccountFlowMarker,
    private val authProvider: AuthProvider,
) : BaseMoxyFlowPresenter<DeleteAccountFlowView>(innerRouter), SmsCodePromptListener {

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Throws if there is no current user (requireNotNull) or if the user has no phone (!!).
        innerRouter.backAndReplace(
            screenFactoryContract.smsCodePromptFacotry(requireNotNull(authProvider.getUser()).phone!!)
        )
    }

    /**
     * Backing out of the prompt resets the router to its root screen.
     */
    override fun onSmsCodePromptBackPress() = innerRouter.resetToRoot()

    @SuppressLint("CheckResult")
    override fun onCodeVerified() {
        // Runs after the code check succeeds. The flow resets and the success text shows once
        // logout completes; a logout failure is logged and the flow resets the same way.
        authProvider.chainLogout()
            .subscribe(
                {
                    innerRouter.resetToRoot()
                    viewState.showSuccessMessage(strings.getString(R.string.profile_account_delete_succeed))
                },
                {
                    Logger.error(it) {
                        "Failed to delete account"
                    }
                    innerRouter.resetToRoot()
                    viewState.showSuccessMessage(strings.getString(R.string.profile_account_delete_succeed))
                }
            )
            .disposeBeforeDestroy()
    }

    override fun codeVerifyFailed(throwable: Throwable): Boolean {
        viewState.showError(strings.getString(R.string.profile_account_delete_failed))
        return true
    }

    /**
     * The returned Completable is not subscribed here, so whoever calls verifyCode decides when
     * deletion runs.
     */
    override fun verifyCode(code: String): Completable {
        return authProvider.deleteAccount(code)
    }
}
