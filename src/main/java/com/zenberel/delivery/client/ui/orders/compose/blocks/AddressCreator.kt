/*
 * Parcelable creator for Address blocks, which restores the one int stored in an Address and
 * builds a new instance from it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class AddressCreator : Parcelable.Creator<ZenreRixBlock.Address> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Address {
        return ZenreRixBlock.Address(parcel.readInt())
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Address?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
