/*
 * Shows volume discount progress: a title, an optional completed step, an optional pending step
 * with a progress bar, and a description tooltip. The Moxy presenter, taken from
 * presenterProvider, drives the fragment through the DaltaTraMvpView methods, and the fragment
 * hands the info button click to a ClickDispatcher. Each show or hide of a step group ends in
 * updateSeparator, so the separator between the groups follows their current visibility.
 */
package ru.mibetec.ui.volume_discount

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.mibetec.base.ui.views.PopUpViewTooltip.Builder
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.ClickDispatcher
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.views.PopUpViewTooltip as TooltipView
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.getColorFromFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.ui.volume_discount.databinding.FragmentDaltaTraBinding
import ru.mibetec.ui.volume_discount.databinding.PopupViewTooltipDaltaTraBinding
import tooltip.TooltipHost

class DaltaTraFragment : BasePresenterFragment<DaltaTraPresenter>(),
    DaltaTraMvpView {

    /**
     * Moxy's delegate builds the presenter from the injected provider; the cast fails if the
     * provider yields another presenter type.
     */
    override val presenter by moxyPresenter {
        presenterProvider.get() as DaltaTraPresenter
    }

    /**
     * Returns the delegate-held instance rather than building a second one.
     */
    override fun createPresenter(): DaltaTraPresenter = presenter

    private val binding: FragmentDaltaTraBinding by viewBindingOf(FragmentDaltaTraBinding::inflate)

    override fun showDescriptionTooltip(title: CharSequence, text: CharSequence) {
        // A fresh content binding is inflated on each call, so each tooltip gets its own views.
        val content = PopupViewTooltipDaltaTraBinding.inflate(getLayoutInflater())
        content.title.text = title

        val textTextView = content.description
        textTextView.text = text
        // Lets link spans in the description receive taps.
        textTextView.movementMethod = LinkMovementMethod.getInstance()

        val tooltipHost = TooltipHost(23)
        tooltipHost.fragment = this
        // The tooltip is anchored to the info icon, while the click listener sits on the info
        // button.
        val tooltip = Builder(tooltipHost, binding.infoIcon)
        val tooltipView = tooltip.tooltip as TooltipView
        // The tooltip closes on a tap on itself or anywhere outside it.
        tooltipView.setClickToHide(true)
        tooltipView.setClickOutsideToHide(true)
        tooltip.width = ViewGroup.LayoutParams.WRAP_CONTENT
        tooltip.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The inflated content replaces the tooltip's current child view
        tooltipView.removeView(tooltipView.customView)
        tooltipView.customView = content.root
        tooltipView.addView(
            content.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tooltipView.setColor(getColorFromFragment(R.color.tooltip_violet))
        tooltipView.setArrowHeight(dpToPxFromFragment(6))
        tooltipView.setArrowWidth(dpToPxFromFragment(6))
        // Zero distance puts the 6 dp arrow right against the anchor.
        tooltipView.setDistanceWithView(dpToPxFromFragment(0))
        tooltipView.setPosition(PopUpViewTooltip.Position.BOTTOM)
        tooltipView.setShadowColor(getColorFromFragment(R.color.tooltip_shadow))
        tooltipView.setShadowWidth(dpToPxFromFragment(8))
        tooltipView.setWithShadow(true)
        tooltip.show()
    }

    override fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    /**
     * percent is a fraction, not 0 to 100: 0.4 makes the foreground bar 40% as wide as its
     * constraints allow.
     */
    override fun showPendingStep(hint: CharSequence, discount: CharSequence, percent: Float) {
        ViewUtils.show(binding.pendingDiscountGroup)
        binding.pendingDiscountValue.text = discount
        binding.pendingDiscountHint.text = hint
        val progressForeground = binding.pendingProgressBarForeground
        // The cast requires the foreground bar to sit directly in a ConstraintLayout.
        val layoutParams = progressForeground.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentWidth = percent
        // Assigning layoutParams back makes the view request a new layout, so the new width takes
        // effect.
        progressForeground.layoutParams = layoutParams
        updateSeparator()
    }

    override fun hidePendingStep() {
        ViewUtils.hide(binding.pendingDiscountGroup)
        updateSeparator()
    }

    override fun showCompletedStep(hint: CharSequence, discount: CharSequence) {
        ViewUtils.show(binding.completedDiscountGroup)
        binding.completedDiscountValue.text = discount
        binding.completedDiscountHint.text = hint
        updateSeparator()
    }

    override fun hideCompletedStep() {
        ViewUtils.hide(binding.completedDiscountGroup)
        updateSeparator()
    }

    override fun showEntireView() {
        ViewUtils.show(binding.rootView)
    }

    override fun hideEntireView() {
        ViewUtils.hide(binding.rootView)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.infoButton.setOnClickListener(ClickDispatcher(this, 26))
        // Lets link spans in the title receive taps, as in the tooltip text.
        binding.title.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the separator only when both step groups are visible; for example, a shown completed
     * group and a hidden pending group hide it. isVisible checks each group's own visibility, not
     * its parents'.
     */
    fun updateSeparator() {
        if (binding.completedDiscountGroup.isVisible && binding.pendingDiscountGroup.isVisible) {
            ViewUtils.show(binding.groupsSeparator)
        } else {
            ViewUtils.hide(binding.groupsSeparator)
        }
    }
}
