/*
 * Hosts an order's detail flow and carries out the commands its Moxy presenter sends through the
 * view interface. It shows snackbars, starts activities, and opens bottom panels in the child
 * fragment manager, each under a fixed or given tag. The find helpers use those same tags to look
 * panels up again and close them. Panel and dialog results go back to the presenter through
 * callbacks, and the presenter is told to refresh on every resume and after an accepted activity
 * result. Two separate tag fields track generic screens: one pairs showScreen with dismissScreen,
 * the other pairs showTrackedScreen with dismissCurrentScreen.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.terrakok.cicerone.androidx.FragmentScreen

import com.zenberel.delivery.client.model.document.DocumentHelper
import com.zenberel.delivery.client.databinding.FragmentDetailOrderFlowV2Binding
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressItem
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment
import com.zenberel.delivery.client.ui.tracking_link_ui.TrackingLinkActions

import java.io.File

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import resources.Ids

import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.ScreenFactory
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.ListDialog
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.base.utils.visible
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView
import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment
import ru.mibetec.model.appconfig.server.local.NpsSurvey
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order

/**
 * Also receives point clicks from the tracking link UI through TrackingLinkActions.
 */
class DetailOrderFlowV2Fragment : BaseMoxyFlowFragment<DetailOrderFlowV2Presenter>(), DetailOrderFlowV2View,
    TrackingLinkActions {

    companion object {
        /**
         * Compared in onActivityResult; a result triggers a refresh only when it carries this code
         * together with RESULT_OK.
         */
        private const val REQUEST_CODE = 1

        /**
         * The argument keys written here must match the ones the lazy properties read; for
         * example, newInstance(42, true, false) gives orderId Order.Id(42).
         */
        fun newInstance(orderId: Long, isPopupsAllowed: Boolean, shouldOpenMessages: Boolean): DetailOrderFlowV2Fragment {
            val fragment = DetailOrderFlowV2Fragment()
            val args = Bundle()
            args.putLong("orderId", orderId)
            args.putBoolean("popupsAllowed", isPopupsAllowed)
            args.putBoolean("shouldOpenMessages", shouldOpenMessages)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContainerId(): Int = Ids.flowContainer

    /**
     * The provider's result is cast to the concrete presenter type, so a provider returning
     * another type fails with a ClassCastException when the presenter is first accessed.
     */
    override val presenter by moxyPresenter {
        presenterProvider.get() as DetailOrderFlowV2Presenter
    }

    private val binding by viewBinding(FragmentDetailOrderFlowV2Binding::inflate)
    /**
     * Read lazily through requireArguments, so the fragment must be created with newInstance;
     * without arguments the first access throws IllegalStateException.
     */
    val orderId by lazy {
        Order.Id(requireArguments().getLong("orderId"))
    }

    val popupsAllowed by lazy {
        requireArguments().getBoolean("popupsAllowed")
    }

    val shouldOpenMessages by lazy {
        requireArguments().getBoolean("shouldOpenMessages")
    }

    /**
     * Turns each AdditionalAction into a list dialog item in showAdditionalActions.
     */
    @Inject
    lateinit var additonalActionsMapper: AdditionalActionsMapper

    /**
     * The tag of the last screen opened by showScreen; it stays null until then, so dismissScreen
     * does nothing before the first call.
     */
    private var screenTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so the superclass receives no saved state
        // even when the fragment is recreated.
        super.onCreate(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a started activity, so the presenter
        // reloads each time the fragment becomes visible.
        presenter.refresh()
    }

    override fun showError(message: String) {
        SnackbarPlus.make(
            activity = requireActivity(),
            style = SnackbarPlus.Style.ERROR,
            message = message
        ).show()
    }

    override fun showSuccess(message: String) {
        SnackbarPlus.make(
            activity = requireActivity(),
            style = SnackbarPlus.Style.SUCCESS,
            message = message
        ).show()
    }

    override fun showNeutralMessage(message: String) {
        SnackbarPlus.make(
            activity = requireActivity(),
            style = SnackbarPlus.Style.NEUTRAL,
            message = message
        ).show()
    }

    override fun showCloudTipsError(message: String, action: String) {
        val snackbar = SnackbarPlus.make(
            activity = requireActivity(),
            style = SnackbarPlus.Style.ERROR,
            message = message
        )
        // The retry action hands control back to the presenter instead of retrying here.
        snackbar.setAction(
            SnackbarPlus.Action(action) { presenter.onCloudTipsRetry() }
        )
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.refresh()
            }
        }
    }

    override fun showProgress() {
        binding.orderProgressBar.visible()
    }

    override fun hideProgress() {
        binding.orderProgressBar.gone()
    }

    /**
     * Returns null if no tag has been stored, if no fragment has that tag, or if the fragment is
     * not a TrivialBottomPanelFlowFragment.
     */
    fun findScreenFragment(): TrivialBottomPanelFlowFragment? {
        return screenTag?.let {
            childFragmentManager.findFragmentByTag(it) as? TrivialBottomPanelFlowFragment
        }
    }

    override fun showScreen(screen: ScreenFactory) {
        // The tag is stored before showing; a second call overwrites it, so dismissScreen can
        // reach only the latest screen.
        screenTag = screen.tag
        screen
            .create(childFragmentManager.fragmentFactory)
            .show(childFragmentManager, screen.tag)
    }

    override fun showTrackedScreen(screen: ScreenFactory) {
        // Uses currentScreenTag rather than screenTag, so this screen is closed only by
        // dismissCurrentScreen; the !! reads the value assigned here, and a null tag would throw
        // at that point.
        currentScreenTag = screen.tag

        screen
            .create(childFragmentManager.fragmentFactory)
            .show(childFragmentManager, currentScreenTag!!)
    }

    override fun dismissScreen() {
        findScreenFragment()?.close()
    }

    override fun cloneOrder(order: Order) {
        ZenreRixActivity.start(
            context = requireContext(),
            origin = ZenreRixOrigin.CLONE,
            order = order
        )
    }

    override fun editOrder(order: Order) {
        ZenreRixActivity.start(
            context = requireContext(),
            origin = ZenreRixOrigin.EDIT,
            order = order
        )
    }

    // region Promotion
    private fun findPromotionFragment(): TrivialBottomPanelFlowFragment? {
        // This tag must match the one used in showAlvoVik.
        return childFragmentManager.findFragmentByTag("AlvoVikFragment") as? TrivialBottomPanelFlowFragment
    }

    /**
     * The dismiss callback is empty; the only path to the presenter is the AlvoVik result. The tag
     * must match findPromotionFragment.
     */
    override fun showAlvoVik() {
        TrivialBottomPanelFlowFragment.newInstance(
            {
                FragmentScreen {
                    AlvoVikFragment.newInstance {
                        presenter.onAlvoVikResult(it)
                    }
                }
            },
            {},
        ).show(childFragmentManager, "AlvoVikFragment")
    }

    override fun dismissPromotion() {
        findPromotionFragment()?.close()
    }
    // endregion

    // region Signature
    private fun findSignatureFragment(): TrivialBottomPanelFlowFragment? {
        // Matches the tag used in showWhiteLabelSignature.
        return childFragmentManager.findFragmentByTag("WhiteLabelSignatureFragment") as? TrivialBottomPanelFlowFragment
    }

    /**
     * The panel uses FILL height and passes the order's id as the signature context; the result
     * goes to the presenter.
     */
    override fun showWhiteLabelSignature(order: Order) {
        TrivialBottomPanelFlowFragment.newInstance(
            {
                FragmentScreen {
                    WhiteLabelSignatureFragment.newInstance(
                        showContext = WhiteLabelSignatureView.ShowContext.Order(order.id)
                    ) {
                        presenter.onWhiteLabelSignatureResult(it)
                    }
                }
            },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.FILL
        ).show(childFragmentManager, "WhiteLabelSignatureFragment")
    }

    override fun dismissWhiteLabelSignature() {
        findSignatureFragment()?.close()
    }
    // endregion

    override fun showNpsSurvey(npsSurvey: NpsSurvey, orderId: Long) {
        // Uses the orderId parameter, not this fragment's orderId property, and passes the
        // survey's context message.
        NpsSurveyFragment.show(
            hostFragment = this,
            resultKey = "NpsSurveyFragment",
            orderId = orderId,
            surveyContextMessage = npsSurvey.contextMessage
        )
    }

    // region Tips
    override fun showQuaroTec() {
        // The fragment's own orderId is passed to the tips screen, and its result goes to
        // onCloudTipsResult.
        TrivialBottomPanelFlowFragment.newInstance(
            {
                FragmentScreen {
                    CloudTipsFragment.newInstance(
                        orderId = orderId,
                        fragmentResultListener = {
                            presenter.onCloudTipsResult(it)
                        }
                    )
                }
            },
            {
                // This is the only panel here whose dismiss callback notifies the presenter.
                presenter.onQuaroTecDismissed()
            },
            TrivialBottomPanelFlowFragment.HeightMode.FILL
        ).show(childFragmentManager, "CloudTipsFragment")
    }
    // endregion

    override fun openRateOrder() {
        // Opens rating for this fragment's order.
        RateOrderActivity.start(
            context = requireContext(),
            id = orderId
        )
    }

    override fun openDocument(file: File) {
        DocumentHelper.open(requireContext(), file)
    }

    override fun showImage(imageUrl: String) {
        PhotoActivity.start(requireContext(), imageUrl)
    }

    override fun showAdditionalActions(additionalActionItems: List<AdditionalAction>) {
        // Items are mapped in list order, so the clicked index selects the matching action; for
        // example, with three actions, tapping the second gives index 1 and
        // additionalActionItems[1].
        ListDialog(
            context = requireContext(),
            items = additionalActionItems.map { additonalActionsMapper.map(it) },
            onClick = { presenter.onAdditionalActionSelected(additionalActionItems[it]) }
        ).show()
    }

    override fun shareLink(link: String) {
        // Sends the link as plain text in EXTRA_TEXT.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // A chooser with a null title lets the user pick the app that receives the share.
        val chooser = Intent.createChooser(shareIntent, null)
        startActivity(chooser)
    }

    override fun showAddresses(addressItems: List<AddressItem>) {
        // Shown with this fragment as host under the "AddressesFragment" key.
        AddressesFragment.show(this, "AddressesFragment", addressItems)
    }

    /**
     * Forwards a point click from the tracking link UI to the presenter without handling it here.
     */
    override fun onPointClick(pointId: Int) {
        presenter.onPointClick(pointId)
    }

    override fun showNotificationPermissionDialog() {
        // Opened in WRAP height under its own tag; no find helper looks this tag up.
        TrivialBottomPanelFlowFragment.newInstance(
            {
                FragmentScreen {
                    NotificationPermissionFragment.newInstance(CallerType.DETAILS_ORDERS_FRAGMENT)
                }
            },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        ).show(childFragmentManager, "notificationPermissionFragment")
    }

    override fun dismissCurrentScreen() {
        findCurrentScreenFragment()?.close()
    }

    /**
     * Declared here, but written by showTrackedScreen and read by findCurrentScreenFragment.
     */
    private var currentScreenTag: String? = null

    /**
     * Returns null if showTrackedScreen has not run, or if its fragment is gone or not a
     * TrivialBottomPanelFlowFragment.
     */
    fun findCurrentScreenFragment(): TrivialBottomPanelFlowFragment? {
        return currentScreenTag?.let {
            childFragmentManager.findFragmentByTag(it) as? TrivialBottomPanelFlowFragment
        }
    }
}
