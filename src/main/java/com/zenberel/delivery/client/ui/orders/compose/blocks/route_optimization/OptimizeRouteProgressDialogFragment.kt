/*
 * Shows a full-screen dialog that reports the stages of a route optimization: progress, a payment
 * state carrying a saved amount, two success-style states and a failure state. On its first resume
 * the dialog puts itself into the progress state, and after that callers drive it through
 * showState. Each showState call rewrites the icons, message and button labels. Every branch sets
 * the visibility of all three icons and both buttons, so the visible result does not depend on the
 * previous state. Clicks go to OptimizeRouteDialogClickListener, which is given this fragment and
 * a per-button integer.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.callbacks.TargetCallback
import com.zenberel.delivery.client.R
import databinding.OptimizeRouteProgressDialogFragmentBinding
import app.ui.base.BaseDialogFragment
import javax.inject.Inject
import app.localization.Strings
import money.format.MoneyFormatter
import ru.mibetec.base.utils.viewBindingOf

class OptimizeRouteProgressDialogFragment : BaseDialogFragment() {
    private val binding: OptimizeRouteProgressDialogFragmentBinding by viewBindingOf(OptimizeRouteProgressDialogFragmentBinding::inflate)

    /**
     * Kept only in memory, not in the saved state Bundle, so it is true again whenever a new
     * fragment instance is created.
     */
    private var initialStateNeeded = true

    @Inject
    lateinit var strings: Strings

    @Inject
    lateinit var currencyFormatUtils: MoneyFormatter

    @Inject
    lateinit var ownerCallback: TargetCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart so the dialog's window exists, and the safe calls do nothing
        // when there is no dialog. MATCH_PARENT on both axes plus a transparent background lets
        // the layout fill the screen with no window background showing around it.
        val window = dialog?.window
        val attrs = window?.attributes
        attrs?.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attrs

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        // The flag limits the automatic progress state to the first resume, so coming back to the
        // dialog later does not overwrite a result state that is already shown.
        if (initialStateNeeded) {
            initialStateNeeded = false
            showState(RouteOptimizationStage.IN_PROGRESS)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * RouteOptimizationStage values are matched by equality and ZenreRixPaymentViewModel by type,
     * because it carries the saved amount. Each call replaces the button listeners with new ones,
     * and the integers 0 to 5 differ across buttons and states.
     */
    fun showState(state: RouteOptimizationState) {
        when (state) {
            RouteOptimizationStage.IN_PROGRESS -> {
                binding.progressIcon.visibility = View.VISIBLE
                binding.errorIcon.visibility = View.GONE
                binding.successIcon.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the skip button's space in the layout, so the
                // primary button does not shift between states.
                binding.skipButton.visibility = View.INVISIBLE
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener(OptimizeRouteDialogClickListener(this, 0))

                binding.message.text = strings.getString(R.string.optimize_route_progress_6)

                binding.primaryButton.text = strings.getString(R.string.optimize_route_progress_3)
            }

            is ZenreRixPaymentViewModel -> {
                binding.progressIcon.visibility = View.GONE
                binding.errorIcon.visibility = View.GONE
                binding.successIcon.visibility = View.VISIBLE
                binding.skipButton.visibility = View.INVISIBLE
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener(OptimizeRouteDialogClickListener(this, 1))

                val savedAmount = currencyFormatUtils.formatMoney(state.savedAmount)
                // The formatted amount is bolded across its full length, so a 7-character string
                // gets a span from 0 to 7. SPAN_EXCLUSIVE_EXCLUSIVE stops the bold from spreading
                // to text inserted at either edge.
                val savedAmountSpanned = SpannableStringBuilder(savedAmount)
                savedAmountSpanned.setSpan(StyleSpan(Typeface.BOLD), 0, savedAmountSpanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The spannable, not the plain string, is passed under the saved_amount key so the
                // bold span is available to formatSpannable when it builds the message.
                binding.message.text = strings.formatSpannable(
                    R.string.optimize_route_progress_10,
                    mapOf(
                        "saved_amount" to savedAmountSpanned,
                    ),
                )

                binding.primaryButton.text = strings.getString(R.string.optimize_route_progress_8)
            }

            RouteOptimizationStage.SECOND_SENTINEL -> {
                binding.progressIcon.visibility = View.GONE
                binding.errorIcon.visibility = View.GONE
                binding.successIcon.visibility = View.VISIBLE
                binding.skipButton.visibility = View.INVISIBLE
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener(OptimizeRouteDialogClickListener(this, 2))

                binding.message.text = strings.getString(R.string.optimize_route_progress_9)

                binding.primaryButton.text = strings.getString(R.string.optimize_route_progress_8)
            }

            RouteOptimizationStage.FIRST_SENTINEL -> {
                binding.progressIcon.visibility = View.GONE
                binding.errorIcon.visibility = View.GONE
                binding.successIcon.visibility = View.VISIBLE
                binding.skipButton.visibility = View.INVISIBLE
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener(OptimizeRouteDialogClickListener(this, 3))

                binding.message.text = strings.getString(R.string.optimize_route_progress_2)

                binding.primaryButton.text = strings.getString(R.string.optimize_route_progress_1)
            }

            RouteOptimizationStage.FAILED -> {
                binding.progressIcon.visibility = View.GONE
                binding.errorIcon.visibility = View.VISIBLE
                binding.successIcon.visibility = View.GONE
                // Only the failure state shows the skip button and sets its listener and label. In
                // the other states the button is hidden but still holds the listener last set
                // here.
                binding.skipButton.visibility = View.VISIBLE
                binding.skipButton.setOnClickListener(OptimizeRouteDialogClickListener(this, 4))
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener(OptimizeRouteDialogClickListener(this, 5))

                binding.message.text = strings.getString(R.string.optimize_route_progress_5)

                binding.primaryButton.text = strings.getString(R.string.optimize_route_progress_7)

                binding.skipButton.text = strings.getString(R.string.optimize_route_progress_4)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
