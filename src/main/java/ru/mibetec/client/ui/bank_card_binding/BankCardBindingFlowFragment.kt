/*
 * Hosts the bank card binding flow. Its child screens go into the container view, and the
 * presenter drives a fullscreen loading overlay, error snackbars and the exit from the flow. The
 * flow type is read lazily from the fragment's arguments the first time it is accessed.
 */
package ru.mibetec.client.ui.bank_card_binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bankcardbinding.BankCardBindingFlowBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.base.utils.visibleOrGone
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import snackbar.showFragmentSnackbar

class BankCardBindingFlowFragment :
    BaseFlowFragment<BankCardBindingFlowPresenter>(),
    BankCardBindingFlowMvpView,
    ScopedStateHolder<Function1<*, *>> {

    companion object;

    override val presenter: BankCardBindingFlowPresenter by moxyPresenter { presenterProvider.get() as BankCardBindingFlowPresenter }

    private val binding: BankCardBindingFlowBinding by viewBindingOf(BankCardBindingFlowBinding::inflate)

    /** Read from the "flowType" argument on first access. */
    val flowType by lazy { BankCardBindingArgumentSupplier(this, 0)() as BankCardBindingFlowType }

    /**
     * Id of the view in this fragment's layout that the base flow fragment uses as the container
     * for child screens.
     */
    override val containerId: Int
        get() = R.id.container

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun setFullscreenProgressVisible(visible: Boolean) {
        binding.fullscreenLoadingView.visibleOrGone(visible)
    }

    override fun exit() {
        // Uses the parent's fragment manager, so the entry popped comes from the parent's back
        // stack, not from this flow's child screens.
        parentFragmentManager.popBackStack()
    }

    override fun showError(errorText: String) {
        // Shows the message in error style on a snackbar tied to this fragment.
        showFragmentSnackbar(this, errorText, SnackbarStyle.ERROR)
    }
}
