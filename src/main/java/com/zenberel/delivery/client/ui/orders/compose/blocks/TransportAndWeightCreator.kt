/*
 * Parcelable creator for the TransportAndWeight block: it consumes one int, ignores its value and
 * returns the TransportAndWeight object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class TransportAndWeightCreator: Parcelable.Creator<ZenreRixBlock.TransportAndWeight> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.TransportAndWeight {
        parcel.readInt()
        return ZenreRixBlock.TransportAndWeight
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.TransportAndWeight?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
