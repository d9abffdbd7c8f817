/*
 * Shows the debt orders screen as Compose content built from the view model. The back press goes
 * to the view model's coordinator, and onBackPressed returns true to report that it was handled.
 */
package ru.mibetec.ui.debtorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mibetec.base.ui.base.BaseMvvmFragment

class DebtOrdersFragment : BaseMvvmFragment<DebtOrdersViewModel, Nothing>() {

    // This screen emits no effects
    override fun onViewModelReady(eff: Nothing) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            DebtOrdersScreen(viewModel)
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.coordinator.backClick()
        return true
    }
}
