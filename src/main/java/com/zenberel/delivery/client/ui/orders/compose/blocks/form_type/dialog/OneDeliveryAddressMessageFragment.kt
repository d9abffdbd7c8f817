/*
 * Shows a full-screen bottom-sheet dialog. The presenter fills in its title, body text and button
 * label through the MVP view methods. Tapping the confirm button or collapsing the bottom panel
 * both go to the presenter, which answers with exit() to dismiss the dialog. presenterProvider has
 * to be injected before presenter is first read, because the Moxy delegate builds the presenter
 * from it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentOneDeliveryAddressMessageBottomSheetBinding
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.viewBindingOf

class OneDeliveryAddressMessageFragment : BaseDialogFragment(), OneDeliveryAddressMessageMvpView {

    /**
     * Created through the injected provider the first time it is read. Moxy then keeps it, so a
     * recreated fragment reuses the same presenter.
     */
    val presenter: OneDeliveryAddressMessagePresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<OneDeliveryAddressMessagePresenter>

    private val binding by viewBindingOf(FragmentOneDeliveryAddressMessageBottomSheetBinding::inflate)

    override fun setButtonText(text: String) {
        binding.oneDeliveryAddressMessageConfirmButton.text = text
    }

    override fun setText(text: String) {
        binding.oneDeliveryAddressMessageText.text = text
    }

    override fun setTitle(text: String) {
        binding.oneDeliveryAddressMessageTitle.text = text
    }

    override fun exit() = dismiss()

    override fun getTheme(): Int = R.style.FullscreenBottomSheetOldDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the window exists, and makes it fill
        // the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the COLLAPSED position counts, and it is treated as a dismissal. The callback's
        // second argument is ignored.
        binding.oneDeliveryAddressMessageContainer.onPositionChangedCallback = { position, _ ->
            if (position == BottomPanel.Position.COLLAPSED) presenter.onViewCollapsed()
        }
        binding.oneDeliveryAddressMessageConfirmButton.setOnClickListener { presenter.confirmClick() }
        // Returns false for every call, whatever the arguments.
        binding.oneDeliveryAddressMessageContainer.canChildScrollUpCallback = { _, _ -> false }
    }

    companion object : MultiUseHelper(2)
}
