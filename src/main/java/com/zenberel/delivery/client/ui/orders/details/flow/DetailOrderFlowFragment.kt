/*
 * Acts as the Moxy view for an order's details flow. The presenter drives it through the
 * DetailOrderView methods, and it answers with snackbars, a progress bar, bottom panels and
 * dialogs, or by starting other activities. The promotion, tips and signature panels report back
 * through DetailOrderFlowCallback objects, which pass their results to the same presenter. Most
 * panels are added to childFragmentManager under a tag and later collapsed by looking that tag up
 * again, so each show call and its matching close call must use the same tag. The order is fetched
 * again on every resume, and when an activity returns with request code 1 and RESULT_OK.
 */
package com.zenberel.delivery.client.ui.orders.details.flow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentDetailOrderFlowBinding
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressDialogClickListener
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionConstantSupplier
import com.zenberel.delivery.client.ui.orders.details.PhotoActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesMarker
import app.dispatch.MessageProvider
import dialog.AlertButtonAction
import app.dialog.AlertButtonSpec
import app.dialog.AlertMessage
import ru.mibetec.base.ui.alerts.AlertType
import app.dialog.MessageDialog
import snackbar.showFragmentSnackbar
import java.io.File
import javax.inject.Inject
import logging.Logger
import moxy.ktx.moxyPresenter
import appconfig2.NpsSurvey
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.base.FragmentViewProvider
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.BottomPanelItem
import ru.mibetec.base.utils.BottomPanelSelectionView
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.startIntent
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment
import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment
import app.navigation.Screens
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureNavigator
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.OrderDetails
import app.snackbar.SnackbarActionConfig

