/*
 * Parcelable creator for CompletedAddress blocks: it reads one string, which may be null, and
 * passes it to the constructor unchanged.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class CompletedAddressCreator : Parcelable.Creator<ZenreRixBlock.CompletedAddress> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.CompletedAddress {
        return ZenreRixBlock.CompletedAddress(parcel.readString())
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.CompletedAddress?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
