/*
 * Routes each two-argument call to one of several UI callbacks, picked by the opcode fixed at
 * construction. The branch casts the captured value to the screen object it works on and casts p1
 * and p2 to that branch's argument types. Bottom-panel position branches forward the new position
 * to a presenter or hide an overlay, then return Unit. The MotionEvent branches instead return a
 * Boolean telling whether the scrollable view under the touch can still scroll. Any opcode without
 * a branch throws.
 */
package app.ui.dispatch

import ad.LambdaDispatcher
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment
import io.jaldafen.android.lib.full_image_view.view.FullImageFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.isTouchInside
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import ru.mibetec.client.ui.survey.single.QuestionFragment
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

/**
 * Dispatcher for merged two-argument lambdas.
 * opcode selects the lambda body; captured holds the value that body captured.
 */
class LambdaDispatch2(@JvmField val captured: Any?, @JvmField val opcode: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each cast fails with ClassCastException when the captured value or an argument has another
     * type, so an opcode must be paired with the matching captured object. Opcodes with no branch,
     * such as 2, 3 or 5, reach the else branch and throw IllegalStateException with the opcode in
     * the message.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (opcode) {
        0 -> {
            UnavailableChatContent(captured).invoke(p1, p2)
        }
        1 -> {
            val activity = captured as MainActivity
            val position = p1 as BottomPanel.Position
            // The overlay hides only for COLLAPSED and MIDDLE; EXPANDED leaves it as it is, and
            // the ?. call does nothing when overlayView is null.
            if (position == BottomPanel.Position.COLLAPSED || position == BottomPanel.Position.MIDDLE) {
                activity.overlayView?.hide()
            }
            Unit
        }
        4 -> {
            val text = captured as String
            runComposable({ Text(text) }, p1 as Composer, p2 as Int)
        }
        6 -> {
            val fragment = captured as PaymentMethodsFragment
            val paymentType = p1 as PaymentType
            // Casting to Int? lets a null index through to the presenter, while a non-Int value
            // still throws.
            val index = p2 as Int?
            fragment.presenter.paymentMethodClick(paymentType, index)
            Unit
        }
        8 -> {
            val fragment = captured as ZenreRixRootFragment
            val position = p1 as BottomPanel.Position
            // MIDDLE counts as expanded here, so only COLLAPSED reports the price description as
            // collapsed.
            when (position) {
                BottomPanel.Position.EXPANDED -> fragment.presenter.priceDescriptionExpanded()
                BottomPanel.Position.MIDDLE -> fragment.presenter.priceDescriptionExpanded()
                BottomPanel.Position.COLLAPSED -> fragment.presenter.priceDescriptionCollapsed()
            }
            Unit
        }
        9 -> {
            val fragment = captured as OneDeliveryAddressMessageFragment
            val position = p1 as BottomPanel.Position
            // Both COLLAPSED and MIDDLE count as collapsed for this presenter.
            if (position != BottomPanel.Position.EXPANDED) {
                fragment.presenter.onViewCollapsed()
            }
            Unit
        }
        10 -> {
            val fragment = captured as AddressSelectionFragment
            // p1 is not used here; the first matching condition decides the result, so a touch
            // that lies inside both the scroll view and the address field is judged by the scroll
            // view alone.
            val event = p2 as MotionEvent
            when {
                // The scroll view and the results list are tested for upward scrolling only, while
                // the two text fields count in either direction; the address field is checked
                // whatever its visibility.
                fragment.binding.middleContainer.visibility == View.VISIBLE && fragment.binding.scrollView.isTouchInside(event) -> fragment.binding.scrollView.canScrollVertically(-1)
                fragment.binding.addressEditText.isTouchInside(event) -> fragment.binding.addressEditText.canScrollVertically(-1) || fragment.binding.addressEditText.canScrollVertically(1)
                fragment.binding.invisibleMileNavigationInstructionsEditText.visibility == View.VISIBLE && fragment.binding.invisibleMileNavigationInstructionsEditText.isTouchInside(event) -> fragment.binding.invisibleMileNavigationInstructionsEditText.canScrollVertically(-1) || fragment.binding.invisibleMileNavigationInstructionsEditText.canScrollVertically(1)
                fragment.binding.searchResultsRecyclerView.visibility == View.VISIBLE && fragment.binding.searchResultsRecyclerView.isTouchInside(event) -> fragment.binding.searchResultsRecyclerView.canScrollVertically(-1)
                else -> false
            }
        }
        // The image viewer's page loaded its drawable.
        11 -> {
            val fragment = captured as FullImageFragment
            val index = p1 as Int
            val drawable = p2 as Drawable
            // put replaces any drawable already stored for the same index.
            fragment.drawables.put(index, drawable)
            // Every drawable is kept by index, but only the current page's is written to the image file.
            if (index == fragment.currentPage) {
                fragment.imageCache.cacheImageToFile(drawable, fragment.requireContext())
            }
            Unit
        }
        15 -> {
            val fragment = captured as TrivialBottomPanelFlowFragment
            val event = p2 as MotionEvent
            // Descend to the innermost view under the touch
            var touched: View? = fragment.binding.fragmentContainer
            // At each level the touch must lie inside the view, or the result becomes null; a
            // non-ViewGroup ends the descent, and the lowest-index child holding the touch is
            // taken, so a later overlapping child is never reached.
            while (touched != null) {
                if (!touched.isTouchInside(event)) {
                    touched = null
                    break
                }
                if (touched !is ViewGroup) break
                var touchedChild: View? = null
                for (index in 0 until touched.childCount) {
                    val child = touched.getChildAt(index)
                    if (child.isTouchInside(event)) {
                        touchedChild = child
                        break
                    }
                }
                // When no child holds the touch, the group itself stays the touched view.
                if (touchedChild == null) break
                touched = touchedChild
            }
            // Ask the nearest scrolling ancestor below the container whether it can scroll up
            var canScrollUp = false
            if (touched != null) {
                val root = fragment.binding.fragmentContainer
                var current: View = touched
                // The walk checks the touched view first, then its parents, and stops before the
                // container itself, so the container is never asked; for container > layout >
                // RecyclerView > item, the item is tested, then the RecyclerView answers
                // canScrollVertically(-1).
                while (current != root) {
                    val parent = current.parent as? View
                    if (current is RecyclerView || current is ScrollView) {
                        canScrollUp = current.canScrollVertically(-1)
                        break
                    }
                    // A parent that is not a View ends the walk with canScrollUp still false.
                    current = parent ?: break
                }
            }
            canScrollUp
        }
        16 -> {
            val fragment = captured as NotificationDetailsFragment
            val event = p2 as MotionEvent
            // A touch outside the scroll view returns false without asking it.
            if (fragment.binding.scrollView.isTouchInside(event))
                fragment.binding.scrollView.canScrollVertically(-1) else
                false
        }
        17 -> {
            val fragment = captured as QuestionFragment
            val question = p1 as SurveyQuestion
            val answer = p2 as SurveyAnswer
            // Both the question and the chosen answer go to the presenter together, so it gets the
            // question context with each answer.
            fragment.presenter.onAnswerClicked(question, answer)
            Unit
        }
        else -> error("LambdaDispatch2 opcode $opcode")
    }
}
