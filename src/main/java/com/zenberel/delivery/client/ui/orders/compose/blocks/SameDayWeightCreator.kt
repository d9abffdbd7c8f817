/*
 * Parcelable creator for the SameDayWeight block: it consumes one int, ignores its value and
 * returns the SameDayWeight object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class SameDayWeightCreator : Parcelable.Creator<ZenreRixBlock.SameDayWeight> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.SameDayWeight {
        parcel.readInt()
        return ZenreRixBlock.SameDayWeight
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.SameDayWeight?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
