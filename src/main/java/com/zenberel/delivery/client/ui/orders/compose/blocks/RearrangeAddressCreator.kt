/*
 * Parcelable creator for the RearrangeAddress block: it reads and discards one int, then returns
 * the RearrangeAddress object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class RearrangeAddressCreator : Parcelable.Creator<ZenreRixBlock.RearrangeAddress> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.RearrangeAddress {
        parcel.readInt()
        return ZenreRixBlock.RearrangeAddress
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.RearrangeAddress?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
