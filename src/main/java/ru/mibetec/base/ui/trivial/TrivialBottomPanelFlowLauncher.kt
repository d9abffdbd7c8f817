/*
 * Builds a bottom panel flow fragment that opens the given fragment screen as its root, shows the
 * drag indicator and does nothing on dismissal.
 */
package ru.mibetec.base.ui.trivial

import app.navigation.FragmentScreen

object TrivialBottomPanelFlowLauncher {
    fun launch(
        fragmentFactory: FragmentScreen,
        heightMode: TrivialBottomPanelFlowFragment.HeightMode,
    ): TrivialBottomPanelFlowFragment = TrivialBottomPanelFlowFragment.create(
        createRootScreen = { fragmentFactory },
        onDismissed = {},
        heightMode = heightMode,
        showDragIndicator = true,
    )
}
