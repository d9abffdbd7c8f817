package app.layout

import android.view.View
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment
import ru.mibetec.base.ui.views.ShadowView
import ru.mibetec.base.utils.dpToPxFromFragment

/**
 * One listener serves several targets. kind picks the branch, and target must have the type that
 * branch casts to, or the cast throws ClassCastException.
 */
class LayoutChangeDispatcher(
    val target: Any,
    val kind: Int
): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        old1: Int,
        old2: Int,
        old3: Int,
        old4: Int
    ) {
        when (kind) {
            1 -> {
                val shadowView = target as ShadowView
                shadowView.updateAlpha()
            }
            2 -> {
                val mainActivity = target as MainActivity
                // Posted so the margin update runs after the current layout pass.
                mainActivity.bottomPanelContainer!!.post { mainActivity.requestBottomPanelUpdateBottomMargin() }
            }
            4 -> {
                val fragment = target as AddressSelectionFragment
                // Bottom padding is the panel height plus three times 16 dp, e.g. a 200 px panel
                // with 16 dp = 42 px gives 326 px.
                fragment.binding.middleContainer.setPadding(
                    fragment.binding.middleContainer.paddingLeft, fragment.binding.middleContainer.paddingTop,
                    fragment.binding.middleContainer.paddingRight, fragment.binding.bottomPanel.height + dpToPxFromFragment(fragment, 16) * 3
                )
            }
            else -> Unit
        }
    }
}
