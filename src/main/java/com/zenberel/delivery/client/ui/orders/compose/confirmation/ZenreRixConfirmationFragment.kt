/*
 * Shows the order confirmation screen and carries out the commands of a Moxy presenter, which owns
 * all decisions while this class only draws and navigates. The presenter pushes order items,
 * price, agreement text and loading or progress states here, and user taps go straight back to it.
 * Navigation requests open top-up, order details, PDF viewers, a CVV dialog, a payment-system
 * fragment, phone validation or a survey. Results come back to the presenter through callbacks or
 * onActivityResult. The only state kept here is the pending loading-delay timer, which the show
 * and hide calls for calculation progress share.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import adapter.ViewItem
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.ZenreRixConfirmationFragmentBinding
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemBase
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemView.FlowParameters
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.payment.Cvv2UpdateDialogFragment
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import app.core.context.BaseFragment
import app.core.context.BaseFragmentActivity
import ru.mibetec.base.ui.base.FragmentNavigator
import orderdetails.OrderDetailsIntentFactory
import javax.inject.Provider
import app.dialog.AlertButtonSpec
import app.dialog.AlertMessage
import dialog.showAlert
import app.dialog.MessageDialog
import ui.tariff_details.entries.ItemDiffCallback
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.logError
import snackbar.showFragmentSnackbar
import moxy.ktx.moxyPresenter
import ad.PaymentData
import ru.mibetec.base.ui.alerts.AlertMessageOption.Style
import ru.mibetec.base.utils.R
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.openLinks
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.SmsRequestContext
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.remoteconfig.RemoteConfigHolder as DetailsOrderIntentFactory
import ru.mibetec.model.survey.local.Survey
import app.snackbar.SnackbarActionConfig
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.visible

class ZenreRixConfirmationFragment : BaseFragment(), ZenreRixConfirmationView {
    /**
     * The delegate's lambda reads presenterProvider, so injection must be done before Moxy first
     * runs that lambda.
     */
    val presenter by moxyPresenter { presenterProvider.get() }
    @Inject lateinit var presenterProvider: Provider<ZenreRixConfirmationPresenter>
    @Inject lateinit var detailOrderIntentFactory: DetailsOrderIntentFactory

    /**
     * Holds the pending delayed reveal of the loading view. Both the display and hide calls
     * dispose it, so at most one timer is live at a time.
     */
    private var loadingDelayDisposable: Disposable? = null

    private val binding by viewBindingOf(ZenreRixConfirmationFragmentBinding::inflate)
    /**
     * Created once per fragment instance. displayOrder replaces its list instead of creating a new
     * adapter, so diffs can be animated.
     */
    private val orderInfoAdapter = ZenreRixConfirmationAdapter()

    override fun getScreenName(): String = "ZenreRixConfirmation"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderInfoRecyclerView.adapter = orderInfoAdapter
        binding.orderInfoRecyclerView.layoutManager = LinearLayoutManager(context)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_toolbar_close)
            // The toolbar close icon and the system back button (onBackPressed) both end in the
            // same presenter call.
            setNavigationOnClickListener { presenter.onBackButtonPressed() }
            title = getString(R.string.compose_order_confirmation_title)
            subtitle = null
        }
        binding.createOrderButton.setOnClickListener { presenter.onSubmitOrderClicked() }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackButtonPressed()
        // Returning true consumes the back press, so the presenter alone decides whether to leave
        // the screen.
        return true
    }

    override fun displayOrder(items: List<ViewItem>) {
        // The old list is captured before it is replaced so the diff compares old against new. For
        // example, three old items and four new ones, where the first three match, dispatch a
        // single insert at position 3.
        val oldItems = orderInfoAdapter.viewItems
        orderInfoAdapter.viewItems = items
        val callback = ItemDiffCallback(oldItems, items)
        // The true argument turns on move detection, so reordered items animate as moves rather
        // than as remove and insert pairs.
        DiffUtil.calculateDiff(callback, true).dispatchUpdatesTo(orderInfoAdapter)
    }

    override fun displayPrice(price: String) {
        binding.priceTv.text = price
    }

    override fun displayAgreementText(agreementText: CharSequence?) {
        binding.agreementTextView.visibility = View.VISIBLE
        binding.agreementTextView.text = agreementText
        // Taps on links inside the agreement text go to the presenter rather than opening
        // directly.
        binding.agreementTextView.openLinks { presenter.linkClick(it) }
    }

    override fun hideAgreementText() {
        binding.agreementTextView.visibility = View.GONE
    }

    override fun displayCalculationLoadingProgress() {
        // Cancels any earlier timer, so repeated calls restart the 500 ms delay instead of
        // stacking reveals.
        loadingDelayDisposable?.dispose()
        // The spinner appears only if loading lasts past 500 ms. If the hide call comes at, say,
        // 300 ms, the timer is disposed and the spinner is never shown.
        loadingDelayDisposable = Completable
            .timer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOnMainCompletable()
            .subscribe { binding.loadingView.visible() }

        // INVISIBLE rather than GONE keeps these views' space, so the layout does not jump while
        // loading.
        binding.bottomToolbar.visibility = View.INVISIBLE
        binding.orderInfoRecyclerView.visibility = View.INVISIBLE
        binding.agreementTextView.visibility = View.INVISIBLE
    }

    override fun hideCalculationLoadingProgress() {
        loadingDelayDisposable?.dispose()
        binding.loadingView.gone()
        binding.bottomToolbar.visible()
        binding.orderInfoRecyclerView.visible()
        // This always makes the agreement text visible. A hideAgreementText that should still
        // apply must therefore come after this call, not before.
        binding.agreementTextView.visible()
    }

    override fun displayErrorMessage(message: String) {
        showFragmentSnackbar(message, SnackbarStyle.ERROR)
    }

    override fun displaySubmitOrderError(message: String) {
        // The retry label is the only action given here. Any action handling belongs to
        // showFragmentSnackbar.
        showFragmentSnackbar(
            message,
            SnackbarStyle.ERROR,
            SnackbarActionConfig(getString(R.string.retry_button_text))
        )
    }

    override fun displaySuccessMessage(message: String) {
        showFragmentSnackbar(message, SnackbarStyle.SUCCESS)
    }

    override fun closeZenreRixScreen() {
        (requireActivity() as BaseFragmentActivity).finish()
    }

    override fun openBalanceTopUp() {
        startActivity(Intent(requireContext(), TopUpBalanceActivity::class.java))
    }

    override fun openOrderDetails(order: OrderDetails, isValueNotificationAllowed: Boolean) {
        // Fails when the factory has not been injected
        detailOrderIntentFactory
        val context = requireContext()
        // Only the order id and the notification flag are passed on, not the whole OrderDetails.
        startActivity(OrderDetailsIntentFactory.createIntent(context, order.orderId, isValueNotificationAllowed))
    }

    override fun displaySubmitOrderButtonTitle(title: String) {
        binding.createOrderButton.text = title
    }

    override fun displaySubmitOrderProgress() {
        // The progress indicator takes the button's place. INVISIBLE keeps the button's size, so
        // the bottom bar does not reflow.
        binding.createOrderButton.visibility = View.INVISIBLE
        binding.orderProgress.visibility = View.VISIBLE
    }

    override fun hideSubmitOrderProgress() {
        binding.createOrderButton.visibility = View.VISIBLE
        binding.orderProgress.visibility = View.INVISIBLE
    }

    override fun showPdfViewers(
        pdfViewersDialogMessage: String,
        pdfViewersDialogOkButtonText: String,
        pdfViewersDialogCancelButtonText: String
    ) {
        // The positive button hands the choice to the presenter. The negative button has no
        // onClick, so it only closes the dialog.
        showAlert(
            title = null,
            message = pdfViewersDialogMessage,
            positiveOption = AlertButtonSpec(
                title = pdfViewersDialogOkButtonText,
                style = Style.PRIMARY,
                onClick = {
                    presenter.onOpenAnotherAppForPdfPressed()
                }
            ),
            negativeOption = AlertButtonSpec(
                title = pdfViewersDialogCancelButtonText,
                style = Style.FLAT_SECONDARY,
                onClick = null
            )
        )
    }

    override fun openPdf(url: String) {
        try {
            val browse = Intent(Intent.ACTION_VIEW).apply {
                // Setting the MIME type limits the chooser to apps that declare PDF support.
                setDataAndType(Uri.parse(url), "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(browse)
        } catch (e: Exception) {
            logError(e) { "Cannot open PDF" }
            // Any exception from resolving or starting the viewer is logged and reported to the
            // presenter, so the screen keeps running.
            presenter.pdfOpenFailed()
        }
    }

    override fun openExternalUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The index is sent back with the entered CVV, so the presenter can tell which card it belongs
     * to. The title is passed as the card number argument.
     */
    override fun openUpdateCvvDialog(index: Int, title: String) {
        val dialog = Cvv2UpdateDialogFragment()
        val bundle = Bundle()
        bundle.putString(Cvv2UpdateDialogFragment.CARD_NUMBER_KEY, title)
        dialog.arguments = bundle
        dialog.setCallback { cvv -> presenter.onCvvEntered(index, cvv) }
        dialog.show(childFragmentManager, "Cvv2UpdateDialogFragment")
    }

    override fun openPaymentSystemFlow(orderId: Long, paymentData: PaymentData) {
        val activity = requireActivity() as BaseFragmentActivity
        val flowParameters = FlowParameters(
            orderId = orderId,
            startUrl = paymentData.paymentUrl,
            successUrl = paymentData.redirectSuccessUrl,
            failureUrl = paymentData.redirectFailUrl
        )
        // Each result reaches the presenter: a paid order (G), a failed payment (F) or a page left unpaid (E).
        val handler = { payload: PaymentSystemBase -> presenter.paymentSystemFlowFinished(payload) }
        val fragment = PaymentSystemFragment()
        // The result handler is a lambda, so it goes through putState. Only the parcelable flow
        // parameters go into the arguments bundle.
        fragment.putState(handler)
        val bundle = Bundle()
        bundle.putParcelable("parameters", flowParameters)
        fragment.arguments = bundle
        FragmentNavigator.openFragment(activity, fragment, null, 2)
    }

    override fun openOtpScreen(phoneNumber: String, shouldAddCard: Boolean) {
        val smsRequestContext = SmsRequestContext.CREATE_ORDER
        val context = requireContext()
        val intent = Intent(context, PhoneNumberValidationActivity::class.java)
        intent.putExtra("phone_number", phoneNumber)
        intent.putExtra("should_add_card", shouldAddCard)
        intent.putExtra("sms_request_context", smsRequestContext)
        // The result comes back in onActivityResult under PHONE_VALIDATION_REQUEST_CODE.
        startActivityForResult(intent, PHONE_VALIDATION_REQUEST_CODE)
    }

    override fun returnToZenreRixAndStartCardSelection() {
        // Pop the whole back stack
        val activity = requireActivity() as BaseFragmentActivity
        val fragmentManager = activity.supportFragmentManager

        // The entry count is read once, so one pop is queued per entry. For example, three entries
        // give three popBackStack calls.
        repeat(fragmentManager.backStackEntryCount) {
            fragmentManager.popBackStack()
        }

        // Notify ZenreRixRootFragment
        val consumer = targetFragment!! as ZenreRixRootFragment
        consumer.presenter.scrollToPaymentAndOpenDialog()
    }

    override fun returnToZenreRix(shouldHandleParameterError: Boolean) {
        // Pop the whole back stack
        val activity = requireActivity() as BaseFragmentActivity
        val fragmentManager = activity.supportFragmentManager

        repeat(fragmentManager.backStackEntryCount) {
            fragmentManager.popBackStack()
        }

        // Notify ZenreRixRootFragment
        if (shouldHandleParameterError) {
            val consumer = targetFragment!! as ZenreRixRootFragment
            consumer.presenter.onParameterErrorDetected()
        }
    }

    override fun openSurvey(order: OrderDetails, survey: Survey) {
        val context = requireContext()
        // Neither the order nor the survey is passed to the started activity.
        context.startActivity(Intent(context, StandaloneSurveyActivity::class.java))
    }

    override fun showAlertMessage(alertMessage: AlertMessage) {
        // The null third argument means the dialog is shown without whatever that parameter would
        // supply.
        MessageDialog(requireContext(), alertMessage, null).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHONE_VALIDATION_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A null intent or a missing extra both count as no card added.
                    val paymentAdded = data?.getBooleanExtra("is_card_added", false) ?: false
                    presenter.onOtpConfirmed(paymentAdded)
                }
                // Cancellation is reported as a payment error. Any other result code for this
                // request is ignored.
                Activity.RESULT_CANCELED -> presenter.onPaymentError()
                else -> { }
            }
        }
    }

    companion object {
        /**
         * Identifies the phone validation result in onActivityResult and has to match the code
         * passed in openOtpScreen.
         */
        private const val PHONE_VALIDATION_REQUEST_CODE = 888
    }
}
