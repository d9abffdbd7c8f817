/*
 * Shows the location-permission dialog. The presenter supplies title, message and button texts on
 * first attach, and button clicks are forwarded to it. On accept, the presenter asks this view to
 * open the app's system settings. The caller type goes into the arguments in newInstance under
 * "caller_type" and is read back through callerTypeLazy.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentPermissionBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.openAppSettings
import ru.mibetec.base.utils.viewBindingOf

class LocationPermissionFragment :
    BasePresenterFragment<LocationPermissionPresenter>(),
    LocationPermissionMvpView {

    /**
     * The injected provider reads callerTypeLazy, so arguments must already hold "caller_type" when
     * the presenter is first created.
     */
    override val presenter: LocationPermissionPresenter by moxyPresenter {
        presenterProvider.get() as LocationPermissionPresenter
    }
    private val binding: FragmentPermissionBinding by viewBindingOf(FragmentPermissionBinding::inflate)
    /**
     * This is evaluated once on first access. requireArguments throws if no arguments are set, and
     * the cast fails if "caller_type" is missing.
     */
    val callerTypeLazy: Lazy<CallerType> = lazy {
        requireArguments().getSerializable("caller_type") as CallerType
    }

    override fun createPresenter(): LocationPermissionPresenter = presenter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    /**
     * Listeners only forward to the presenter. Texts arrive through the setters below, not from
     * the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconView.setImageResource(R.drawable.bg_dialog_icon_location)
        binding.positiveButton.setOnClickListener { presenter.onAcceptClicked() }
        binding.negativeButton.setOnClickListener { presenter.onDeclineClicked() }
    }

    override fun setAcceptButtonText(text: String) {
        binding.positiveButton.text = text
    }

    override fun setDeclineButtonText(text: String) {
        binding.negativeButton.text = text
    }

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun setMessage(message: String) {
        binding.messageText.text = message
    }

    override fun navigateToSettings() {
        openAppSettings()
    }

    companion object {
        /**
         * Arguments are set before the fragment is shown. The key must match the one
         * callerTypeLazy reads.
         */
        fun newInstance(callerType: CallerType) = LocationPermissionFragment().apply {
            arguments = bundleOf("caller_type" to callerType)
        }
    }
}
