/*
 * Hosts the account-deletion flow screen. It inflates a container layout and hands child screens
 * to R.id.flow_fragment_container. It relays the presenter's outcome to the user: an error appears
 * at once as an error-styled snackbar, while the success text appears as a toast one second later.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.ui.databinding.TrivialFlowFragmentBinding
import ru.mibetec.base.utils.toastPlain
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import app.util.showSnackbar

class DeleteAccountFlowFragment : BaseFlowFragment<DeleteAccountFlowPresenter>(), DeleteAccountFlowView,
    ScopedStateHolder<Any> {

    override val containerId: Int get() = R.id.flow_fragment_container

    /**
     * Built by the injected provider; Moxy keeps the presenter across configuration changes, so it
     * outlives this fragment instance.
     */
    override val presenter: DeleteAccountFlowPresenter by moxyPresenter { presenterProvider.get() as DeleteAccountFlowPresenter }

    private val binding by viewBindingOf(TrivialFlowFragmentBinding::inflate)

    /**
     * Returns the same delegated instance, so the base class and Moxy both work with one
     * presenter.
     */
    override fun createPresenter() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun showError(text: String) {
        showSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun showSuccessMessage(text: String) {
        // The toast is posted to the main looper with a 1000 ms delay instead of being shown
        // immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            toastPlain(text)
        }, 1000)
    }
}
