/*
 * Parcelable creator for the FixedInsurance block: it reads and discards one int, then returns the
 * FixedInsurance object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class FixedInsuranceCreator : Parcelable.Creator<ZenreRixBlock.FixedInsurance> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.FixedInsurance {
        parcel.readInt()
        return ZenreRixBlock.FixedInsurance
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.FixedInsurance?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
