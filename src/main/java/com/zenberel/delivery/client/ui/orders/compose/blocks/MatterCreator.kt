/*
 * Parcelable creator for the Matter block: it reads and discards one int, then returns the Matter
 * object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class MatterCreator : Parcelable.Creator<ZenreRixBlock.Matter> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Matter {
        parcel.readInt()
        return ZenreRixBlock.Matter
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Matter?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
