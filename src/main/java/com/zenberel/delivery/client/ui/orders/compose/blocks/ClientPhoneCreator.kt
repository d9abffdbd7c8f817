/*
 * Parcelable creator for the ClientPhone block: it consumes one int, ignores its value and returns
 * the ClientPhone object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class ClientPhoneCreator : Parcelable.Creator<ZenreRixBlock.ClientPhone> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.ClientPhone {
        parcel.readInt()
        return ZenreRixBlock.ClientPhone
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.ClientPhone?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
