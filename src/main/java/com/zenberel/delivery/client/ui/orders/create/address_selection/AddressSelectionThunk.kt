/*
 * Serves parameterless callbacks for the address screen, with the constructor's n choosing the
 * branch. The branches hide or show the pin after a fade, read the address view's tint and text
 * colours, and lay out the bottom panel. Others load the launch parameters from the fragment's
 * arguments or fetch the presenter. Branches that only act return Unit, and the rest return the
 * value they read, which may be null.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.ui.orders.compose.getAddressSelectionParameters
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.model.compose_order.local.AddressSelectionParameters

class AddressSelectionThunk(
    private val f: AddressSelectionFragment,
    private val n: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (n) {
            0 -> {
                // An alpha below 0.05, for example 0.03 late in a fade-out, hides the pin;
                // INVISIBLE still keeps its layout space.
                if (f.binding.pinView.alpha < 0.05f) {
                    f.binding.pinView.visibility = View.INVISIBLE
                } else {
                    f.binding.pinView.visibility = View.VISIBLE
                }
                Unit
            }
            1 ->
                f.binding.addressTextView.backgroundTintList?.defaultColor
            2 -> {
                f.binding.bottomPanel.minHeight = f.measureMinHeight()

                // The button sits 16 dp above the expanded panel height: at density 2 with 400 px
                // measured, its bottom margin is 32 + 400 = 432 px.
                val measuredExpandedHeight = f.measureExpandedHeight()
                f.binding.bottomPanel.middleHeight = measuredExpandedHeight

                (f.binding.button.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    f.dpToPxFromFragment(16) + measuredExpandedHeight
                // Changing layoutParams in place does not trigger a layout pass, so requestLayout
                // is needed to apply the new margin.
                f.binding.button.requestLayout()

                f.syncMapPadding()
                f.updateOverlayTranslation()
                Unit
            }
            3 ->
                f.binding.addressTextView.textColors?.defaultColor
            4 ->
                f.requireArguments().run {
                    // On API 33 and above the helper reads the parcelable. Below that, the
                    // deprecated untyped getter with a safe cast yields null for a missing or
                    // wrong value, which the elvis turns into IllegalStateException.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getAddressSelectionParameters(this)
                    } else {
                        @Suppress("DEPRECATION")
                        getParcelable<Parcelable>("parameters") as? AddressSelectionParameters
                    }
                }
                    ?: throw IllegalStateException("arg 'parameters' should not be null")
            else ->
                f.presenterProvider.get()
        }
    }
}
