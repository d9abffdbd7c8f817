/*
 * Shows the order cancellation screen as a passive Moxy view: taps, the checked reason and comment
 * edits go to the presenter, and the presenter redraws the screen through the OrderCancelView
 * callbacks below. The presenter and an OrderIdParams both come from
 * OrderCancelDependencyProvider, picked by the numeric argument 0 or 1. All widgets come from one
 * view binding, so onCreateView only returns its root. Reason buttons are built at runtime and
 * reported by their position in the group. The courier block is rebuilt on each setCourierInfo
 * call.
 */
package ru.mibetec.client.ui.cancel_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import bindings.ItemBadgeBinding
import app.dialog.AlertMessage
import app.delivery.model.OrderIdParams
import dialog.showAlert
import imaging.AvatarTransformation
import moxy.ktx.moxyPresenter
import androidx.core.content.res.ResourcesCompat
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.PicassoFactory
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.hideInvisible
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.cancel_order.databinding.FragmentOrderCancelBinding
import snackbar.showFragmentSnackbar

class OrderCancelFragment : BasePresenterFragment<OrderCancelPresenter>(), OrderCancelView {

    /**
     * Built by the provider with argument 0 and cast; moxyPresenter runs this lambda when Moxy
     * needs a presenter instead of at field creation.
     */
    override val presenter by moxyPresenter {
        OrderCancelDependencyProvider(this, 0).invoke() as OrderCancelPresenter
    }

    /**
     * Argument 1 gives the order parameters; lazy means the provider runs only on first read, and
     * a result of another type fails the cast there.
     */
    val lazyController by lazy { OrderCancelDependencyProvider(this, 1).invoke() as OrderIdParams }

    private val binding by viewBinding(FragmentOrderCancelBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate inflates the layout, so inflater and container are not used here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener { }
        binding.okButton.setOnClickListener { presenter.okClick() }
        binding.cancelActionButton.setOnClickListener { presenter.cancelClick() }
        // The presenter gets the button's position, not its generated id: with three reasons,
        // checking the third sends 2. If nothing is checked, checkedId is -1, findViewById gives
        // null and indexOfChild returns -1.
        binding.reasonsLayout.setOnCheckedChangeListener { _, checkedId ->
            presenter.reasonSelected(binding.reasonsLayout.indexOfChild(binding.reasonsLayout.findViewById<RadioButton>(checkedId)))
        }
        binding.inputComment.onTextChangedByUser = {
            presenter.onCommentChanged(it)
        }
    }

    override fun showReasons(reasons: List<String>) {
        binding.reasonsLayout.visibility = View.VISIBLE
        // Earlier buttons are not removed, so a second call appends after them and the positions
        // sent on selection count every button in the group.
        reasons.forEach { text ->
            val radioButton: RadioButton = LayoutInflater.from(context).inflate(R.layout.item_menu_cancel_order, null) as RadioButton
            radioButton.text = text
            // RadioGroup tracks the checked button by id, so each button needs its own id for
            // single selection to work.
            radioButton.id = View.generateViewId()
            binding.reasonsLayout.addView(radioButton)
            radioButton.layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 12 dp is converted to pixels for the current density and used on all four sides.
            val sidePadding = dpToPxFromFragment(12)
            radioButton.setPadding(sidePadding, sidePadding, sidePadding, sidePadding)
        }
    }

    override fun hideReasons() {
        binding.reasonsLayout.visibility = View.GONE
    }

    override fun setCommentHint(text: String) {
        binding.commentInputLayout.hint = text
    }

    override fun showOkButton(text: String) {
        binding.okButton.text = text
        binding.okButton.show()
    }

    override fun hideOkButton() {
        binding.okButton.hideInvisible()
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun setCancelText(text: String) {
        binding.cancelActionButton.text = text
    }

    override fun hideText() {
        binding.bodyTextView.hide()
    }

    override fun showText(text: String) {
        binding.bodyTextView.show()
        binding.bodyTextView.text = text
    }

    override fun showLoading() {
        // Loading swaps the content for the progress bar; hideLoading below does the reverse.
        binding.content.hideInvisible()
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.content.show()
        binding.progressBar.hide()
    }

    override fun createPresenter(): OrderCancelPresenter {
        // Returns the instance held by the moxyPresenter delegate rather than building a second
        // presenter.
        return presenter
    }

    override fun showAlertMessage(alertMessage: AlertMessage) {
        showAlert(alertMessage, AlertStyle.BOTTOM_SHEET_DIALOG)
    }

    override fun setCommentVisible(isEnabled: Boolean) {
        binding.commentInputLayout.setVisible(isEnabled)
        if (isEnabled) {
            // post waits until the newly shown field has been laid out, so the scroll to the
            // bottom reaches it.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    override fun setButtonsVisibility(isVisible: Boolean) {
        binding.buttons.setVisible(isVisible)
        if (isVisible) {
            // Same deferred scroll as for the comment field, so the newly shown buttons come into
            // view.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /**
     * Only the text color changes here. Taps still reach okClick, so the presenter decides
     * what a tap does while the button looks disabled.
     */
    override fun disableOkButton() {
        binding.okButton.setTextColor(ResourcesCompat.getColor(resources, R.color.highlight_muted, null))
    }

    override fun enableOkButton() {
        binding.okButton.setTextColor(ResourcesCompat.getColor(resources, R.color.highlight, null))
    }

    override fun showSuccessMessage(text: String) {
        showFragmentSnackbar(
            message = text,
            style = SnackbarStyle.SUCCESS
        )
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(
            message = text,
            style = SnackbarStyle.ERROR
        )
    }

    override fun setCourierInfo(courierInfoState: CourierInfoState?) {
        // A null state hides the whole courier block and skips the rest, so the old texts stay in
        // the hidden views.
        binding.courierInfoLayout.setVisible(courierInfoState != null)
        courierInfoState?.let { info ->
            val badges = info.badges
            val courierAvatarUrl = info.avatarUrl

            binding.courierName.text = info.name
            binding.courierRating.text = info.rating
            binding.courierCar.text = info.car
            binding.selfEmployedBadge.setTextOrHide(info.makesShapes)
            binding.courierOrdersCount.text = info.ordersCount
            binding.courierFeedbackCount.text = info.feedbackCount
            binding.courierDeafMute.setVisible(info.isDeafMute)

            // With a URL, Picasso shows the placeholder while loading and applies
            // AvatarTransformation; without one, the placeholder image is set directly.
            if (courierAvatarUrl != null) {
                PicassoFactory.createPicasso(context)
                    .load(courierAvatarUrl)
                    .transform(AvatarTransformation())
                    .placeholder(R.drawable.ic_driver_no_avatar)
                    .into(binding.imageView)
            } else {
                binding.imageView.setImageResource(R.drawable.ic_driver_no_avatar)
            }

            binding.courierBadgeLayout.setVisible(badges.isNotEmpty())

            // Old badges are cleared first, so repeated calls replace the list instead of adding
            // to it.
            binding.courierBadgeLayout.removeAllViews()

            badges.forEach { badge ->
                val badgeContainer = ItemBadgeBinding.inflate(layoutInflater)
                // The first value of each badge pair, its title, goes to titleView, and the second,
                // its subtitle, goes to extraView.
                badgeContainer.titleView.text = badge.first
                badgeContainer.extraView.text = badge.second
                binding.courierBadgeLayout.addView(badgeContainer.rootLayout)
            }
        }
    }

    companion object
}
