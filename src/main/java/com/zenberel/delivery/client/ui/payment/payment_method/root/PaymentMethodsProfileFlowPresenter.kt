/*
 * Runs the payment-methods profile flow: on first attach it puts the profile screen into the inner
 * router. As the PaymentMethodsProfileScreen host, it relays child loading and snackbar requests
 * to the flow fragment's view state.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileScreen
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class PaymentMethodsProfileFlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactoryContract: PaymentMethodsProfileFlowMarker
) : BaseMoxyFlowPresenter<PaymentMethodsProfileFlowMvpView>(innerRouter), PaymentMethodsProfileScreen {

    override fun showLoading(loadingText: String) {
        viewState.showProgressWithCaption(loadingText)
    }

    override fun hideLoading() {
        viewState.hideProgress()
    }

    override fun showErrorSnackBar(text: String) {
        viewState.showErrorSnackBar(text)
    }

    override fun showSuccessSnackBar(text: String) {
        viewState.showSuccessSnackBar(text)
    }

    /**
     * Moxy calls this once per presenter, so a recreated view keeps the current stack instead of
     * getting a new root screen.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        innerRouter.backAndReplace(screenFactoryContract.createPaymentMethodsProfileScreen())
    }

    /**
     * Back navigation is handled inside the flow's own router.
     */
    override fun onBackPressed() {
        innerRouter.goBack()
    }
}
