/*
 * Supplies the legend as a bottom-panel dialog. createView wraps a new
 * DetailRecipientPointLegendFragment in a TrivialBottomPanelFlowFragment that wraps its content
 * height. The panel's name lambda returns the same class name that getName reports.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.FragmentViewProvider
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment

class TrivialFlowProvider : FragmentViewProvider {

    override fun createView(factory: FragmentFactory): DialogFragment {
        // Each call creates a new panel, and its screen lambda builds a new fragment.
        return TrivialBottomPanelFlowFragment.create(
            { FragmentScreen { DetailRecipientPointLegendFragment() } },
            { DetailRecipientPointLegendFragment::class.java.name },
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        )
    }

    /** The legend panel is shown and found under its fragment's class name. */
    override fun getName(): String = DetailRecipientPointLegendFragment::class.java.name
}
