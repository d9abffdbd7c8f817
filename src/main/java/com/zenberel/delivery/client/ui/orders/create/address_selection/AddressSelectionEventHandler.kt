/*
 * Routes untyped callbacks from the address screen to the fragment's presenter and views, with the
 * constructor's n choosing which callback an instance serves. Each branch casts p1 to the type it
 * expects, so an instance must only receive values that match its n, or the cast throws
 * ClassCastException. Text, camera, bottom panel, scroll, form-field and address-pick events go to
 * the presenter. Colour values are applied directly to the address text view, and every branch
 * returns Unit.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import app.address.selection.AddressSuggestionViewItem
import android.content.res.ColorStateList
import clientaddress.ClientAddress
import com.google.android.gms.maps.model.LatLng
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut

class AddressSelectionEventHandler(
    private val f: AddressSelectionFragment,
    private val n: Int,
) : (Any?) -> Any? {
    /**
     * Any n outside 0 to 12 falls to the else branch and is treated as an address suggestion pick.
     */
    override fun invoke(p1: Any?): Any? {
        return when (n) {
            0 -> {
                val text = p1 as String
                // While the fragment flags text changes as ignored, the text neither reaches the
                // presenter nor changes the clear button.
                if (f.ignoreTextChanges) {
                    return Unit
                }
                f.presenter.onTextEntered(text)
                // The clear button fades out for "" and fades in for any non-empty text, such as
                // "a".
                if (text.isEmpty()) {
                    f.binding.clearButton.fadeOut()
                } else {
                    f.binding.clearButton.fadeIn()
                }
                Unit
            }
            1 -> {
                val color = p1 as Int
                // Counterpart of the thunk's branch 1, which reads this tint back as its default
                // colour.
                f.binding.addressTextView.backgroundTintList = ColorStateList.valueOf(color)
                Unit
            }
            2 -> {
                val location = p1 as LatLng
                f.presenter.onCameraMoving()
                Unit
            }
            3 -> {
                val location = p1 as LatLng
                // Only the idle callback passes coordinates on; the moving callback just tells the
                // presenter that the camera is in motion.
                f.presenter.onCameraIdle(location.latitude, location.longitude)
                Unit
            }
            4 -> {
                val position = p1 as BottomPanel.Position
                // Each of the three panel positions maps to its own presenter call.
                when (position) {
                    BottomPanel.Position.EXPANDED -> f.presenter.onBottomPanelExpanded()
                    BottomPanel.Position.MIDDLE -> f.presenter.onBottomPanelCollapedToMiddle()
                    BottomPanel.Position.COLLAPSED -> f.presenter.onBottomPanelFullyCollapsed()
                }
                Unit
            }
            5 -> {
                val scrollPercentage = p1 as Float
                f.presenter.onScrollPercentageChange(scrollPercentage)
                // The presenter gets the new percentage first, and then map padding and overlay
                // translation are recomputed.
                f.syncMapPadding()
                f.updateOverlayTranslation()
                Unit
            }
            6 -> {
                f.presenter.onEntranceChanged(p1 as String)
                Unit
            }
            7 -> {
                f.presenter.onFloorChanged(p1 as String)
                Unit
            }
            8 -> {
                f.presenter.onApartmentChanged(p1 as String)
                Unit
            }
            9 -> {
                f.presenter.onInvisibleMileNavigationInstructionsChanged(p1 as String)
                Unit
            }
            10 -> {
                // Counterpart of the thunk's branch 3, which reads back the default text colour.
                f.binding.addressTextView.setTextColor(p1 as Int)
                Unit
            }
            11 -> {
                f.presenter.onClientAddressSelected(p1 as ClientAddress)
                Unit
            }
            12 -> {
                f.presenter.onRecentAddressSelected(p1 as RecentAddress)
                Unit
            }
            else -> {
                f.presenter.onAddressSuggestionSelected(p1 as AddressSuggestionViewItem)
                Unit
            }
        }
    }
}
