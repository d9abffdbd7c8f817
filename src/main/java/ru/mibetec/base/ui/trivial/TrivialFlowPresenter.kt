package ru.mibetec.base.ui.trivial

import app.nav.ScreenRouter
import com.github.terrakok.cicerone.Screen
import moxy.MvpView
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class TrivialFlowPresenter(
    innerRouter: ScreenRouter,
    private val initialScreen: Screen,
) : BaseMoxyFlowPresenter<MvpView>(innerRouter) {

    // region lifecycle

    override fun onFirstViewAttach() {
        // Moxy calls this once per presenter, so a re-attached view does not pass the initial
        // screen to innerRouter.newRootScreen again.
        super.onFirstViewAttach()
        innerRouter.newRootScreen(initialScreen)
    }

    // endregion
}
