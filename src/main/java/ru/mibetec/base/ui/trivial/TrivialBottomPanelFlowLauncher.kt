package ru.mibetec.base.ui.trivial

import app.navigation.FragmentScreen

/**
 * Shows this screen as the panel root with a drag indicator and a no-op dismissal callback.
 */
fun FragmentScreen.launch(
    heightMode: TrivialBottomPanelFlowFragment.HeightMode,
): TrivialBottomPanelFlowFragment = TrivialBottomPanelFlowFragment.create(
    createRootScreen = { this },
    onDismissed = {},
    heightMode = heightMode,
    showDragIndicator = true,
)
