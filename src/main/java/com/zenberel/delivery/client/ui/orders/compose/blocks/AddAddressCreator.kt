/*
 * Parcelable creator for the AddAddress block: it reads and discards one int to advance the
 * parcel, then returns the AddAddress object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class AddAddressCreator : Parcelable.Creator<ZenreRixBlock.AddAddress> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.AddAddress {
        parcel.readInt()
        return ZenreRixBlock.AddAddress
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.AddAddress?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
