/*
 * Bottom-panel dialog that asks the user to enable notifications, showing the texts its Moxy
 * presenter pushes and passing button taps back to it. The companion show() opens it in a
 * wrap-height bottom panel and hands the caller type to the fragment factory. Accepting makes the
 * presenter call navigateToSettings. On Android 13 and later that runs the runtime
 * POST_NOTIFICATIONS request and reports the outcome to the presenter; on older versions it opens
 * the app settings screen instead.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentPermissionBinding
import com.zenberel.delivery.client.login_ui.restore.store.email.ScreenFragmentFactory
import app.permissions.PermissionsListener
import app.permissions.PermissionsReport
import app.util.requestPermission
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment.HeightMode
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowLauncher
import ru.mibetec.base.utils.viewBindingOf
import permissions.PermissionsHelper

class NotificationPermissionFragment : BasePresenterFragment<NotificationPermissionPresenter>(),
    NotificationPermissionView {

    companion object {
        /**
         * The tag "notificationPermission" is the fragment manager tag for the shown panel, and
         * type is the only data passed on to the screen.
         */
        fun show(fm: FragmentManager, type: CallerType) {
            TrivialBottomPanelFlowLauncher.launch(
                fragmentFactory = ScreenFragmentFactory(type),
                heightMode = HeightMode.WRAP
            ).show(fm, "notificationPermission")
        }
    }

    /**
     * Must be injected before navigateToSettings runs on devices older than Android 13, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    /**
     * The injected provider builds the presenter; it reads the caller type from callerTypeLazy.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter by moxyPresenter(
        factory = NotificationDependencyProvider(this, 0) as () -> NotificationPermissionPresenter
    )

    override fun createPresenter() = presenter

    private val binding by viewBindingOf(FragmentPermissionBinding::inflate)

    /**
     * Evaluated on first access rather than at construction, so the value is read only when
     * something asks for it.
     */
    @Suppress("UNCHECKED_CAST")
    val callerTypeLazy: Lazy<CallerType> = lazy(NotificationDependencyProvider(this, 1) as () -> CallerType)


    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun setMessage(message: String) {
        binding.messageText.text = message
    }

    override fun setAcceptButtonText(text: String) {
        binding.positiveButton.text = text
    }

    override fun setDeclineButtonText(text: String) {
        binding.negativeButton.text = text
    }

    override fun navigateToSettings() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, notifications
        // can only be switched on in system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS,
                object : PermissionsListener {
                    override fun onAllowed() = presenter.onPermissionGranted()

                    // The rationale step is skipped, and the request continues at once without any
                    // extra explanation.
                    override fun onRationaleNeeded(proceed: () -> Unit) = proceed()

                    override fun onDenied(report: PermissionsReport) = presenter.onPermissionDenied()
                }
            )
        } else {
            permissionsHelper.openAppSettings(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconView.setImageResource(R.drawable.ic_big_notifications)
        binding.positiveButton.setOnClickListener {
            presenter.onAcceptClicked()
        }
        binding.negativeButton.setOnClickListener {
            presenter.onDeclineClicked()
        }
    }
}
