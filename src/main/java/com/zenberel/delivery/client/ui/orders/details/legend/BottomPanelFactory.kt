/*
 * Supplies the legend's bottom panel: createFragment builds a TrivialBottomPanelFlowFragment from
 * two constant suppliers, wrap-content height and a true flag, and screenKey derives the key from
 * this instance through an external helper.
 */
package com.zenberel.delivery.client.ui.orders.details.legend

import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.v_2
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionConstantSupplier
import ru.mibetec.base.ui.base.FragmentViewProvider
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment

class BottomPanelFactory : FragmentViewProvider {
    override fun createFragment(factory: FragmentFactory): v_2 {
        return TrivialBottomPanelFlowFragment.create(
            AddressSelectionConstantSupplier(8),
            AddressSelectionConstantSupplier(9),
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        )
    }

    override fun screenKey(): String {
        return org.osmdroid.tileprovider.modules.f_2.o(this)
    }
}
