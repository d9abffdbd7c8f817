/*
 * Passes the presenter the checked button's child index, which counts every child of the group in
 * layout order.
 */
package ru.mibetec.client.ui.cancel_order

import android.view.View
import android.widget.RadioGroup

class CancelReasonListener(
    val fragment: OrderCancelFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, btnId: Int) {
        val btn: View = radioGroup.findViewById(btnId)
        fragment.presenter.reasonSelected(radioGroup.indexOfChild(btn))
    }
}
