/*
 * Hosts a nested flow whose child screens live in root_view, and shows a full-screen progress
 * state and snackbars when the presenter asks. The presenter comes from presenterProvider and is
 * cast, then reused as createPresenter's result, so the base class and Moxy share one instance.
 * Child screens call the presenter's loading and snackbar methods, and the presenter relays them
 * to hideProgress, showProgressWithCaption and the snackbar methods here.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentPaymentMethodFlowBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import snackbar.showFragmentSnackbar

class PaymentMethodsProfileFlowFragment : BaseFlowFragment<PaymentMethodsProfileFlowPresenter>(), PaymentMethodsProfileFlowMvpView {

    /**
     * The cast throws ClassCastException if the provider yields any other presenter type.
     */
    override val presenter: PaymentMethodsProfileFlowPresenter by moxyPresenter { presenterProvider.get() as PaymentMethodsProfileFlowPresenter }

    private val binding: FragmentPaymentMethodFlowBinding by viewBindingOf(FragmentPaymentMethodFlowBinding::inflate)

    /**
     * This is the same view that showProgressWithCaption makes invisible, so child content is
     * hidden while loading.
     */
    override val containerId: Int get() = R.id.root_view

    override fun createPresenter(): PaymentMethodsProfileFlowPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * The caption is hidden even when none was shown, so a later empty-caption call starts without
     * stale text.
     */
    override fun hideProgress() {
        binding.progressBar.hide()
        binding.progressViewCaption.hide()
        binding.rootView.show()
    }

    /**
     * An empty caption leaves the caption view as it is, so showProgressWithCaption("Saving") and
     * then showProgressWithCaption("") with no hideProgress in between keeps "Saving" visible.
     */
    override fun showProgressWithCaption(caption: String) {
        binding.progressBar.show()
        binding.rootView.makeInvisible()
        if (caption.isNotEmpty()) {
            binding.progressViewCaption.text = caption
            binding.progressViewCaption.show()
        }
    }

    override fun showErrorSnackBar(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun showSuccessSnackBar(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.SUCCESS)
    }

    companion object {
        fun newInstance() = PaymentMethodsProfileFlowFragment()
    }
}
