/*
 * Builds the order menu as a bottom-panel dialog. The Creator lambda defers building the fragment
 * until navigation calls createFragment. The fragment it builds is a
 * TrivialBottomPanelFlowFragment whose content is an OrderMenuFragment for the given actions.
 */
package ru.mibetec.client.ui.orders_list.menu

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.ScreenFactory
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment

class OrderMenuScreen(
    private val availableActions: List<OrderMenuView.Action>
) : ScreenFactory {

    private val screenFactory = Creator<FragmentFactory, DialogFragment> { fragmentFactory: FragmentFactory ->
        buildFragment(fragmentFactory)
    }

    /**
     * Returns the class name of the Creator lambda rather than of OrderMenuScreen, so that
     * generated class identifies the screen.
     */
    override fun getFactoryClassName() = screenFactory.javaClass.name

    override fun createFragment(factory: FragmentFactory): DialogFragment = screenFactory.create(factory)

    fun getAvailableActions() = availableActions

    private fun buildFragment(
        fragmentFactory: FragmentFactory
    ): DialogFragment {
        // The panel wraps its height to the content; the empty lambda and true are passed on
        // unchanged.
        return TrivialBottomPanelFlowFragment.newInstance(
            {
                FragmentScreen {
                    OrderMenuFragment.newInstance(availableActions)
                }
            },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true,
        )
    }
}
