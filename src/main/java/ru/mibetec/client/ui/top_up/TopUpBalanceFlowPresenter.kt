/*
 * Coordinates the top-up flow. When the view first attaches, it picks the first screen. It then
 * acts as the listener that the inner screens call back as the user moves from email to amount to
 * payment. Email entry is swapped for the amount screen, a ready top-up pushes the payment screen,
 * and payment success or failure either exits the flow or steps back. Each of these steps also
 * records an analytics event.
 */
package ru.mibetec.client.ui.top_up

import app.analytics.Analytics
import appconfig.AppConfigProvider
import auth.AuthProvider
import app.analytics.events.ProfileTopUpEmailAddedEvent
import app.analytics.events.ProfileTopUpFailureEvent
import app.analytics.events.ProfileTopUpOpenedEvent
import app.analytics.events.ProfileTopUpSuccessEvent
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class TopUpBalanceFlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactory: TopUpScreenFactory,
    private val appConfigProvider: AppConfigProvider,
    private val authProvider: AuthProvider,
) : BaseMoxyFlowPresenter<TopUpView>(innerRouter),
    TopUpReadyListener,
    EmailSetListener,
    PaymentListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The email screen comes first when the config requires an email and the user has none
        val requireEmail = appConfigProvider.getAppServerConfig().findTopUpBalanceProvider()?.isEmailRequired == true
                && authProvider.getUser()?.email.let { it == null || it.isBlank() }

        // For example, if the provider requires an email and the user's email is blank, the email
        // screen opens first. If the config has no top-up provider, the amount screen opens
        // whatever the email is.
        val firstScreen = if (requireEmail) {
            screenFactory.enterEmail()
        } else {
            screenFactory.enterTopUpAmount()
        }
        innerRouter.replace(firstScreen)
        Analytics.trackEvent(ProfileTopUpOpenedEvent(requireEmail))
    }

    override fun backClick() {
        innerRouter.goBack()
    }

    override fun topUpReady(paymentUrl: String, successUrl: String, failUrl: String?) {
        innerRouter.forward(
            screenFactory.payment(
                paymentUrl = paymentUrl,
                successUrl = successUrl,
                failUrl = failUrl
            )
        )
    }

    override fun emailSet() {
        Analytics.trackEvent(ProfileTopUpEmailAddedEvent())
        // Replacing swaps the email screen out, so going back from the amount screen does not
        // return to it.
        innerRouter.replace(screenFactory.enterTopUpAmount())
    }

    override fun openDeepLink(url: String) {
        // The instruction screen is pushed on top of the current one, so going back returns to it.
        innerRouter.forward(screenFactory.paymentInstruction(url))
    }

    override fun paymentSuccess() {
        Analytics.trackEvent(ProfileTopUpSuccessEvent())
        // The user refresh runs in the background and both its result and its error are ignored,
        // so exit does not wait for it.
        authProvider.refreshUser().subscribe({}, {})
        viewState.exit()
    }

    override fun paymentFailed() {
        Analytics.trackEvent(ProfileTopUpFailureEvent())
        // Leaves the failed payment screen by going back one step within the flow.
        innerRouter.goBack()
    }
}
