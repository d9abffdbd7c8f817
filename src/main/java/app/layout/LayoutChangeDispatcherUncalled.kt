// LayoutChangeDispatcher's kinds that no caller in this app builds: library internals (material badge and carousel, the
// vendor maps SDK's road-event card) and other-version listeners of the main and address-selection screens R8 merged into it;
// moved here unchanged from LayoutChangeDispatcher.kt; out of the build (README)
package app.layout

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import app.widget.BadgedItemView
import com.google.android.material.carousel.CarouselLayoutManager
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment
import ru.alneria.sdk.road_events.RoadEventCard
import ru.mibetec.base.utils.dpToPxFromFragment

/**
 * kind chooses the body and target is cast to the type that kind expects; left, top, right and
 * bottom are the view's new bounds, and old1 to old4 are its previous left, top, right and bottom.
 */
internal fun LayoutChangeDispatcher.uncalledKinds(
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
            // The badge, when there is one, is fitted to the icon's drawing rectangle only while
            // the icon is visible, then anchored to the icon.
            0 -> {
                val sheetDelegate = target as BadgedItemView
                val behavior = sheetDelegate.container
                val sheet = sheetDelegate.icon
                if (sheet.visibility == View.VISIBLE) {
                    val drawable = sheetDelegate.badge
                    if (drawable != null) {
                        val rect = Rect()
                        sheet.getDrawingRect(rect)
                        drawable.setBounds(rect)
                        drawable.updateAnchor(sheet, null)
                    }
                }
                val coplanarSiblingViewLayoutParams = sheetDelegate.innerContent.layoutParams as FrameLayout.LayoutParams
                // The space the inner content needs is its laid-out size plus its margins; for
                // example, a width of 200 with left and right margins of 8 gives 216.
                val shouldFadeSibling = (right - left + coplanarSiblingViewLayoutParams.rightMargin + coplanarSiblingViewLayoutParams.leftMargin)
                val sheetHeight = bottom - top + coplanarSiblingViewLayoutParams.topMargin + coplanarSiblingViewLayoutParams.bottomMargin
                // Resizing happens only in layout mode 1 and when desiredWidth is -2.
                if (sheetDelegate.layoutMode == 1 && sheetDelegate.desiredWidth == -2) {
                    val sheetLayoutParams = behavior.layoutParams as FrameLayout.LayoutParams
                    var shouldUpdate = false
                    if (sheetDelegate.desiredWidth == -2 && behavior.measuredWidth != shouldFadeSibling) {
                        // The width is the larger of the content's needs and the room left, capped
                        // at maxContainerWidth. For example, with needs of 216, a cap of 400, a
                        // measuredWidth of 500 and a horizontalMargin of 20, min(400, 460) gives
                        // 400, and max(216, 400) gives 400.
                        sheetLayoutParams.width = Math.max(shouldFadeSibling, Math.min(sheetDelegate.maxContainerWidth, sheetDelegate.measuredWidth - sheetDelegate.horizontalMargin * 2))
                        shouldUpdate = true
                    }
                    // The height only ever grows: it is set just when the container is shorter
                    // than the content needs.
                    if (behavior.measuredHeight < sheetHeight) {
                        sheetLayoutParams.height = sheetHeight
                        shouldUpdate = true
                    }
                    // Layout params are reassigned only when a size changed, since setting them
                    // requests a new layout.
                    if (shouldUpdate) {
                        behavior.layoutParams = sheetLayoutParams
                    }
                }
            }
            2 -> {
                val mainActivity = target as MainActivity
                // Posting defers the margin update until after the current layout pass instead of
                // running it inside the callback.
                mainActivity.bottomPanelContainer.post { mainActivity.requestBottomPanelUpdateBottomMargin() }
            }
            3 -> {
                val carouselLayoutManager = target as CarouselLayoutManager
                // A layout is requested only when the width or height differs from the previous
                // bounds, and it is posted so it runs after this pass.
                if (right - left != old3 - old1 || bottom - top != old4 - old2) v.post { carouselLayoutManager.requestLayout() }
            }
            4 -> {
                val fragment = target as AddressSelectionFragment
                val multiuseHelper = AddressSelectionFragment.helper
                // Only the bottom padding changes: the bottom panel's height plus three times 16
                // dp. For example, a 300 px panel at 2.5 px per dp gives 300 + 120 = 420 px.
                fragment.binding.middleContainer.setPadding(
                    fragment.binding.middleContainer.paddingLeft, fragment.binding.middleContainer.paddingTop,
                    fragment.binding.middleContainer.paddingRight, fragment.binding.bottomPanel.height + dpToPxFromFragment(fragment, 16) * 3
                )
            }
            else -> RoadEventCard.a(
                target as RoadEventCard,
                v,
                left,
                top,
                right,
                bottom,
                old1,
                old2,
                old3,
                old4
            )
        }
}
