/*
 * Shows one notification's details in a full-screen dialog built around a bottom panel, which
 * slides open shortly after the view is created and dismisses the dialog once it has slid back to
 * its collapsed position. The Moxy presenter fills in the content through the view callbacks: it
 * shows or hides the image, expiration, discount, promo code controls and close button, and it
 * sets the title and body. Taps are forwarded to the presenter, which may call back to open a link
 * or the order form. A CompositeDisposable holds the delayed expand timer and is disposed together
 * with the view.
 */
package ru.mibetec.client.ui.notification_center.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import ru.mibetec.client.ui.notification_center.databinding.FragmentNotificationDetailsBinding as DetailsBinding
import com.zenberel.delivery.client.ui.about.openOrderForm
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import logging.logError
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.bottom_panel.BottomPanel.Position as CollapsePosition
import ru.mibetec.base.utils.PicassoFactory
import ru.mibetec.base.utils.RoundedCornerTransformer
import ru.mibetec.base.utils.RoundedCornersTransformation
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import snackbar.showFragmentSnackbar
import com.zenberel.delivery.client.R

class NotificationDetailsFragment : BaseDialogFragment(), NotificationDetailsView {

    companion object;

    /**
     * Must be assigned before the moxyPresenter delegate builds the presenter, because its
     * initializer calls get() on this provider; reading it while unassigned throws.
     */
    lateinit var dependencyFactory: Provider<NotificationDetailsPresenter>

    override fun getTheme(): Int = R.style.Theme_Client_Dialog

    /**
     * Only starts the animated collapse; the dialog is dismissed later, when the animation-end
     * callback set in onViewCreated sees COLLAPSED.
     */
    override fun collapse() {
        binding.bottomPanel.collapse(true)
    }

    val presenter by moxyPresenter { dependencyFactory.get() as NotificationDetailsPresenter }

    val binding by viewBinding(DetailsBinding::inflate)

    private val disposables = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the whole screen so the panel and the surrounding frame
        // fill it.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back key collapses the panel instead of closing the dialog at once
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                collapse()
                true
            } else {
                false
            }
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

        // Starts collapsed without animation and with the middle stop turned off, so the panel
        // moves only between collapsed and expanded.
        binding.bottomPanel.middlePositionEnabled = false
        binding.bottomPanel.collapse(false)

        // Reports that the content can still scroll up whenever scrollView is offset from its top;
        // at scrollY 0 it returns false.
        binding.bottomPanel.canChildScrollUpCallback = { _, _ ->
            binding.scrollView.scrollY > 0
        }

        // Any animation ending at COLLAPSED dismisses the dialog, whether it began from the back
        // key, a frame tap or the presenter calling collapse.
        binding.bottomPanel.onPositionChangeAnimationEndedCallback = {
            if (it == CollapsePosition.COLLAPSED) {
                dismiss()
            }
        }

        // Expands with animation 100 ms after view creation, on the main thread; the subscription
        // sits in disposables so onDestroyView cancels it if the view is gone first.
        Single
            .timer(100, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .subscribe {
                binding.bottomPanel.expand(true)
            }
            .addTo(disposables)

        binding.actionButton.setOnClickListener {
            presenter.promocodeOrderCreateClick()
        }

        // backButton here asks the presenter to copy the promo code.
        binding.backButton.setOnClickListener {
            presenter.promocodeCopyClick()
        }

        // A tap on the frame collapses the panel, which then leads to dismissal.
        binding.frame.setOnClickListener {
            collapse()
        }

        // Both buttons leave closing to the presenter rather than collapsing directly.
        binding.collapseButton.setOnClickListener {
            presenter.onCloseClick()
        }

        binding.closeButton.setOnClickListener {
            presenter.onCloseClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun showLoading() {
        binding.loadingProgressBar.show()
    }

    override fun hideLoading() {
        binding.loadingProgressBar.hide()
    }

    override fun showError(error: String) {
        showFragmentSnackbar(this, error, SnackbarStyle.ERROR)
    }

    override fun showMessage(text: String) {
        showFragmentSnackbar(this, text, SnackbarStyle.SUCCESS)
    }

    override fun hideImage() {
        binding.imageView.hide()
    }

    override fun loadImage(url: String) {
        // fit and centerCrop scale the image to imageView's bounds; the 8 dp radius is converted
        // to pixels and rounds all four corners.
        PicassoFactory
            .createPicasso(context)
            .load(url)
            .fit()
            .centerCrop()
            .transform(
                RoundedCornerTransformer(
                    requireContext().dpToPx(8),
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
            .into(binding.imageView)
    }

    override fun hideCloseButton() {
        binding.closeButton.hide()
    }

    override fun showCloseButton(title: CharSequence) {
        binding.closeButton.show()
        binding.closeButton.text = title
    }

    override fun hideExpiration() {
        binding.endDateTextView.hide()
    }

    override fun showExpiration(expirationText: CharSequence) {
        binding.endDateTextView.show()
        binding.endDateTextView.text = expirationText
    }

    override fun hideDiscount() {
        binding.discountBadge.hide()
    }

    override fun showDiscount(discountText: CharSequence) {
        binding.discountBadge.show()
        binding.discountBadge.text = discountText
    }

    override fun showPromocodeButtons(title: CharSequence) {
        binding.promoCodeControlsContainer.show()
        binding.actionButton.text = title
    }

    override fun hidePromocodeButtons() {
        binding.promoCodeControlsContainer.hide()
    }

    override fun showPromoCode(promoCodeText: CharSequence) {
        binding.promocodeTextView.show()
        binding.promocodeTextView.text = promoCodeText
    }

    override fun hidePromoCode() {
        binding.promocodeTextView.hide()
    }

    override fun setBody(text: String) {
        // Line separators become <br/> before HTML parsing, because HTML treats raw newlines as
        // spaces; for example "a\nb" then renders on two lines.
        binding.bodyView.text = text
            .replace(System.lineSeparator(), "<br/>")
            .fromHtml2()
            .let { SpannableString(it) }
        // Link taps in the body go to the presenter, which may answer through openLink.
        binding.bodyView.setLinkClickListener { presenter.onLinkClick(it) }
    }

    override fun setTitle(text: String) {
        binding.label.text = text
    }

    override fun openLink(link: String) {
        // If no installed app handles ACTION_VIEW for this URI, the error is logged, recorded with
        // the URL, and the presenter is told; other exceptions are not caught here.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            logError(e) { "No activity to open the link" }
            recordNonFatal(Exception("Couldn't resolve url: $link"))
            presenter.onOpenUrlError()
        }
    }

    override fun openOrderFormWithPromocode(type: OrderFormType?, promocode: String) {
        (requireActivity() as NotificationCenterActivity)
            .openOrderForm(ZenreRixOrigin.NEW, type = type, promoCode = promocode)
    }
}
