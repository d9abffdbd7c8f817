/*
 * Parcelable creator for the LoadersCount block: it consumes one int, ignores its value and
 * returns the LoadersCount object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class LoadersCountCreator : Parcelable.Creator<ZenreRixBlock.LoadersCount> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.LoadersCount {
        parcel.readInt()
        return ZenreRixBlock.LoadersCount
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.LoadersCount?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
