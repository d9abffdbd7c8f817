/*
 * Parcelable creator for the Weight block: it reads and discards one int, then returns the Weight
 * object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class WeightCreator: Parcelable.Creator<ZenreRixBlock.Weight> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Weight {
        parcel.readInt()
        return ZenreRixBlock.Weight
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Weight?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
