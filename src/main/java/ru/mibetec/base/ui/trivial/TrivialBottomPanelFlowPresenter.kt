/*
 * Makes the initial screen the root of the inner router on first attach. Back presses and outside
 * taps only request a collapse; once the view reports the collapse ended, onDismissed runs and
 * then the view is dismissed.
 */
package ru.mibetec.base.ui.trivial

import app.nav.ScreenRouter
import com.github.terrakok.cicerone.Screen
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class TrivialBottomPanelFlowPresenter(
    innerRouter: ScreenRouter,
    private val initialScreen: Screen,
    private val onDismissed: () -> Unit,
) : BaseMoxyFlowPresenter<TrivialBottomPanelFlowView>(innerRouter) {

    // region lifecycle

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        innerRouter.newRootScreen(initialScreen)
    }

    // endregion

    // region UI events

    fun onClickOutsidePanel() {
        viewState.collapse()
    }

    fun onBackPressed() {
        viewState.collapse()
    }

    fun onViewCollapsed() {
        onDismissed()
        viewState.dismiss()
    }

    // endregion
}
