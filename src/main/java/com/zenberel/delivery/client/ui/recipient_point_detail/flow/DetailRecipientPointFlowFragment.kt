/*
 * Hosts the recipient point detail flow, putting child screens in childContainer. The presenter
 * drives this view through the FlowMvpView callbacks for the progress bar, snackbars, photo
 * viewing and the notification permission dialog. Every onResume asks the presenter to refresh the
 * point, so the refresh also runs after each return to the screen. The presenter comes from
 * presenterProvider through moxyPresenter, cast to its concrete type.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import app.delivery.model.DetailRecipientPointArgs
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailFlowBinding
import com.zenberel.delivery.client.ui.orders.details.PhotoActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import snackbar.showFragmentSnackbar

internal class DetailRecipientPointFlowFragment : BaseFlowFragment<DetailRecipientPointFlowPresenter>(),
    FlowMvpView {

    override val presenter by moxyPresenter {
        presenterProvider.get() as DetailRecipientPointFlowPresenter
    }

    private val binding by viewBindingOf(FragmentRecipientPointDetailFlowBinding::inflate)

    /** The point's id from the arguments that DetailRecipientPointActivity puts. */
    val args: DetailRecipientPointArgs by lazy(PresenterLazyProvider(this, 1) as () -> DetailRecipientPointArgs)

    /**
     * The flow base class reads this id to know which view in this layout holds child screens.
     */
    override val containerId: Int get() = R.id.childContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on each resume, including after PhotoActivity closes, so the
        // point is reloaded each time.
        presenter.forceUpdateRecipientPoint()
    }

    override fun showLoading() {
        binding.orderProgressBar.show()
    }

    override fun hideLoading() {
        binding.orderProgressBar.hide()
    }

    // region FlowMvpView

    override fun openImage(imageUrl: String) {
        val context = requireContext()
        val intent = Intent(context, PhotoActivity::class.java)
        // The URL travels as an Intent extra under the literal key PHOTO_URL, so the receiving
        // side must read that same key.
        intent.putExtra("PHOTO_URL", imageUrl)
        context.startActivity(intent)
    }

    override fun showErrorMessage(message: String) {
        // The snackbar is tied to this fragment; only the style differs from showSuccessMessage.
        showFragmentSnackbar(this, message, SnackbarStyle.ERROR)
    }

    override fun showSuccessMessage(message: String) {
        showFragmentSnackbar(this, message, SnackbarStyle.SUCCESS)
    }

    override fun showNotificationPermissionDialog() {
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        NotificationPermissionFragment.show(
            childFragmentManager,
            CallerType.DETAILS_ORDERS_FRAGMENT
        )
    }

    // endregion

    companion object {
        /**
         * Takes no arguments here; args is resolved lazily instead.
         */
        fun newInstance() = DetailRecipientPointFlowFragment()
    }
}