class DetailOrderFlowFragment : BaseFlowFragment<DetailOrderFlowPresenter>(),
    DetailOrderView, AddressesMarker {

    /**
     * Built once by Moxy through the injected provider, which reads the order id from the fragment
     * arguments.
     */
    override val presenter: DetailOrderFlowPresenter by moxyPresenter {
        // The provider's result is cast, so a provider that yields another presenter type fails
        // here with ClassCastException.
        presenterProvider.get() as DetailOrderFlowPresenter
    }

    private val binding by viewBinding(FragmentDetailOrderFlowBinding::inflate)
    /**
     * Read on first use from the arguments that newInstance fills. showRateScreen and showQuaroTec
     * take the order id from here.
     */
    val args by lazy { OrderIdArgument.getArgs(arguments) }

    override val containerId: Int = R.id.orderDetailsContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the root inflated by the viewBinding delegate; the inflater and container passed
        // in are not used.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the order each time the screen comes back to the front, for example after the
        // rating or edit activity closes.
        presenter.forceUpdateOrder()
    }

    override fun showErrorMessage(message: String) {
        showFragmentSnackbar(message = message, style = SnackbarStyle.ERROR)
    }

    override fun showSuccessMessage(message: String) {
        showFragmentSnackbar(message = message, style = SnackbarStyle.SUCCESS)
    }

    override fun showCloudTipsErrorMessage(
        message: String,
        action: String
    ) {
        // The snackbar action retries by refetching the order, the same call that onResume makes.
        showFragmentSnackbar(
            message,
            SnackbarStyle.ERROR,
            action = SnackbarActionConfig(action) {
                presenter.forceUpdateOrder()
            }
        )
    }

    override fun showNeutralMessage(
        message: String
    ) {
        showFragmentSnackbar(
            message = message,
            style = SnackbarStyle.NEUTRAL
        )
    }

    override fun showLoading() {
        binding.orderProgressBar.show()
    }

    override fun hideLoading() {
        binding.orderProgressBar.hide()
    }

    override fun shareTrackingLink(link: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        shareIntent.type = "text/plain"
        // Sends the link as plain text through the system chooser; the null title leaves the
        // chooser with its default heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun showAdditionalActionsDialog(additionalActionItems: List<AdditionalAction>) {
        val context = requireContext()
        // Items are built in the same order as additionalActionItems, so the index the panel
        // reports maps back to an action by position.
        val items = additionalActionItems.map {
            when (it) {
                AdditionalAction.REPEAT -> {
                    BottomPanelItem(
                        highlighted = false,
                        title = additionalActionsMapper.strings.getString(R.string.repeat_order_cta),
                        iconRes = null
                    )
                }
                AdditionalAction.CANCEL -> {
                    BottomPanelItem(
                        highlighted = true,
                        title = additionalActionsMapper.strings.getString(R.string.order_cancellation_cta),
                        iconRes = null
                    )
                }
            }
        }
        // which is the tapped index; with [REPEAT, CANCEL], tapping the second item passes CANCEL
        // to the presenter.
        BottomPanelSelectionView(
            context = context,
            items = ArrayList(items)
        ) { which -> presenter.onAdditionalActionSelected(additionalActionItems[which]) }.show()
    }

    override fun showNotificationPermissionDialog() {
        NotificationPermissionFragment.show(childFragmentManager, CallerType.DETAILS_ORDERS_FRAGMENT)
    }

    override fun openEditOrderScreen(order: OrderDetails) {
        // Opens the compose screen on the existing order in EDIT mode; openRepeatOrderScreen opens
        // the same screen in CLONE mode.
        ZenreRixActivity.openZenreRix(
            requireContext(),
            origin = ZenreRixOrigin.EDIT,
            existingOrderDetails = order
        )
    }

    override fun openRepeatOrderScreen(order: OrderDetails) {
        ZenreRixActivity.openZenreRix(
            requireContext(),
            origin = ZenreRixOrigin.CLONE,
            existingOrderDetails = order
        )
    }

    override fun openImage(imageUrl: String) {
        val context = requireContext()
        val intent = Intent(context, PhotoActivity::class.java)
        // The URL is sent under the extra key PHOTO_URL, and the receiving activity has to read it
        // with the same key.
        intent.putExtra("PHOTO_URL", imageUrl)
        context.startActivity(intent)
    }

    override fun openPdfDocument(file: File) {
        val ctx = requireContext()
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The authority is the package name plus .provider. If no matching FileProvider
                // covers the file, getUriForFile throws, and the catch below handles that case.
                val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.provider", file)
                setDataAndType(uri, "application/pdf")
                // Lets the viewer app read the content URI for the file.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // Throws ActivityNotFoundException when no installed app handles application/pdf,
            // which leads to the dialog below.
            ctx.startActivity(intent)
        } catch (e: Exception) {
            Logger.logError(e, message = MessageProvider(13))
            // No app can open the PDF: offer to get a reader from the store
            val alertType = AlertType.DEFAULT
            val message = ctx.getString(R.string.error_message_document_reader)
            val openStoreListener = ZenreRixAddressDialogClickListener(ctx, 2)
            val openStoreButton = AlertButtonSpec(
                "Google Play",
                AlertMessageOption.Style.PRIMARY,
                AlertButtonAction(openStoreListener, 1)
            )
            val notNowButton = AlertButtonSpec(
                ctx.getString(R.string.btn_not_now_pdf_reader),
                AlertMessageOption.Style.FLAT_SECONDARY,
                { MessageProvider(21)() }
            )
            val alertMessage = AlertMessage(alertType, null, message, openStoreButton, notNowButton, null, true, null, null)
            MessageDialog(ctx, alertMessage, null).show()
        }
    }

    override fun showRateScreen() {
        val context = requireContext()
        // Passes the order id from the arguments and a starting rating of 0.
        val intent = Intent(context, RateOrderActivity::class.java)
            .putExtra("extras.order_id", args.orderId)
            .putExtra("extras.rating", 0)
        intent.startIntent(context)
    }

    override fun openAddressesScreen(addressItems: List<Pair<Int, String>>) {
        val addressFragment = AddressesFragment()
        val bundle = Bundle()
        // Wrapped in an ArrayList so the list can be stored in the Bundle as a Serializable under
        // the key addresses.
        bundle.putSerializable("addresses", ArrayList(addressItems))
        addressFragment.arguments = bundle
        addressFragment.show(childFragmentManager, "AddressesFragment")
    }

    override fun showNpsSurvey(npsSurvey: NpsSurvey, orderId: Long) {
        // Only the previous score is taken from the survey, and the order id comes from the
        // parameter rather than args.
        NpsSurveyFragment.openNpsSurvey(
            fragment = this,
            orderId = orderId,
            npsSurveyScore = npsSurvey.previousNpsSurveyScore
        )
    }

    override fun showAlvoVik() {
        // The panel builds the promotion screen when it needs it and gives it callback id 0, so
        // its result reaches onAlvoVikResult.
        val panel = TrivialBottomPanelFlowFragment.create(
            createRootScreen = { Screens.fragmentScreen { AlvoVikFragment().apply { putState(DetailOrderFlowCallback(this@DetailOrderFlowFragment, 0)) } } },
            onDismissed = { AddressSelectionConstantSupplier(6)() }
        )
        // This tag must match the lookup in closeAlvoVik.
        panel.show(childFragmentManager, "AlvoVikFragment")
    }

    override fun closeAlvoVik() {
        // If no fragment has this tag, or the fragment is not a bottom panel, as? gives null and
        // nothing is collapsed.
        val panel =
            childFragmentManager.findFragmentByTag("AlvoVikFragment") as? TrivialBottomPanelFlowFragment
        panel?.collapse()
    }

    override fun showWhiteLabelSignature(
        order: OrderDetails
    ) {
        // Id 2 falls into the callback's else branch, which expects a SignatureEvent and then
        // calls onWhiteLabelSignatureResult.
        WhiteLabelSignatureNavigator.show(
            childFragmentManager,
            WhiteLabelSignatureView.ShowContext.Order(order.orderId),
            null,
            DetailOrderFlowCallback(this, 2)
        )
    }

    override fun closeWhiteLabelSignature() {
        // Collapses the panel only if the signature panel was added under the tag
        // WhiteLabelSignatureFragment.
        val panel =
            childFragmentManager.findFragmentByTag("WhiteLabelSignatureFragment") as? TrivialBottomPanelFlowFragment
        panel?.collapse()
    }

    override fun showQuaroTec() {
        // The tips panel fills the screen height and gets callback id 1, which routes to
        // onTipsResult; dismissing it runs nothing.
        val panel = TrivialBottomPanelFlowFragment.create(
            createRootScreen = { Screens.fragmentScreen { CloudTipsFragment.newInstance(args.orderId).apply { putState(DetailOrderFlowCallback(this@DetailOrderFlowFragment, 1)) } } },
            onDismissed = {},
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.FILL
        )
        // This tag must match the lookup in closeQuaroTec.
        panel.show(childFragmentManager, "CloudTipsFragment")
    }

    /**
     * Kept apart from currentScreenTag so the screens shown through showOrderCancel and
     * showMaintenance can be hidden independently.
     */
    var pendingScreenTag: String? = null

    override fun showOrderCancel(screen: FragmentViewProvider) {
        // Overwritten on each call, so hideOrderCancel reaches only the most recently shown one.
        pendingScreenTag = screen.name
        // The created view is added under screen.name, the tag that hideOrderCancel looks up
        // later.
        val vm = screen.createView(childFragmentManager.fragmentFactory)
        vm.show(childFragmentManager, screen.name)
    }

    override fun hideOrderCancel() {
        // Stays null if nothing has been shown yet. A tagged fragment that is not a
        // TrivialBottomPanelFlowFragment is left open.
        val panel =
            pendingScreenTag?.let { childFragmentManager.findFragmentByTag(it) } as? TrivialBottomPanelFlowFragment
        panel?.collapse()
    }

    override fun hideMaintenance() {
        val panel =
            currentScreenTag?.let { childFragmentManager.findFragmentByTag(it) } as? TrivialBottomPanelFlowFragment
        panel?.collapse()
    }

    override fun closeQuaroTec() {
        val panel = childFragmentManager.findFragmentByTag("CloudTipsFragment") as?
                TrivialBottomPanelFlowFragment
        panel?.collapse()
    }

    /**
     * Tag of the screen shown most recently through showMaintenance, or null before the first one.
     */
    var currentScreenTag: String? = null

    override fun showMaintenance(screen: FragmentViewProvider) {
        // Stored before showing so hideMaintenance can find the fragment by this tag.
        currentScreenTag = screen.name
        val vm = screen.createView(childFragmentManager.fragmentFactory)
        vm.show(childFragmentManager, currentScreenTag!!)
    }

    /**
     * Field-injected; it must be set before showAdditionalActionsDialog runs, or reading the
     * lateinit property throws.
     */
    @Inject
    lateinit var additionalActionsMapper: AdditionalActionsMapper

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only request code 1 with RESULT_OK triggers a refresh; any other result gets only
            // the base class handling.
            requestCode == 1 && resultCode == Activity.RESULT_OK -> {
                presenter.forceUpdateOrder()
            }
        }
    }

    companion object {
        /** The flow for an order, with its arguments under the keys [OrderIdArgument] reads. */
        @JvmStatic
        fun newInstance(orderId: Long, popupsAllowed: Boolean): DetailOrderFlowFragment =
            DetailOrderFlowFragment().apply {
                // Both values go into the arguments bundle, so they survive when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putLong("orderId", orderId)
                    putBoolean("popupsAllowed", popupsAllowed)
                }
            }
    }
}
