package textinput

import android.view.MotionEvent
import android.view.View
import com.zenberel.delivery.client.ui.utils.pickers.AddressPicker

/**
 * Touch listener of a non-focusable picker field: a finished tap runs the picker's stored click
 * listener. Touches are not consumed, so the field still scrolls.
 */
class PickerTouchListener(private val picker: AddressPicker) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) picker.onClickListener?.onClick(picker)
        return false
    }
}
