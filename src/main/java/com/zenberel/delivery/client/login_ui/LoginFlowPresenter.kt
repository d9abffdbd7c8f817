/*
 * Flow presenter that, on the first view attach, clears the inner router back and replaces it with
 * the login screen made by the factory.
 */
package com.zenberel.delivery.client.login_ui

import moxy.MvpView
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class LoginFlowPresenter (
    innerRouter: ScreenRouter,
    private val screenFactoryContract: ScreenFactoryContract
) : BaseMoxyFlowPresenter<MvpView>(innerRouter) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        innerRouter.backAndReplace(screenFactoryContract.createLoginScreen())
    }
}
