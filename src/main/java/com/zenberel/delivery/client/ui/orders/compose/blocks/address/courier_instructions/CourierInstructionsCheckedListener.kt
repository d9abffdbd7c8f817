/*
 * Routes a checkbox's checked changes to the fragment's presenter: kind 0 reports buyout selected
 * or unselected, and any other kind reports taking selected or unselected, following isChecked.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import android.widget.CompoundButton

class CourierInstructionsCheckedListener(
    val fragment: CourierInstructionsFragment,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> if (isChecked) fragment.presenter.buyoutSelected() else fragment.presenter.buyoutUnselected()
            else -> if (isChecked) fragment.presenter.takingSelected() else fragment.presenter.takingUnselected()
        }
    }
}
